/*
 * Opens a desktop window titled p32, sized by p32.MW and p32.MH, and runs a new p32 game in it.
 */
package com.ld54.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("p32");
        config.setWindowedMode(p32.MW, p32.MH);
        new Lwjgl3Application(new p32(), config);
    }
}
