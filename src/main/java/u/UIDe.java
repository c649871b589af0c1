/*
 * Answers per-action input queries from the keyboard, the mouse or the first two game pads, and
 * rebinds an action to the next input it sees. The constructor stores the listed pads and attaches
 * listeners to the first two, which keep static held flags and release-cleared latches current.
 * JustPressed and Pressed choose a device branch from the action code, then either ask Gdx.input
 * with a code from Uinput or read a pad flag named by Uinput. GetAnyKeyMouseOrButton saves a new
 * binding to p32.GameSettings and calls Uinput.LoadDefaultInputs, and GetMappedKey turns a binding
 * back into text. Pad queries see no input until the constructor has run.
 */
package u;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controllers;
import com.ld54.game.p32;

import java.util.Objects;

//Controller thang.

public class UIDe implements ControllerListener{
    /**
     * Set by this instance's own connected callback, which prints them right after setting them;
     * no other member reads them.
     */
    private  String _name;
    private  String _id;

    /**
     * First entry of Controllers.getControllers() when SetControllers ran, or null if no pad was
     * listed then. Its listener writes the unsuffixed flags, update prints its power level, and
     * GetRightController returns it for 1 and for any number outside 1 to 24.
     */
    public static Controller controller;

    /**
     * Second listed pad, or null while fewer than two pads were listed; its listener writes the
     * flags whose names end in 2.
     */
    public static Controller controller2;
    /**
     * controller3 through controller24 hold the third to twenty-fourth listed pads. They get no
     * listener, so input on them changes none of the flags below, and GetRightController is their
     * only reader in this class.
     */
    public static Controller controller3;
    public static Controller controller4;
    public static Controller controller5;
    public static Controller controller6;

    public static Controller controller7;

    public static Controller controller8;
    public static Controller controller9;
    public static Controller controller10;
    public static Controller controller11;
    public static Controller controller12;

    public static Controller controller13;

    public static Controller controller14;
    public static Controller controller15;
    public static Controller controller16;
    public static Controller controller17;
    public static Controller controller18;

    public static Controller controller19;

    public static Controller controller20;
    public static Controller controller21;
    public static Controller controller22;
    public static Controller controller23;
    public static Controller controller24;


    /**
     * Held flags for the first pad's buttons: buttonDown of its listener sets them, and buttonUp
     * clears them together with their latch. Several button codes share one flag, for example
     * codes 2 and 13 both set bLd.
     */
    private static boolean bLd;
    private static boolean bRd;
    private static boolean bUd;
    private static boolean bDd;
    private static boolean bSeld;
    private static boolean bStd;

    /**
     * Set by button codes 7 and 8 of the first pad.
     */
    private static boolean bLJBd;
    private static boolean bRJBd;

    /**
     * Set by button codes 9 and 10 of the first pad.
     */
    private static boolean bLTd;
    private static boolean bRTd;

    /**
     * One-shot latches paired with the held flags above. A latch is set when a "pressed" query
     * reports its button and is cleared on release, so a held button is reported once. These fields
     * are private, so only the code in this class sets or clears them.
     */
    private static boolean bLp;
    private static boolean bRp;
    private static boolean bUp;
    private static boolean bDp;
    private static boolean bSelp;
    private static boolean bStp;

    private static boolean bLTp;
    private static boolean bRTp;

    private static boolean bLJBp;
    private static boolean bRJBp;


    /**
     * Direction flags for the first pad, each followed by its latch. Only the listener's axisMoved
     * writes them: cLd and cRd follow axes 0 and 2, cUd and cDd follow axes 1 and 3, so either
     * stick can set the same flag.
     */
    private static boolean cLd;
    private static boolean cLp;
    private static boolean cRd;
    private static boolean cRp;
    private static boolean cUd;
    private static boolean cUp;
    private static boolean cDd;
    private static boolean cDp;

    /**
     * Driven by axes 4 and 5 of the first pad rather than by button events, so buttonUp leaves
     * these alone and only axisMoved sets or clears them.
     */
    private static boolean bLPd;
    private static boolean bLPp;
    private static boolean bRPd;
    private static boolean bRPp;

    // Names of the first controller's buttons, used to tell which controller a mapped button belongs to
    private static String[] ControllerOneButtons = new String[39];
    /**
     * Slots 0 to 10 hold held-flag names, 11 to 20 latch names, 24 to 34 direction flags and
     * latches, and 35 to 38 the axis 4 and 5 names. Some names repeat, such as bLTd in slots 8, 10
     * and 21 to 23; the lookups only ask whether a name appears, so a repeat changes no result.
     */
    static
    {
        ControllerOneButtons[0] = "bLd";
        ControllerOneButtons[1] = "bRd";
        ControllerOneButtons[2] = "bUd";
        ControllerOneButtons[3] = "bDd";
        ControllerOneButtons[4] = "bSeld";
        ControllerOneButtons[5] = "bStd";

        ControllerOneButtons[6] = "bLJBd";
        ControllerOneButtons[7] = "bRJBd";

        ControllerOneButtons[8] = "bLTd";
        ControllerOneButtons[9] = "bRTd";
        ControllerOneButtons[10] = "bLTd";

        ControllerOneButtons[11] = "bLp";
        ControllerOneButtons[12] = "bRp";
        ControllerOneButtons[13] = "bUp";
        ControllerOneButtons[14] = "bDp";
        ControllerOneButtons[15] = "bSelp";
        ControllerOneButtons[16] = "bStp";

        ControllerOneButtons[17] = "bLTp";
        ControllerOneButtons[18] = "bRTp";


        ControllerOneButtons[19] = "bLJBp";
        ControllerOneButtons[20] = "bRJBp";

        ControllerOneButtons[21] = "bLTd";
        ControllerOneButtons[22] = "bLTd";
        ControllerOneButtons[23] = "bLTd";

        ControllerOneButtons[24] = "cLd";
        ControllerOneButtons[25] = "cLp";
        ControllerOneButtons[26] = "cRd";
        ControllerOneButtons[27] = "cRp";

        ControllerOneButtons[28] = "cLd";
        ControllerOneButtons[29] = "cRd";
        ControllerOneButtons[30] = "cRp";

        ControllerOneButtons[31] = "cUd";
        ControllerOneButtons[32] = "cUp";
        ControllerOneButtons[33] = "cDd";
        ControllerOneButtons[34] = "cDp";

        ControllerOneButtons[35] = "bLPd";
        ControllerOneButtons[36] = "bLPp";
        ControllerOneButtons[37] = "bRPd";
        ControllerOneButtons[38] = "bRPp";
    }

    /**
     * The second pad's flags and latches, one for one with the first pad's set and suffixed 2;
     * only controller2's listener and checkControllerTwoButtons write them.
     */
    private static boolean bLd2;
    private static boolean bRd2;
    private static boolean bUd2;
    private static boolean bDd2;
    private static boolean bSeld2;
    private static boolean bStd2;

    private static boolean bLJBd2;
    private static boolean bRJBd2;

    private static boolean bLTd2;
    private static boolean bRTd2;

    private static boolean bLp2;
    private static boolean bRp2;
    private static boolean bUp2;
    private static boolean bDp2;
    private static boolean bSelp2;
    private static boolean bStp2;

    private static boolean bLTp2;
    private static boolean bRTp2;

    private static boolean bLJBp2;
    private static boolean bRJBp2;


    /**
     * Second-pad direction flags, written by controller2's axisMoved with the same axis pairs and
     * 0.05 thresholds as the first pad.
     */
    private static boolean cLd2;
    private static boolean cLp2;
    private static boolean cRd2;
    private static boolean cRp2;
    private static boolean cUd2;
    private static boolean cUp2;
    private static boolean cDd2;
    private static boolean cDp2;

    private static boolean bLPd2;
    private static boolean bLPp2;
    private static boolean bRPd2;
    private static boolean bRPp2;

    // Names of the second controller's buttons, used to tell which controller a mapped button belongs to
    private static String[] ControllerTwoButtons = new String[39];
    /**
     * Mirror of the first list with every name suffixed 2, repeats included, so a suffixed name is
     * found only here and an unsuffixed one only in ControllerOneButtons.
     */
    static
    {
        ControllerTwoButtons[0] = "bLd2";
        ControllerTwoButtons[1] = "bRd2";
        ControllerTwoButtons[2] = "bUd2";
        ControllerTwoButtons[3] = "bDd2";
        ControllerTwoButtons[4] = "bSeld2";
        ControllerTwoButtons[5] = "bStd2";

        ControllerTwoButtons[6] = "bLJBd2";
        ControllerTwoButtons[7] = "bRJBd2";

        ControllerTwoButtons[8] = "bLTd2";
        ControllerTwoButtons[9] = "bRTd2";
        ControllerTwoButtons[10] = "bLTd2";

        ControllerTwoButtons[11] = "bLp2";
        ControllerTwoButtons[12] = "bRp2";
        ControllerTwoButtons[13] = "bUp2";
        ControllerTwoButtons[14] = "bDp2";
        ControllerTwoButtons[15] = "bSelp2";
        ControllerTwoButtons[16] = "bStp2";

        ControllerTwoButtons[17] = "bLTp2";
        ControllerTwoButtons[18] = "bRTp2";


        ControllerTwoButtons[19] = "bLJBp2";
        ControllerTwoButtons[20] = "bRJBp2";

        ControllerTwoButtons[21] = "bLTd2";
        ControllerTwoButtons[22] = "bLTd2";
        ControllerTwoButtons[23] = "bLTd2";

        ControllerTwoButtons[24] = "cLd2";
        ControllerTwoButtons[25] = "cLp2";
        ControllerTwoButtons[26] = "cRd2";
        ControllerTwoButtons[27] = "cRp2";

        ControllerTwoButtons[28] = "cLd2";
        ControllerTwoButtons[29] = "cRd2";
        ControllerTwoButtons[30] = "cRp2";

        ControllerTwoButtons[31] = "cUd2";
        ControllerTwoButtons[32] = "cUp2";
        ControllerTwoButtons[33] = "cDd2";
        ControllerTwoButtons[34] = "cDp2";

        ControllerTwoButtons[35] = "bLPd2";
        ControllerTwoButtons[36] = "bLPp2";
        ControllerTwoButtons[37] = "bRPd2";
        ControllerTwoButtons[38] = "bRPp2";
    }



    /**
     * Logs every pad Controllers reports, with a running index, then stores and wires them through
     * SetControllers. Gdx.app must already exist when this runs, since the log call goes through
     * it.
     */
    public UIDe(){
        int index = 0;
        for (Controller controller : Controllers.getControllers())
        {
            // index++ prints the current value and then increments it, so pads are numbered from
            // 0, the same positions SetControllers uses for i.
            System.out.println("Beep Beeeeeep index: " + index++);
            Gdx.app.log("Beep Beeeeeep :Controllers: ",controller.toString());

        }

        SetControllers();
    }




    /**
     * Prints the first pad's power level when one was stored and does nothing otherwise. It
     * changes no flag, so the queries below do not depend on calling it.
     */
    public void update(){
        if (controller != null) {
            System.out.println("controller power level: " + controller.getPowerLevel());
        }
    }


    /**
     * Answers whether the action named by inputCode went down this frame. The middle part of the
     * code chooses the device: Keyboard and Mouse ask Gdx.input with the int Uinput returns for
     * that action, and Joy reads a pad flag in one-shot mode. A null or unknown code matches no
     * branch and yields false.
     */
    public static boolean JustPressed(String inputCode) {
        // The same Uinput accessor feeds the keyboard and the mouse branch, so its int is read as
        // a key code here and as a mouse button code in the Mouse branch. The master strings
        // GetAnyKeyMouseOrButton saves, such as Right_IsMouse_PausePlayer, are exactly these
        // inputCode values.
        if(Objects.equals(inputCode, "Right_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPRight())) {
                return true;
            }
            return false;

        }

        if(Objects.equals(inputCode, "Left_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPLeft())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Up_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPUp())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Down_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPDown())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Fire_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPFire())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Select_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPSelect())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Jump_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPJump())) {
                return true;
            }
            return false;
        }
        if(Objects.equals(inputCode, "Inventory_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPInventory())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Crouch_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPCrouch())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Sprint_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPSprint())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Start_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyJustPressed(Uinput.PPStart())) {
                return true;
            }
            return false;
        }

        // isButtonJustPressed is true only in the frame a mouse button goes down, like
        // isKeyJustPressed for keys, so a held button answers once.
        if(Objects.equals(inputCode, "Right_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPRight())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Left_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPLeft())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Up_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPUp())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Down_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPDown())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Fire_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPFire())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Select_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPSelect())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Jump_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPJump())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Inventory_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPInventory())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Crouch_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPCrouch())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Sprint_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPSprint())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Start_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonJustPressed(Uinput.PPStart())) {
                return true;
            }
            return false;
        }




        // Pad actions hand the flag name from Uinput, such as bLd or cRd2, to
        // getJoyButtonPausePlayer with "pressed". That path reports a held flag once and sets its
        // latch, so the one-shot lasts until release, not one frame. The latch belongs to the
        // flag, not the action: if two actions are bound to the same flag, the first JustPressed
        // query of a press takes it and the other sees false.
        if(Objects.equals(inputCode, "Right_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyRight(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Left_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyLeft(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Up_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyUp(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Down_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyDown(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Fire_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyFire(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Select_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoySelect(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Jump_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyJump(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Inventory_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyInventory(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Crouch_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyCrouch(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Sprint_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoySprint(), "pressed")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Start_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyStart(), "pressed")) {
                return true;
            }
            return false;
        }

        // Reached only when inputCode matches none of the 33 codes above, eleven actions for each
        // of the three devices.
        return false;
    }


    /**
     * Same dispatch as JustPressed over the same 33 codes, but reports whether the input is held
     * now: isKeyPressed and isButtonPressed for keyboard and mouse, and the raw flag for pads. The
     * pad path passes "down", which reads a flag without touching its latch, so polling Pressed
     * does not stop a later JustPressed from firing.
     */
    public static boolean Pressed(String inputCode) {

        if(Objects.equals(inputCode, "Right_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPRight())) {
                return true;
            }
            return false;

        }

        if(Objects.equals(inputCode, "Left_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPLeft())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Up_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPUp())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Down_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPDown())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Fire_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPFire())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Select_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPSelect())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Jump_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPJump())) {
                return true;
            }
            return false;
        }
        if(Objects.equals(inputCode, "Inventory_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPInventory())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Crouch_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPCrouch())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Sprint_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPSprint())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Start_IsKeyboard_PausePlayer")) {
            if (Gdx.input.isKeyPressed(Uinput.PPStart())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Right_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPRight())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Left_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPLeft())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Up_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPUp())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Down_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPDown())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Fire_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPFire())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Select_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPSelect())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Jump_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPJump())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Inventory_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPInventory())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Crouch_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPCrouch())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Sprint_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPSprint())) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Start_IsMouse_PausePlayer")) {
            if (Gdx.input.isButtonPressed(Uinput.PPStart())) {
                return true;
            }
            return false;
        }




        // Any state other than "pressed" takes the held branch of the pad checkers; "down" is the
        // value used throughout this method.
        if(Objects.equals(inputCode, "Right_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyRight(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Left_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyLeft(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Up_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyUp(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Down_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyDown(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Fire_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyFire(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Select_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoySelect(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Jump_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyJump(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Inventory_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyInventory(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Crouch_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyCrouch(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Sprint_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoySprint(), "down")) {
                return true;
            }
            return false;
        }

        if(Objects.equals(inputCode, "Start_IsJoy_PausePlayer")) {
            if (getJoyButtonPausePlayer(Uinput.PPJoyStart(), "down")) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Finds which pad a flag name belongs to by scanning both name lists, then reads that pad's
     * flag. A name in neither list, null included, leaves the tag empty and the result is false.
     * Example: "bLd2" appears only in ControllerTwoButtons, so it goes to
     * checkControllerTwoButtons.
     */
    private static boolean getJoyButtonPausePlayer(String button, String buttonState) {


        // Stays empty when no list holds the name, and checkControllerAndButtonPerPlayer maps an
        // empty tag to false.
        String controllerX ="";
        for(int i = 0; i < ControllerOneButtons.length; i++) {
            if( Objects.equals( ControllerOneButtons[i], button )) {
                controllerX = "controllerOne";
            }
        }

        // This loop runs after the first and would overwrite its tag, but every name here ends in
        // 2 and none in the first list does, so at most one loop matches.
        for(int i = 0; i < ControllerTwoButtons.length; i++) {
            if( Objects.equals( ControllerTwoButtons[i], button )) {
                controllerX = "controllerTwo";
            }
        }

        return checkControllerAndButtonPerPlayer(controllerX, button, buttonState);
    }

    /**
     * Routes to the matching pad's checker. The tag compared with == is one of the two literals
     * getJoyButtonPausePlayer assigns, and equal string literals in Java are the same interned
     * object, so these comparisons match.
     */
    private static boolean checkControllerAndButtonPerPlayer(String playerController, String button, String buttonState) {
        if (playerController == "controllerOne") {
            return checkControllerOneButtons(button, buttonState);
        }
        if (playerController == "controllerTwo") {
            return checkControllerTwoButtons(button, buttonState);
        }
        return false;
    }

    /**
     * Reads one of the first pad's 16 flags by name. With "pressed" it acts as a one-shot: true
     * only when the flag is set and its latch is clear, setting the latch as it returns. Any other
     * state returns the flag as it stands.
     */
    private static boolean checkControllerOneButtons(String button, String buttonState) {
        // Prints on every call, so each pad query for the first pad writes a line to standard
        // output.
        System.out.println("Controller1: button and buttonState: " + button + " state: " + buttonState);
        // The callers in this class pass the literals "pressed" and "down", which are the same
        // interned objects as the literal here, so == matches them.
        if (buttonState == "pressed") {
            // A held button reports "pressed" only once, until its release clears the latch
            if(Objects.equals(button, "cRd")) {

                // Trace: axis 0 moves to 0.4, so cRd becomes true; the first query returns true
                // and sets cRp, and later queries return false while the stick stays out. When
                // axis 0 falls to 0.02 with axis 2 at most 0.05, axisMoved clears cRd and cRp and
                // the next push reports again.
                if (cRd && !cRp) {
                    cRp = true;

                    return true;
                }
                return false;

            }
            else if(Objects.equals(button, "cDd")) {

                if (cDd && !cDp) {
                    cDp = true;

                    return true;
                }
                return false;

            }
            else if(Objects.equals(button, "cLd")) {

                if (cLd && !cLp) {
                    cLp = true;

                    return true;
                }
                return false;

            }
            else if(Objects.equals(button, "cUd")) {

                if (cUd && !cUp) {
                    cUp = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bRd")) {

                if (bRd && !bRp) {
                    bRp = true;
                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bLd")) {

                if (bLd && !bLp) {
                    bLp = true;
                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bUd")) {

                if (bUd && !bUp) {
                    bUp = true;
                    return true;
                }
                return false;

            }
            else if(Objects.equals(button, "bDd")) {

                if (bDd && !bDp) {
                    bDp = true;
                    return true;
                }
                return false;

            }
            else if(Objects.equals(button, "bSeld")) {

                if (bSeld && !bSelp) {
                    bSelp = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bStd")) {

                if (bStd && !bStp) {
                    bStp = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bLTd")) {

                if (bLTd && !bLTp) {
                    bLTp = true;
                    return true;
                }
                return false;

            }
            else if(Objects.equals(button, "bRTd")) {

                if (bRTd && !bRTp) {
                    bRTp = true;
                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bLPd")) {

                if (bLPd && !bLPp) {
                    bLPp = true;
                    return true;
                }
                return false;

            }
            else if(Objects.equals(button, "bRPd")) {

                if (bRPd && !bRPp) {
                    bRPp = true;
                    return true;
                }
                return false;

            }


            else if(Objects.equals(button, "bLJBd")) {

                if (bLJBd && !bLJBp) {
                    bLJBp = true;
                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bRJBd")) {

                if (bRJBd && !bRJBp) {
                    bRJBp = true;

                    return true;
                }
                return false;

            }




            // A name with no branch, including latch names such as cRp that sit in
            // ControllerOneButtons, ends here as false.
            return false;
        } else {


            // Held branch: no latch is read or written, so the answer stays true for as long as
            // the flag is set.
            if(Objects.equals(button, "cRd")) {
                return cRd;
            }
            else if(Objects.equals(button, "cLd")) {
                return cLd;
            }
            else if(Objects.equals(button, "cUd")) {
                return cUd;
            }
            else if(Objects.equals(button, "cDd")) {
                return cDd;
            }
            else if(Objects.equals(button, "bRd")) {
                return bRd;
            }

            else if(Objects.equals(button, "bLd")) {
                return bLd;
            }

            else if(Objects.equals(button, "bUd")) {
                return bUd;
            }

            else if(Objects.equals(button, "bDd")) {
                return bDd;
            }

            else if(Objects.equals(button, "bSeld")) {
                return bSeld;
            }

            else if(Objects.equals(button, "bStd")) {
                return bStd;
            }

            else if(Objects.equals(button, "bLTd")) {
                return bLTd;
            }

            else if(Objects.equals(button, "bRTd")) {
                return bRTd;
            }

            else if(Objects.equals(button, "bLPd")) {
                return bLPd;
            }

            else if(Objects.equals(button, "bRPd")) {
                return bRPd;
            }



            else if(Objects.equals(button, "bLJBd")) {
                return bLJBd;
            }

            else if(Objects.equals(button, "bRJBd")) {
                return bRJBd;
            }


            return false;
        }



    }

    /**
     * Same two modes as checkControllerOneButtons over the 16 flags ending in 2, without the debug
     * print.
     */
    private static boolean checkControllerTwoButtons(String button, String buttonState) {


        // Example: "bStd2" with "pressed" returns true once after code 6 goes down on the second
        // pad and sets bStp2; releasing code 6 clears both, and the next press reports again.
        if (buttonState == "pressed") {
            if(Objects.equals(button, "cRd2")) {

                if (cRd2 && !cRp2) {
                    cRp2 = true;

                    return true;
                }
                return false;
            }

            else if(Objects.equals(button, "cDd2")) {

                if (cDd2 && !cDp2) {
                    cDp2 = true;

                    return true;
                }
                return false;


            }
            else if(Objects.equals(button, "cLd2")) {

                if (cLd2 && !cLp2) {
                    cLp2 = true;

                    return true;
                }
                return false;

            }
            else if(Objects.equals(button, "cUd2")) {

                if (cUd2 && !cUp2) {
                    cUp2 = true;

                    return true;
                }
                return false;


            }

            else if(Objects.equals(button, "bRd2")) {

                if (bRd2 && !bRp2) {
                    bRp2 = true;
                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bLd2")) {

                if (bLd2 && !bLp2) {
                    bLp2 = true;
                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bUd2")) {

                if (bUd2 && !bUp2) {
                    bUp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bDd2")) {

                if (bDd2 && !bDp2) {
                    bDp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bSeld2")) {

                if (bSeld2 && !bSelp2) {
                    bSelp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bStd2")) {

                if (bStd2 && !bStp2) {
                    bStp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bLTd2")) {

                if (bLTd2 && !bLTp2) {
                    bLTp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bRTd2")) {

                if (bRTd2 && !bRTp2) {
                    bRTp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bLPd2")) {

                if (bLPd2 && !bLPp2) {
                    bLPp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bRPd2")) {

                if (bRPd2 && !bRPp2) {
                    bRPp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bLJBd2")) {

                if (bLJBd2 && !bLJBp2) {
                    bLJBp2 = true;

                    return true;
                }
                return false;

            }

            else if(Objects.equals(button, "bRJBd2")  ) {

                if (bRJBd2 && !bRJBp2) {
                    bRJBp2 = true;

                    return true;
                }
                return false;

            }




            // Unlisted names, latch names included, end here as false.
            return false;
        } else {

            if(Objects.equals(button, "cRd2")) {
                return cRd2;
            }
            else if(Objects.equals(button, "cLd2")) {
                return cLd2;
            }
            else if(Objects.equals(button, "cUd2")) {
                return cUd2;
            }
            else if(Objects.equals(button, "cDd2")) {
                return cDd2;
            }

            else if(Objects.equals(button, "bRd2")) {
                return bRd2;
            }

            else if(Objects.equals(button, "bLd2")) {
                return bLd2;
            }

            else if(Objects.equals(button, "bUd2")) {
                return bUd2;
            }

            else if(Objects.equals(button, "bDd2")) {
                return bDd2;
            }

            else if(Objects.equals(button, "bSeld2")) {
                return bSeld2;
            }

            else if(Objects.equals(button, "bStd2")) {
                return bStd2;
            }

            else if(Objects.equals(button, "bLTd2")) {
                return bLTd2;
            }

            else if(Objects.equals(button, "bRTd2")) {
                return bRTd2;
            }

            else if(Objects.equals(button, "bLPd2")) {
                return bLPd2;
            }

            else if(Objects.equals(button, "bRPd2")) {
                return bRPd2;
            }



            else if(Objects.equals(button, "bLJBd2")) {
                return bLJBd2;
            }

                // This test stands outside the else-if chain, but every earlier branch returns, so
                // it is reached only when no other name matched.
                if(Objects.equals(button, "bRJBd2")) {
                    return bRJBd2;

            }

            return false;
        }



    }



    public static void Right() {
        Right();
    }

    /**
     * These five callbacks are the class's own ControllerListener methods; unlike the per-pad
     * listeners in SetControllers they change no flag. connected stores the pad's name and id in
     * the instance fields and prints them.
     */
    @Override
    public void connected(Controller controller) {
        _name = controller.getName();
        _id = controller.getUniqueId();


        System.out.println("connected does this even register?? controller to the game. Controller: " + controller);
        System.out.println("connected does this even register?? to the game. Name: " + _name);
        System.out.println("connected does this even register?? to the game. Id: "+ _id);

    }

    /**
     * Prints the pad it was given and changes no field.
     */
    @Override
    public void disconnected(Controller controller) {
        controller.getName();

        System.out.println("disconnected GLOBALcontroller from the game. Controller: " + controller);

    }

    /**
     * Logs and returns false, as buttonUp and axisMoved below do; none of them touches the flags.
     */
    @Override
    public boolean buttonDown(Controller controller, int buttonCode) {
        System.out.println("pressed the button down. GLOBALController: " + controller +" buttonCode: " + buttonCode);
        return false;
    }

    @Override
    public boolean buttonUp(Controller controller, int buttonCode) {
        System.out.println("released the button up. GLOBALController: " + controller +" buttonCode: " + buttonCode);
        return false;
    }

    @Override
    public boolean axisMoved(Controller controller, int axisCode, float value) {

        System.out.println("moved the axis. GLOBALControllerId: " + controller.getUniqueId() + " axisCode: " + axisCode + " value: " + value);
        return false;
    }


    /**
     * Walks the current pad list by position. Position 0 becomes controller and position 1
     * controller2, each with a listener that keeps its pad's flags current; positions 2 to 23 are
     * stored without a listener and later ones are ignored. With no pads the loop body does not
     * run and the controller fields keep their prior values, null on first use.
     */
    private void SetControllers() {
        // Controllers.getControllers() returns a libGDX Array, so size is a field; the method is
        // called again for the bound test and for each get.
        for(int i = 0; i < Controllers.getControllers().size; i++) {
            if (i == 0) {

                // controller is static, so every instance shares it, and a later construction
                // replaces it with the pad then at position 0.
                controller = Controllers.getControllers().get(i);
                controller.getUniqueId();


                // Listener for the first pad: buttons set or clear the unsuffixed b flags, and
                // axes 0 to 5 set or clear the c flags plus bLPd and bRPd. Every boolean callback
                // in it returns false.
                controller.addListener(new ControllerListener() {
                    @Override
                    public void connected(Controller controller) {
                        String _name =controller.getName();
                        String _id = controller.getUniqueId();

                        System.out.println("connected controller1 controller to the game. Controller: " + controller);
                        System.out.println("connected controller1 controller to the game. Name: " + _name);
                        System.out.println("connected controller1 controller to the game. Id: "+ _id);
                    }

                    @Override
                    public void disconnected(Controller controller) {
                        controller.getName();

                        System.out.println("disconnected controller1 controller from the game. Controller: " + controller);
                    }

                    @Override
                    public boolean buttonDown(Controller controller, int buttonCode) {
                        System.out.println("pressed the controller1 button down. Controller: " + controller +" buttonCode: " + buttonCode);
                        // Code to flag: 2 and 13 set bLd; 1, 5 and 14 set bRd; 3 and 11 set bUd; 0
                        // and 12 set bDd; 4 sets bSeld; 6 bStd; 7 bLJBd; 8 bRJBd; 9 bLTd; 10 bRTd.
                        // Other codes only print. A branch returns as soon as it sets its flag, so
                        // one event sets one flag.
                        if (buttonCode == 2) {bLd = true; return false;}
                        else if (buttonCode == 1) {bRd = true; return false;}

                        else if (buttonCode == 3) {bUd = true; return false;}
                        else if (buttonCode == 0) {bDd = true; return false;}

                        else if (buttonCode == 4) {bSeld = true; return false;}
                        else if (buttonCode == 5) {bRd = true; return false;}
                        else if (buttonCode == 6) {bStd = true; return false;}
                        else if (buttonCode == 7) {bLJBd = true; return false;}
                        else if (buttonCode == 8) {bRJBd = true; return false;}
                        else if (buttonCode == 9) {bLTd = true; return false;}
                        else if (buttonCode == 10) {bRTd = true; return false;}
                        else if (buttonCode == 11) {bUd = true; return false;}
                        else if (buttonCode == 12) {bDd = true; return false;}
                        else if (buttonCode == 13) {bLd = true; return false;}
                        else if (buttonCode == 14) {bRd = true; return false;}
                        return false;
                    }

                    @Override
                    public boolean buttonUp(Controller controller, int buttonCode) {
                        // Codes that share a flag in buttonDown are grouped for release too: 2 and
                        // 13 both clear bLd and bLp, so releasing either clears the flag even
                        // while the other code is still down.
                        System.out.println("released the controller1 button up. Controller: " + controller +" buttonCode: " + buttonCode);

                            // Only the flag and latch that the released buttonCode sets are
                            // cleared, so a second button that is still held stays down. Stick and
                            // trigger flags are not touched here; only axisMoved clears them.
                            if (buttonCode == 2 || buttonCode == 13) {bLd = false; bLp = false;}
                            else if (buttonCode == 1 || buttonCode == 5 || buttonCode == 14) {bRd = false; bRp = false;}
                            else if (buttonCode == 3 || buttonCode == 11) {bUd = false; bUp = false;}
                            else if (buttonCode == 0 || buttonCode == 12) {bDd = false; bDp = false;}
                            else if (buttonCode == 4) {bSeld = false; bSelp = false;}
                            else if (buttonCode == 6) {bStd = false; bStp = false;}
                            else if (buttonCode == 7) {bLJBd = false; bLJBp = false;}
                            else if (buttonCode == 8) {bRJBd = false; bRJBp = false;}
                            else if (buttonCode == 9) {bLTd = false; bLTp = false;}
                            else if (buttonCode == 10) {bRTd = false; bRTp = false;}

                        return false;
                    }

                    @Override
                    public boolean axisMoved(Controller controller, int axisCode, float value) {

                        System.out.println("moved the controller1 axis. ControllerId: " + controller.getUniqueId()+ " axisCode: " + axisCode + " value: " + value);
                        // Only the tests on the event's own axis act: one that matches sets its
                        // flag and returns at once, one that fails clears its flag and its latch.
                        // So an event never clears what another axis holds. For example, axis 1 at
                        // 0.3 clears up, then sets down and returns, and leaves left, right and the
                        // triggers alone. A value inside the dead zone, such as 0.03, clears only
                        // its own axis's flags.
                        if (axisCode == 0 && value < -0.05 ) {cLd = true; return false;}
                        else if (axisCode == 0 && controller.getAxis(2) >= -0.05) {
                            // Reached for an axis 0 event at or above -0.05 only if axis 2 is also
                            // at or above -0.05. Example: axis 0 at 0.0 with axis 2 at -0.6 keeps
                            // cLd and cLp, because the other stick still holds that direction.
                            cLd = false;
                            cLp = false;
                        }
                        if (axisCode == 0 && value > 0.05 ) {cRd = true; return false;}
                        else if (axisCode == 0 && controller.getAxis(2) <= 0.05) {
                            // In the same example, axis 2 at -0.6 is at most 0.05, so cRd and cRp
                            // are cleared here before the method ends.
                            cRd = false;
                            cRp = false;
                        }
                        if (axisCode == 1 && value < -0.05 ) {cUd = true; return false;}
                        else if (axisCode == 1 && controller.getAxis(3) <= 0.05) {
                            // Axis 1 and axis 3 use opposite signs for cUd: negative on axis 1 and
                            // positive on axis 3. So the other-stick test asks whether axis 3 is
                            // at most 0.05, that is, whether axis 3 is not holding cUd.
                            cUd = false;
                            cUp = false;
                        }
                        if (axisCode == 1 && value > 0.05 ) {cDd = true; return false;}
                        else if (axisCode == 1 && controller.getAxis(3) >= -0.05) {
                            cDd = false;
                            cDp = false;
                        }


                        // Axes 2 and 3 write the same four direction flags as axes 0 and 1, so
                        // either stick sets the same directions, and a direction is cleared only
                        // while the other stick does not hold it.
                        if (axisCode == 2 && value < -0.05 ) {cLd = true; return false;}
                        else if (axisCode == 2 && controller.getAxis(0) >= -0.05) {
                            // Axis 2 mirrors axis 0 but checks axis 0 before clearing: axis 2 back
                            // at 0.01 while axis 0 is at -0.7 leaves cLd set, while cRd and cRp
                            // are cleared because -0.7 is at most 0.05.
                            cLd = false;
                            cLp = false;
                        }
                        if (axisCode == 2 && value > 0.05 ) {cRd = true; return false;}
                        else if (axisCode == 2 && controller.getAxis(0) <= 0.05) {
                            cRd = false;
                            cRp = false;
                        }
                        if (axisCode == 3 && value > 0.05 ) {cUd = true; return false;}
                        else if (axisCode == 3 && controller.getAxis(1) >= -0.05) {
                            // Axis 3 treats positive as cUd, so its cUd is cleared only while axis
                            // 1 is at least -0.05, meaning axis 1 is not holding cUd either.
                            cUd = false;
                            cUp = false;
                        }
                        if (axisCode == 3 && value < -0.05 ) {cDd = true; return false;}
                        else if (axisCode == 3 && controller.getAxis(1) <= 0.05) {
                            cDd = false;
                            cDp = false;
                        }

                        // Axes 4 and 5 count as down only above 0.05, and only their own events
                        // clear them.
                        if (axisCode == 4 && value > 0.05 ) {bLPd = true; return false;}
                        else if (axisCode == 4) {
                            // Example: axis 4 at 0.3 sets bLPd and returns; back at 0.02 it clears
                            // bLPd and bLPp, so the next JustPressed bound to bLPd can fire again.
                            bLPd = false;
                            bLPp = false;
                        }
                        if (axisCode == 5 && value > 0.05 ) {bRPd = true; return false;}
                        else if (axisCode == 5) {
                            bRPd = false;
                            bRPp = false;
                        }

                        // Reached after the event's own tests failed and cleared what they could,
                        // or for any axis code other than 0 to 5, which changes nothing.
                        return false;
                    }

                });


            }

            // The second listed pad gets its own listener, which writes only the flags ending in
            // 2.
            if (i == 1) {
                controller2 = Controllers.getControllers().get(i);
                controller2.getUniqueId();


                controller2.addListener(new ControllerListener() {
                    @Override
                    public void connected(Controller controller) {
                        String _name = controller.getName();
                        String _id = controller.getUniqueId();

                        System.out.println("connected controller2 controller to the game. Controller: " + controller);
                        System.out.println("connected controller2 controller to the game. Name: " + _name);
                        System.out.println("connected controller2 controller to the game. Id: " + _id);
                    }

                    @Override
                    public void disconnected(Controller controller) {
                        controller.getName();

                        System.out.println("disconnected controller2 controller from the game. Controller: " + controller);
                    }

                    @Override
                    public boolean buttonDown(Controller controller, int buttonCode) {
                        System.out.println("pressed the controller2 button down. Controller: " + controller + " buttonCode: " + buttonCode);
                        // Same code-to-flag table as the first pad; code 2 also prints the flag's
                        // new value.
                        if (buttonCode == 2) {
                            bLd2 = true;
                            System.out.println("it's set to true. see? " + bLd2);
                            return false;
                        } else if (buttonCode == 1) {
                            bRd2 = true;
                            return false;
                        } else if (buttonCode == 3) {
                            bUd2 = true;
                            return false;
                        } else if (buttonCode == 0) {
                            bDd2 = true;
                            return false;
                        } else if (buttonCode == 4) {
                            bSeld2 = true;
                            return false;
                        } else if (buttonCode == 5) {
                            bRd2 = true;
                            return false;
                        } else if (buttonCode == 6) {
                            bStd2 = true;
                            return false;
                        } else if (buttonCode == 7) {
                            bLJBd2 = true;
                            return false;
                        } else if (buttonCode == 8) {
                            bRJBd2 = true;
                            return false;
                        } else if (buttonCode == 9) {
                            bLTd2 = true;
                            return false;
                        } else if (buttonCode == 10) {
                            bRTd2 = true;
                            return false;
                        } else if (buttonCode == 11) {
                            bUd2 = true;
                            return false;
                        } else if (buttonCode == 12) {
                            bDd2 = true;
                            return false;
                        } else if (buttonCode == 13) {
                            bLd2 = true;
                            return false;
                        } else if (buttonCode == 14) {
                            bRd2 = true;
                            return false;
                        }
                        return false;
                    }

                    @Override
                    public boolean buttonUp(Controller controller, int buttonCode) {
                        System.out.println("released the controller2 button up. Controller: " + controller + " buttonCode: " + buttonCode);

                            // Same release rule as the first controller: a button up clears only
                            // that button's flag and latch on this pad.
                            if (buttonCode == 2 || buttonCode == 13) {bLd2 = false; bLp2 = false;}
                            else if (buttonCode == 1 || buttonCode == 5 || buttonCode == 14) {bRd2 = false; bRp2 = false;}
                            else if (buttonCode == 3 || buttonCode == 11) {bUd2 = false; bUp2 = false;}
                            else if (buttonCode == 0 || buttonCode == 12) {bDd2 = false; bDp2 = false;}
                            else if (buttonCode == 4) {bSeld2 = false; bSelp2 = false;}
                            else if (buttonCode == 6) {bStd2 = false; bStp2 = false;}
                            else if (buttonCode == 7) {bLJBd2 = false; bLJBp2 = false;}
                            else if (buttonCode == 8) {bRJBd2 = false; bRJBp2 = false;}
                            else if (buttonCode == 9) {bLTd2 = false; bLTp2 = false;}
                            else if (buttonCode == 10) {bRTd2 = false; bRTp2 = false;}

                        return false;
                    }

                    @Override
                    public boolean axisMoved(Controller controller, int axisCode, float value) {

                        // Same axis rules and 0.05 thresholds as the first pad, applied to the
                        // flags ending in 2 and reading the other stick from this pad's own
                        // getAxis.
                        System.out.println("moved the controller2 axis. ControllerId: " + controller.getUniqueId() + " axisCode: " + axisCode + " value: " + value);
                        if (axisCode == 0 && value < -0.05) {
                            cLd2 = true;
                            return false;
                        } else if (axisCode == 0 && controller.getAxis(2) >= -0.05) {
                            cLd2 = false;
                            cLp2 = false;
                        }
                        if (axisCode == 0 && value > 0.05) {
                            cRd2 = true;
                            return false;
                        } else if (axisCode == 0 && controller.getAxis(2) <= 0.05) {
                            cRd2 = false;
                            cRp2 = false;
                        }
                        if (axisCode == 1 && value < -0.05) {
                            cUd2 = true;
                            return false;
                        } else if (axisCode == 1 && controller.getAxis(3) <= 0.05) {
                            cUd2 = false;
                            cUp2 = false;
                        }
                        if (axisCode == 1 && value > 0.05) {
                            cDd2 = true;
                            return false;
                        } else if (axisCode == 1 && controller.getAxis(3) >= -0.05) {
                            cDd2 = false;
                            cDp2 = false;
                        }

                        if (axisCode == 2 && value < -0.05) {
                            cLd2 = true;
                            return false;
                        } else if (axisCode == 2 && controller.getAxis(0) >= -0.05) {
                            cLd2 = false;
                            cLp2 = false;
                        }
                        if (axisCode == 2 && value > 0.05) {
                            cRd2 = true;
                            return false;
                        } else if (axisCode == 2 && controller.getAxis(0) <= 0.05) {
                            cRd2 = false;
                            cRp2 = false;
                        }
                        if (axisCode == 3 && value > 0.05) {
                            cUd2 = true;
                            return false;
                        } else if (axisCode == 3 && controller.getAxis(1) >= -0.05) {
                            cUd2 = false;
                            cUp2 = false;
                        }
                        if (axisCode == 3 && value < -0.05) {
                            cDd2 = true;
                            return false;
                        } else if (axisCode == 3 && controller.getAxis(1) <= 0.05) {
                            cDd2 = false;
                            cDp2 = false;
                        }

                        if (axisCode == 4 && value > 0.05) {
                            bLPd2 = true;
                            return false;
                        } else if (axisCode == 4) {
                            bLPd2 = false;
                            bLPp2 = false;
                        }
                        if (axisCode == 5 && value > 0.05) {
                            bRPd2 = true;
                            return false;
                        } else if (axisCode == 5) {
                            bRPd2 = false;
                            bRPp2 = false;
                        }

                        return false;
                    }

                });


            }

            if (i == 2) {controller3 = Controllers.getControllers().get(i);}
            if (i == 3) {controller4 = Controllers.getControllers().get(i);}
            if (i == 4) {controller5 = Controllers.getControllers().get(i);}
            if (i == 5) {controller6 = Controllers.getControllers().get(i);}

            if (i == 6) {controller7 = Controllers.getControllers().get(i);}

            if (i == 7) {controller8 = Controllers.getControllers().get(i);}
            if (i == 8) {controller9 = Controllers.getControllers().get(i);}
            if (i == 9) {controller10 = Controllers.getControllers().get(i);}
            if (i == 10) {controller11 = Controllers.getControllers().get(i);}
            if (i == 11) {controller12 = Controllers.getControllers().get(i);}

            if (i == 12) {controller13 = Controllers.getControllers().get(i);}

            if (i == 13) {controller14 = Controllers.getControllers().get(i);}
            if (i == 14) {controller15 = Controllers.getControllers().get(i);}
            if (i == 15) {controller16 = Controllers.getControllers().get(i);}
            if (i == 16) {controller17 = Controllers.getControllers().get(i);}
            if (i == 17) {controller18 = Controllers.getControllers().get(i);}

            if (i == 18) {controller19 = Controllers.getControllers().get(i);}

            if (i == 19) {controller20 = Controllers.getControllers().get(i);}
            if (i == 20) {controller21 = Controllers.getControllers().get(i);}
            if (i == 21) {controller22 = Controllers.getControllers().get(i);}
            if (i == 22) {controller23 = Controllers.getControllers().get(i);}
            if (i == 23) {controller24 = Controllers.getControllers().get(i);}

        }
    }


    /**
     * Maps a 1-based number to the stored pad: 1 gives controller, 2 gives controller2, and so on
     * up to 24. Zero, negative numbers and numbers above 24 give controller. The result is null
     * when that position had no pad when SetControllers ran.
     */
    public Controller GetRightController(int num) {

        if (num == 1) {return controller;}
        else if (num == 2) {return controller2;}
        else if (num == 3) {return controller3;}
        else if (num == 4) {return controller4;}
        else if (num == 5) {return controller5;}

        else if (num == 6) {return controller6;}

        else if (num == 7) {return controller7;}
        else if (num == 8) {return controller8;}
        else if (num == 9) {return controller9;}
        else if (num == 10) {return controller10;}

        else if (num == 11) {return controller11;}

        else if (num == 12) {return controller12;}
        else if (num == 13) {return controller13;}
        else if (num == 14) {return controller14;}
        else if (num == 15) {return controller15;}

        else if (num == 16) {return controller16;}

        else if (num == 17) {return controller17;}
        else if (num == 18) {return controller18;}
        else if (num == 19) {return controller19;}
        else if (num == 20) {return controller20;}

        else if (num == 21) {return controller21;}

        else if (num == 22) {return controller22;}
        else if (num == 23) {return controller23;}
        else if (num == 24) {return controller24;}
        else {return controller;}



    }
    /**
     * Rebinds one action from the first input it sees, checked in this order: a key just pressed,
     * a mouse button just pressed, a held flag on the first pad, then on the second. key names the
     * action, such as "left_key". On a hit it saves the device's code string under the matching
     * ppmaster name and the input under a second name, flushes, calls Uinput.LoadDefaultInputs and
     * returns true; otherwise it saves nothing and returns false.
     */
    public static Boolean GetAnyKeyMouseOrButton(String key) {

        if (Objects.equals(key, "left_key")) {
            // A key or mouse press is seen only if this runs in the frame the press happens, while
            // the pad scans read held flags, so a pad button still held when polling starts is
            // bound at once. The int saved for a key is Global_2.KeycodeSet, not a code read here.
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                // ppmasterleft receives the keyboard code string that JustPressed and Pressed
                // accept, and both values are written before the flush and before
                // Uinput.LoadDefaultInputs runs.
                p32.GameSettings.putString("ppmasterleft","Left_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterleft", "Left_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("left_button", "ppmasterleft", "Left_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("left_button", "ppmasterleft", "Left_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "right_key")) {
            // Same four-step save as the left branch, using ppmasterright, right_key and
            // right_button.
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmasterright","Right_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterright", "Right_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("right_button", "ppmasterright", "Right_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("right_button", "ppmasterright", "Right_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "up_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmasterup","Up_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterup", "Up_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("up_button", "ppmasterup", "Up_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("up_button", "ppmasterup", "Up_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "down_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmasterdown","Down_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterdown", "Down_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("down_button", "ppmasterdown", "Down_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("down_button", "ppmasterdown", "Down_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "fire_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmasterfire","Fire_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterfire", "Fire_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("fire_button", "ppmasterfire", "Fire_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("fire_button", "ppmasterfire", "Fire_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "jump_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmasterjump","Jump_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterjump", "Jump_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("jump_button", "ppmasterjump", "Jump_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("jump_button", "ppmasterjump", "Jump_IsJoy_PausePlayer")) {
                return true;
            }

        }

        else if (Objects.equals(key, "inventory_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmasterinventory","Inventory_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterinventory", "Inventory_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("inventory_button", "ppmasterinventory", "Inventory_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("inventory_button", "ppmasterinventory", "Inventory_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "crouch_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmastercrouch","Crouch_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmastercrouch", "Crouch_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("crouch_button", "ppmastercrouch", "Crouch_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("crouch_button", "ppmastercrouch", "Crouch_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "sprint_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmastersprint","Sprint_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmastersprint", "Sprint_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("sprint_button", "ppmastersprint", "Sprint_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("sprint_button", "ppmastersprint", "Sprint_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "select_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmasterselect","Select_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterselect", "Select_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("select_button", "ppmasterselect", "Select_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("select_button", "ppmasterselect", "Select_IsJoy_PausePlayer")) {
                return true;
            }

        }
        else if (Objects.equals(key, "start_key")) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ANY_KEY)) {
                p32.GameSettings.putString("ppmasterstart","Start_IsKeyboard_PausePlayer");
                p32.GameSettings.putInteger(key, Global_2.KeycodeSet);
                p32.GameSettings.flush();
                Uinput.LoadDefaultInputs();
                return true;
            }
            else if(CheckIfItIsAMouseButton(key, "ppmasterstart", "Start_IsMouse_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystickButton("start_button", "ppmasterstart", "Start_IsJoy_PausePlayer")) {
                return true;
            }
            else if(CheckIfItIsAJoystick2Button("start_button", "ppmasterstart", "Start_IsJoy_PausePlayer")) {
                return true;
            }

        }
        // Reached when key names none of the eleven actions, or when no key, mouse button or pad
        // flag was found on this call.
        return false;
    }


    /**
     * Binds the first mouse button that went down this frame, tested as LEFT, MIDDLE, RIGHT,
     * FORWARD, then BACK; if two go down in the same frame the earlier one in that order wins.
     * direction is the settings name that receives master, and key receives the Input.Buttons
     * value.
     */
    public static Boolean CheckIfItIsAMouseButton(String key, String direction, String master) {

        if (Gdx.input.isButtonJustPressed(Input.Buttons.LEFT)) {
            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putInteger(key, Input.Buttons.LEFT);
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        } else if (Gdx.input.isButtonJustPressed(Input.Buttons.MIDDLE)) {
            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putInteger(key, Input.Buttons.MIDDLE);
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        } else if (Gdx.input.isButtonJustPressed(Input.Buttons.RIGHT)) {
            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putInteger(key, Input.Buttons.RIGHT);
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (Gdx.input.isButtonJustPressed(Input.Buttons.FORWARD)) {
            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putInteger(key, Input.Buttons.FORWARD);
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (Gdx.input.isButtonJustPressed(Input.Buttons.BACK)) {
            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putInteger(key, Input.Buttons.BACK);
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        // No mouse button went down this frame, so nothing is saved and the caller goes on to the
        // pads.
        return false;
    }

    /**
     * Stick directions and the axis 4 and 5 flags are bound as well as buttons. Example: with bRd
     * and cLd both set, the scan stops at bRd, saving "bRd" under key and master under direction.
     */
    private static boolean CheckIfItIsAJoystickButton(String key, String direction, String master) {

        // A pad button is picked up here while it is held down. The first held flag that is set,
        // in this order, wins. The value stored under key is the held flag's name, e.g. "bLd",
        // which is the name checkControllerOneButtons reads.
        if (bLd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bLd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bRd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bRd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bUd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bUd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bDd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bDd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bSeld) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bSeld");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bStd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bStd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bLTd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bLTd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bRTd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bRTd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        else if (bLJBd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bLJBd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bRJBd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bRJBd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        else if (cLd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "cLd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (cRd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "cRd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        else if (cUd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "cUd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (cDd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "cDd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bLPd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bLPd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bRPd) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bRPd");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        // No first-pad flag is set, so nothing is saved and the caller tries the second pad.
        return false;
    }

    /**
     * Scans the second controller's held flags the same way. It runs only when the first
     * controller's scan found nothing, so if both pads have a button down, the first pad's is bound.
     */
    private static boolean CheckIfItIsAJoystick2Button(String key, String direction, String master) {

        // Same order as the first pad's scan, saving names that end in 2, for example "cUd2" when
        // only that stick direction is held.
        if (bLd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bLd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bRd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bRd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bUd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bUd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bDd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bDd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bSeld2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bSeld2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bStd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bStd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bLTd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bLTd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bRTd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bRTd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        else if (bLJBd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bLJBd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bRJBd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bRJBd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        else if (cLd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "cLd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (cRd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "cRd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        else if (cUd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "cUd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (cDd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "cDd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bLPd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bLPd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }
        else if (bRPd2) {

            p32.GameSettings.putString(direction, master);
            p32.GameSettings.putString(key, "bRPd2");
            p32.GameSettings.flush();
            Uinput.LoadDefaultInputs();
            return true;
        }

        return false;
    }

    /**
     * Turns an action code into display text: key codes through Input.Keys.toString, mouse codes
     * through CheckMouseButtonToString and pad flag names through CheckJoyButtonToString, which
     * adds the owning pad. It covers the same 33 codes as JustPressed and Pressed, and any other
     * code gives "Unknown Mapping!".
     */
    public static String GetMappedKey(String inputCode) {
        if(Objects.equals(inputCode, "Right_IsKeyboard_PausePlayer")) {
            // Input.Keys.toString gives libGDX's name for a key code, for example Input.Keys.A
            // gives "A".
            return Input.Keys.toString(Uinput.PPRight());
        }

        if(Objects.equals(inputCode, "Left_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPLeft());
        }

        if(Objects.equals(inputCode, "Up_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPUp());
        }

        if(Objects.equals(inputCode, "Down_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPDown());
        }

        if(Objects.equals(inputCode, "Fire_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPFire());
        }

        if(Objects.equals(inputCode, "Select_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPSelect());
        }

        if(Objects.equals(inputCode, "Jump_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPJump());
        }
        if(Objects.equals(inputCode, "Inventory_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPInventory());
        }

        if(Objects.equals(inputCode, "Crouch_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPCrouch());
        }

        if(Objects.equals(inputCode, "Sprint_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPSprint());
        }

        if(Objects.equals(inputCode, "Start_IsKeyboard_PausePlayer")) {
            return Input.Keys.toString(Uinput.PPStart());
        }


        // A Mouse binding's Uinput int goes through CheckMouseButtonToString, so
        // Input.Buttons.RIGHT gives "Right Mouse Button".
        if(Objects.equals(inputCode, "Right_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPRight());
        }

        if(Objects.equals(inputCode, "Left_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPLeft());
        }

        if(Objects.equals(inputCode, "Up_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPUp());
        }

        if(Objects.equals(inputCode, "Down_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPDown());
        }

        if(Objects.equals(inputCode, "Fire_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPFire());
        }

        if(Objects.equals(inputCode, "Select_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPSelect());
        }

        if(Objects.equals(inputCode, "Jump_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPJump());
        }

        if(Objects.equals(inputCode, "Inventory_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPInventory());
        }

        if(Objects.equals(inputCode, "Crouch_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPCrouch());
        }

        if(Objects.equals(inputCode, "Sprint_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString(Uinput.PPSprint());
        }

        if(Objects.equals(inputCode, "Start_IsMouse_PausePlayer")) {
            return CheckMouseButtonToString( Uinput.PPStart());
        }




        // A pad binding saved as "bLd" comes back as "controllerOne bLd".
        if(Objects.equals(inputCode, "Right_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyRight());
        }

        if(Objects.equals(inputCode, "Left_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyLeft());
        }

        if(Objects.equals(inputCode, "Up_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyUp());
        }

        if(Objects.equals(inputCode, "Down_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyDown());
        }

        if(Objects.equals(inputCode, "Fire_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyFire());
        }

        if(Objects.equals(inputCode, "Select_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoySelect());
        }

        if(Objects.equals(inputCode, "Jump_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyJump());
        }

        if(Objects.equals(inputCode, "Inventory_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyInventory());
        }

        if(Objects.equals(inputCode, "Crouch_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyCrouch());
        }

        if(Objects.equals(inputCode, "Sprint_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoySprint());
        }

        if(Objects.equals(inputCode, "Start_IsJoy_PausePlayer")) {
            return CheckJoyButtonToString(Uinput.PPJoyStart());
        }



        return "Unknown Mapping!";
    }

    /**
     * Uses the same two-list lookup as getJoyButtonPausePlayer to prefix the flag name with its
     * pad tag. A name in neither list keeps the empty tag, so the result is the name with a
     * leading space.
     */
    private static String CheckJoyButtonToString(String button) {

        String controllerX = "";
        for(int i = 0; i < ControllerOneButtons.length; i++) {
            if( Objects.equals( ControllerOneButtons[i], button )) {
                controllerX = "controllerOne";
            }
        }

        for(int i = 0; i < ControllerTwoButtons.length; i++) {
            if( Objects.equals( ControllerTwoButtons[i], button )) {
                controllerX = "controllerTwo";
            }
        }

        // Example: "cRd2" is found only in ControllerTwoButtons and returns "controllerTwo cRd2".
        return controllerX + " " + button;
    }

    /**
     * Maps an Input.Buttons value to a label, testing LEFT, RIGHT, MIDDLE, BACK and FORWARD in
     * turn; any other int gives "Unknown!!!!!".
     */
    private static String CheckMouseButtonToString(int num) {

        if( num == Input.Buttons.LEFT) { return "Left Mouse Button";
        } else if( num == Input.Buttons.RIGHT ) { return "Right Mouse Button";
        } else if( num == Input.Buttons.MIDDLE ) { return "Middle Mouse Button";
        } else if( num == Input.Buttons.BACK ) { return "Back Wheel or Button";
        } else if( num == Input.Buttons.FORWARD ) { return "Forward Wheel or Button";
        }else return "Unknown!!!!!";

    }
}
