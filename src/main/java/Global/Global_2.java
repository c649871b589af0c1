package Global;

import com.badlogic.gdx.math.Rectangle;

/**
 * State shared by every screen: the pause menu's flags, the key being bound, the level and the
 * player's rectangle.
 */
public class Global_2 {
    public static boolean SetVolumeToZero;
    public static boolean IsMusicPaused;
    public static boolean IsPaused;
    public static boolean IsKeyBindings;
    public static boolean IsSetKey;
    public static int KeycodeSet;
    public static int WhatLevel;
    public static Rectangle PlayerRect;
}
