/*
 * Drives the pause menu by tapped keys after entering the prison cell, then checks the Global_2
 * flags and the p32.GameSettings entries each step sets. The tests cover Escape toggling pause,
 * sound and music choices that outlast a restart, rebinding Right so a new key moves the player,
 * and Escape cancelling a key capture. In every tap sequence S moves down and F chooses, so the
 * order of taps follows the menu layout.
 */
package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.Test;

import entities.Player;
import u.UIDe;
import u.Uinput;

class PausePersonTest extends GameHarness {

    @Test
    void escapePausesAndResumes() {
        enterPrisonCell();
        tap(Keys.ESCAPE);
        assertTrue(Global_2.IsPaused);
        tap(Keys.ESCAPE);
        assertFalse(Global_2.IsPaused);
    }

    @Test
    void soundAndMusicItemsAreStoredAndReadAtTheNextStart() {
        enterPrisonCell();
        tap(Keys.ESCAPE);
        // F on the first pause item mutes sound and stores it, as the two asserts below show.
        tap(Keys.F);
        assertTrue(Global_2.SetVolumeToZero);
        assertTrue(p32.GameSettings.getBoolean("isSoundMuted"));
        tap(Keys.S);
        tap(Keys.F);
        assertTrue(Global_2.IsMusicPaused);
        assertTrue(p32.GameSettings.getBoolean("isMusicPaused"));
        // The second F turns music back on and the third turns it off again, so both settings are
        // true before the restart.
        tap(Keys.F);
        assertFalse(Global_2.IsMusicPaused);
        tap(Keys.F);

        // Clearing the in-memory flags means the asserts after start() can pass only if the stored
        // settings are read back.
        Global_2.SetVolumeToZero = Global_2.IsMusicPaused = false;
        start();
        assertTrue(Global_2.SetVolumeToZero);
        assertTrue(Global_2.IsMusicPaused);
    }

    /** From the pause page to the key-bindings page, then down to Right and choose it. */
    private void chooseRightBinding() {
        // Two moves down and F open the key-bindings page; one more move down and F start
        // capturing a key for Right.
        tap(Keys.S);
        tap(Keys.S);
        tap(Keys.F);
        assertTrue(Global_2.IsKeyBindings);
        tap(Keys.S);
        tap(Keys.F);
        assertTrue(Global_2.IsSetKey);
    }

    @Test
    void aKeyReboundOnTheKeyBindingsPageMovesThePlayer() {
        enterPrisonCell();
        Player player = field(screen(), "player");
        tap(Keys.ESCAPE);
        chooseRightBinding();
        // K is taken as the new Right key, ends the capture and is stored as its key code.
        tap(Keys.K);
        assertFalse(Global_2.IsSetKey);
        assertEquals(Keys.K, p32.GameSettings.getInteger("right_key"));
        assertEquals("K", UIDe.GetMappedKey(Uinput.PPMasterRight()));
        // Two Escapes lead out of the key-bindings page and then out of pause, as the assert below
        // shows.
        tap(Keys.ESCAPE);
        tap(Keys.ESCAPE);
        assertFalse(Global_2.IsPaused);

        float x = player.rect.x;
        input.press(Keys.K);
        frames(10);
        // Holding K for 10 frames must move the player more than 30 units right.
        assertTrue(player.rect.x > x + 30);
    }

    @Test
    void escapeDuringACaptureKeepsTheOldBinding() {
        enterPrisonCell();
        tap(Keys.ESCAPE);
        chooseRightBinding();
        // Escape ends the capture but keeps the key-bindings page open.
        tap(Keys.ESCAPE);
        assertFalse(Global_2.IsSetKey);
        assertTrue(Global_2.IsKeyBindings);
        // J, tapped after the cancel, must not be bound: Right stays D and nothing is stored.
        tap(Keys.J);
        assertEquals(Keys.D, Uinput.PPRight());
        assertFalse(p32.GameSettings.contains("right_key"));
    }
}
