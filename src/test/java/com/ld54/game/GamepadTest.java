package com.ld54.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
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
        // Escape pauses; two S presses move from Sound to Key Bindings and F, the default Select,
        // opens that page.
        tap(Keys.ESCAPE);
        tap(Keys.S);
        tap(Keys.S);
        tap(Keys.F);
        // Three Down presses move from Left to Down, the fourth action, and F starts the capture.
        for (int i = 0; i < 3; i++) {
            tap(Keys.S);
        }
        tap(Keys.F);
        assertTrue(Global_2.IsSetKey);

        // The button held across five frames is taken as Down's new binding, ending the capture.
        hold(pad, 2);
        assertFalse(Global_2.IsSetKey);
        assertEquals("bLd", p32.GameSettings.getString("down_button"));
        assertEquals("Down_IsJoy_PausePlayer", p32.GameSettings.getString("ppmasterdown"));
        assertEquals("controllerOne bLd", UIDe.GetMappedKey(Uinput.PPMasterDown()));

        // Back on the pause page at Key Bindings: two presses go round to Music.
        tap(Keys.ESCAPE);
        hold(pad, 2);
        hold(pad, 2);
        // Only Music toggles, so the sound flag stays as it was.
        tap(Keys.F);
        assertTrue(Global_2.IsMusicPaused);
        assertFalse(Global_2.SetVolumeToZero);
    }

    @Test
    void aHeldStickAndButtonStayHeldWhileOtherButtonsAndAxesMove() {
        Preferences settings = Gdx.app.getPreferences("P32 Preferences");
        // Written before start so LoadDefaultInputs reads Up and Down as pad bindings.
        settings.putString("ppmasterup", "Up_IsJoy_PausePlayer");
        settings.putString("ppmasterdown", "Down_IsJoy_PausePlayer");
        settings.putString("down_button", "bLd");
        start();
        StandInControllerManager.Pad pad = (StandInControllerManager.Pad) Controllers.getControllers().get(0);
        // Axis 1 and button 2 are the held inputs that the assertions below read as Up and Down.
        pad.moveAxis(1, -0.5f);
        pad.press(2);

        // Another button goes down and up, a trigger is pulled and the second stick drifts.
        pad.press(6);
        pad.release(6);
        pad.moveAxis(4, 0.5f);
        pad.moveAxis(3, 0.02f);
        assertTrue(UIDe.Pressed(Uinput.PPMasterUp()));
        assertTrue(UIDe.Pressed(Uinput.PPMasterDown()));

        // Releasing the button and centring both axes must end both holds.
        pad.release(2);
        pad.moveAxis(1, 0);
        pad.moveAxis(4, 0);
        assertFalse(UIDe.Pressed(Uinput.PPMasterUp()));
        assertFalse(UIDe.Pressed(Uinput.PPMasterDown()));
    }
}
