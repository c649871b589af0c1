package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.controllers.Controllers;

import org.junit.jupiter.api.Test;

import stubs.StandInControllerManager;
import u.UIDe;
import u.Uinput;

class GamepadTest extends GameHarness {

    private void hold(StandInControllerManager.Pad pad, int button) {
        pad.press(button);
        frames(5);
        pad.release(button);
        frames(1);
    }

    @Test
    void aPadButtonBoundToDownMovesTheSelectionOncePerPress() {
        start();
        StandInControllerManager.Pad pad = (StandInControllerManager.Pad) Controllers.getControllers().get(0);
        tap(Keys.ESCAPE);
        tap(Keys.S);
        tap(Keys.S);
        tap(Keys.F);
        for (int i = 0; i < 3; i++) {
            tap(Keys.S);
        }
        tap(Keys.F);
        assertTrue(Global_2.IsSetKey);

        hold(pad, 2);
        assertFalse(Global_2.IsSetKey);
        assertEquals("bLd", p32.GameSettings.getString("down_button"));
        assertEquals("Down_IsJoy_PausePlayer", p32.GameSettings.getString("ppmasterdown"));
        assertEquals("controllerOne bLd", UIDe.GetMappedKey(Uinput.PPMasterDown()));

        // Back on the pause page at Key Bindings: two presses go round to Music.
        tap(Keys.ESCAPE);
        hold(pad, 2);
        hold(pad, 2);
        tap(Keys.F);
        assertTrue(Global_2.IsMusicPaused);
        assertFalse(Global_2.SetVolumeToZero);
    }
}
