/*
 * Checks that a saved level index picks the first screen, and that losing in the Hallway restarts
 * the next run at level 0 in the cell. The second test empties health, waits for the LoseScreen,
 * goes through the title screen, and checks the new player's bounds and candy flag.
 */
package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import Global.Global_2;

import Level.Hallway;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.Test;

import entities.Player;

class SavedLevelTest extends GameHarness {

    @Test
    void aStartWithLevelOneOpensTheHallway() {
        startAtLevel(1);
        assertInstanceOf(Hallway.class, screen());
    }

    @Test
    void aRunLostInTheHallwayStartsAgainInTheCellWithItsBounds() {
        startAtLevel(1);
        tap(Keys.ENTER);
        p32.Health = 0;
        // The 100-frame limit makes a missing LoseScreen fail the assert below rather than hang
        // the test.
        for (int i = 0; i < 100 && !(screen() instanceof LoseScreen); i++) {
            frames(1);
        }
        assertInstanceOf(LoseScreen.class, screen());
        tap(Keys.ENTER);
        assertInstanceOf(TitleScreen.class, screen());

        tap(Keys.SPACE);
        assertEquals(0, Global_2.WhatLevel);
        until("isEverythingLoaded", 50);
        tap(Keys.ENTER);
        Player player = field(screen(), "player");
        assertEquals(637, player.xMin);
        assertEquals(421, player.yMax);
        assertFalse(player.isGreenCandyEaten);
    }
}
