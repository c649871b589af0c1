package u;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.ld54.game.p32;

/**
 * The bindings of the eleven actions, read from p32.GameSettings. For each action (in lower case)
 * "<action>_key" holds a key code, or a mouse button when the master names the mouse,
 * "<action>_button" a pad button's held-flag name, and "ppmaster<action>" which of them is in use.
 */
public class Uinput {
    public static final String[] ACTIONS = {"Left", "Right", "Up", "Down", "Fire", "Jump", "Inventory", "Crouch", "Sprint", "Select", "Start"};
    private static final int[] DEFAULT_KEYS = {Keys.A, Keys.D, Keys.W, Keys.S, Buttons.LEFT, Keys.SPACE, Keys.E, Keys.C, Keys.SHIFT_LEFT, Keys.F, Keys.P};
    private static final String[] DEFAULT_BUTTONS = {"cLd", "cRd", "cUd", "cDd", "bRTd", "bDd", "bLd", "bRd", "bLTd", "bDd", "bStd"};
    private static final int FIRE = 4;

    private static final int[] keys = new int[ACTIONS.length];
    private static final String[] buttons = new String[ACTIONS.length];
    private static final String[] masters = new String[ACTIONS.length];

    /**
     * Reads every binding again; a missing one takes its default. Fire defaults to the left mouse
     * button, the rest to keys.
     */
    public static void LoadDefaultInputs() {
        for (int i = 0; i < ACTIONS.length; i++) {
            String action = ACTIONS[i].toLowerCase();
            String source = i == FIRE ? "_IsMouse_PausePlayer" : "_IsKeyboard_PausePlayer";
            keys[i] = p32.GameSettings.getInteger(action + "_key", DEFAULT_KEYS[i]);
            buttons[i] = p32.GameSettings.getString(action + "_button", DEFAULT_BUTTONS[i]);
            masters[i] = p32.GameSettings.getString("ppmaster" + action, ACTIONS[i] + source);
        }
    }

    public static int PPLeft() { return keys[0]; }
    public static int PPRight() { return keys[1]; }
    public static int PPUp() { return keys[2]; }
    public static int PPDown() { return keys[3]; }
    public static int PPFire() { return keys[4]; }
    public static int PPJump() { return keys[5]; }
    public static int PPInventory() { return keys[6]; }
    public static int PPCrouch() { return keys[7]; }
    public static int PPSprint() { return keys[8]; }
    public static int PPSelect() { return keys[9]; }
    public static int PPStart() { return keys[10]; }

    public static String PPJoyLeft() { return buttons[0]; }
    public static String PPJoyRight() { return buttons[1]; }
    public static String PPJoyUp() { return buttons[2]; }
    public static String PPJoyDown() { return buttons[3]; }
    public static String PPJoyFire() { return buttons[4]; }
    public static String PPJoyJump() { return buttons[5]; }
    public static String PPJoyInventory() { return buttons[6]; }
    public static String PPJoyCrouch() { return buttons[7]; }
    public static String PPJoySprint() { return buttons[8]; }
    public static String PPJoySelect() { return buttons[9]; }
    public static String PPJoyStart() { return buttons[10]; }

    public static String PPMasterLeft() { return masters[0]; }
    public static String PPMasterRight() { return masters[1]; }
    public static String PPMasterUp() { return masters[2]; }
    public static String PPMasterDown() { return masters[3]; }
    public static String PPMasterFire() { return masters[4]; }
    public static String PPMasterJump() { return masters[5]; }
    public static String PPMasterInventory() { return masters[6]; }
    public static String PPMasterCrouch() { return masters[7]; }
    public static String PPMasterSprint() { return masters[8]; }
    public static String PPMasterSelect() { return masters[9]; }
    public static String PPMasterStart() { return masters[10]; }

    // The codes that entities/Player and the levels read: the same bindings as PPRight() and the rest.
    public static int Right() { return PPRight(); }
    public static int Left() { return PPLeft(); }
    public static int Up() { return PPUp(); }
    public static int Down() { return PPDown(); }
    public static int Fire() { return PPFire(); }
    public static int Jump() { return PPJump(); }
    public static int Inventory() { return PPInventory(); }
    public static int Crouch() { return PPCrouch(); }
    public static int Sprint() { return PPSprint(); }
}
