/*
 * Stand-in for a gamepad: no pad can be had on these machines. A ControllerManager with one pad
 * whose buttons are pressed and released, and axes moved, from code; each change calls the
 * listeners added to the pad and to the manager. Set Controllers.preferredManager to this class's
 * name before the app starts. Compiled for the tests only; the game uses gdx-controllers-desktop.
 */
package stubs;

import com.badlogic.gdx.controllers.AbstractControllerManager;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.ControllerMapping;
import com.badlogic.gdx.controllers.ControllerPowerLevel;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntSet;

public class StandInControllerManager extends AbstractControllerManager {
    private final Array<ControllerListener> listeners = new Array<>();

    public StandInControllerManager() {
        controllers.add(new Pad());
    }

    @Override
    public void addListener(ControllerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ControllerListener listener) {
        listeners.removeValue(listener, true);
    }

    @Override
    public Array<ControllerListener> getListeners() {
        return listeners;
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }

    public class Pad implements Controller {
        private final Array<ControllerListener> padListeners = new Array<>();
        private final IntSet down = new IntSet();
        private final float[] axes = new float[6];

        public void press(int button) {
            down.add(button);
            // Listeners run at once inside press, whereas the desktop manager reports button
            // changes only when it polls pads each frame.
            for (ControllerListener l : all()) l.buttonDown(this, button);
        }

        public void release(int button) {
            down.remove(button);
            for (ControllerListener l : all()) l.buttonUp(this, button);
        }

        public void moveAxis(int axis, float value) {
            axes[axis] = value;
            for (ControllerListener l : all()) l.axisMoved(this, axis, value);
        }

        private Array<ControllerListener> all() {
            Array<ControllerListener> all = new Array<>(padListeners);
            all.addAll(listeners);
            return all;
        }

        @Override public boolean getButton(int buttonCode) { return down.contains(buttonCode); }
        @Override public float getAxis(int axisCode) { return axes[axisCode]; }
        @Override public String getName() { return "stand-in pad"; }
        @Override public String getUniqueId() { return "stand-in-0"; }
        @Override public int getMinButtonIndex() { return 0; }
        @Override public int getMaxButtonIndex() { return 14; }
        @Override public int getAxisCount() { return axes.length; }
        @Override public boolean isConnected() { return true; }
        @Override public boolean canVibrate() { return false; }
        @Override public boolean isVibrating() { return false; }
        @Override public void startVibration(int duration, float strength) { }
        @Override public void cancelVibration() { }
        @Override public boolean supportsPlayerIndex() { return false; }
        @Override public int getPlayerIndex() { return PLAYER_IDX_UNSET; }
        @Override public void setPlayerIndex(int index) { }
        /**
         * Desktop pads return a ControllerMapping; this stub returns null, so code that reads
         * button codes from the mapping gets no mapping here.
         */
        @Override public ControllerMapping getMapping() { return null; }
        @Override public ControllerPowerLevel getPowerLevel() { return ControllerPowerLevel.POWER_UNKNOWN; }
        @Override public void addListener(ControllerListener listener) { padListeners.add(listener); }
        @Override public void removeListener(ControllerListener listener) { padListeners.removeValue(listener, true); }
    }
}
