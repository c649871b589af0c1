/*
 * Checks that Space on the title screen opens PrisonCell and that entering it resets health to
 * 2000 and score to 0, whatever they held before.
 */
package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.Test;

class BuildTest extends GameHarness {

    @Test
    void spaceOnTheTitleStartsThePrisonCell() {
        p32.Health = 5;
        p32.Score = 40;
        start();
        frames(3);
        assertInstanceOf(TitleScreen.class, screen());
        tap(Keys.SPACE);
        assertInstanceOf(PrisonCell.class, screen());
        assertEquals(2000, p32.Health);
        assertEquals(0, p32.Score);
    }
}
