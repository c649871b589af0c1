/*
 * Checks Uinput bindings by walking and jumping the player in the prison cell, and checks the
 * names UIDe.GetMappedKey gives for keyboard, mouse and pad bindings. walkRight holds a key for 10
 * frames, releases it and returns the x distance moved, so a result over 30 means the key moved
 * the player and 0 means it was ignored. Settings stored before LoadDefaultInputs replace the
 * default bindings.
 */
package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.Test;

import entities.Player;
import u.UIDe;
import u.Uinput;

class UinputTest extends GameHarness {

    private float walkRight(int key) {
        Player player = field(screen(), "player");
        float x = player.rect.x;
        input.press(key);
        frames(10);
        input.release(key);
        // One more frame after the release lets the movement settle before the distance is read.
        frames(1);
        return player.rect.x - x;
    }

    @Test
    void theRightBindingMovesThePlayerAndAStoredKeyReplacesIt() {
        enterPrisonCell();
        assertTrue(walkRight(Uinput.Right()) > 30);

        p32.GameSettings.putInteger("right_key", Keys.L);
        Uinput.LoadDefaultInputs();
        // After LoadDefaultInputs reads right_key, the old D key no longer moves the player.
        assertEquals(0, walkRight(Keys.D));
        assertTrue(walkRight(Keys.L) > 30);
    }

    @Test
    void twoJumpsInARowLandWhereTheyStarted() {
        enterPrisonCell();
        Player player = field(screen(), "player");
        float y = player.rect.y;
        for (int jump = 0; jump < 2; jump++) {
            tap(Uinput.Jump());
            // Each jump waits at most 200 frames for isJumping to clear, then must land within
            // 0.01 of the start height.
            for (int i = 0; i < 200 && player.isJumping; i++) {
                frames(1);
            }
            assertEquals(y, player.rect.y, 0.01f);
        }
    }

    @Test
    void mappedNamesForKeyboardMouseAndPad() {
        start();
        assertEquals("Left Mouse Button", UIDe.GetMappedKey(Uinput.PPMasterFire()));

        p32.GameSettings.putInteger("jump_key", Keys.J);
        // A string-valued ppmasterdown setting is read as a binding on the first pad, so its name
        // comes out as controllerOne cDd.
        p32.GameSettings.putString("ppmasterdown", "Down_IsJoy_PausePlayer");
        Uinput.LoadDefaultInputs();
        assertEquals("J", UIDe.GetMappedKey(Uinput.PPMasterJump()));
        assertEquals("controllerOne cDd", UIDe.GetMappedKey(Uinput.PPMasterDown()));
    }
}
