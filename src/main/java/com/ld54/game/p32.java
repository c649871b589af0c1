/*
 * Acts as the libGDX entry point that owns the SpriteBatch and font the screens draw with through
 * their game reference. It loads saved preferences into Global_2 flags, sets up the default
 * inputs, and picks the first screen from the saved level. Static fields such as Score, Health and
 * Speed hold game-wide values that any screen can read or change. render and resize forward to the
 * current screen through Game.
 */
package com.ld54.game;

import Global.Global_2;

import Level.Hallway;
import Level.LargeRoom;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;

import u.UIDe;
import u.Uinput;

public class p32 extends Game {
    public SpriteBatch batch;
    public BitmapFont font;
    public BitmapFont screenFont;
    /**
     * VW by VH is the virtual 1600 by 900 size that the viewports here and in every screen fit to
     * the window.
     */
    public static final int MW = 1600;
    public static final int MH = 900;
    public static final int VW = 1600;
    public static final int VH = 900;
    public static final int LW = 900;
    public static final int LH = 900;
    public static final int TW = 900;
    public static final int TH = 900;
    public static final int TTW = 900;
    public static final int TTH = 900;
    /**
     * Reset to 0 in create; WinScreen reads it for its score line.
     */
    public static int Score = 0;
    /**
     * Assigned in create, so it is null before the game starts.
     */
    public static Preferences GameSettings;
    public static float Speed = 200f;
    public static int Health = 2000;
    public static int HealthMax = 2000;
    public static int NumberOfHotDogsDestroyed = 0;
    public static int TruckArriveTimer = 1000;
    private OrthographicCamera camera;
    private FitViewport vport;
    private UIDe uIde;

    @Override
    public void create() {

        camera = new OrthographicCamera();
        vport = new FitViewport(VW, VH, camera);
        batch = new SpriteBatch();
        font = new BitmapFont(Gdx.files.internal("p32.fnt"));
        font.setColor(Color.WHITE);
        GameSettings = Gdx.app.getPreferences("P32 Preferences");
        // The Preferences getters return false or 0 for missing keys, so a first run starts
        // unmuted on level 0, the title screen.
        Global_2.SetVolumeToZero = GameSettings.getBoolean("isSoundMuted");
        Global_2.IsMusicPaused = GameSettings.getBoolean("isMusicPaused");
        Global_2.WhatLevel = GameSettings.getInteger("level");
        Uinput.LoadDefaultInputs();
        setuIde(new UIDe());
        Score = 0;
        System.out.println("go, to, COUGH COUGH COUGH, the title SCREEEEEEEEM *cough* screen!!");
        System.out.println("What level: " + Global_2.WhatLevel);
        if (Global_2.WhatLevel == 0) {
            NumberOfHotDogsDestroyed = 0;
            this.setScreen(new TitleScreen(this));
        } else if (Global_2.WhatLevel == 1)
            this.setScreen(new Hallway(this));
        else if (Global_2.WhatLevel == 3)
            this.setScreen(new LargeRoom(this));
    }

    @Override
    public void render() {
        // Game.render calls render on the current screen with the frame delta.
        super.render();
    }

    @Override
    public void resize(int width, int height) {
        // Updates this class's viewport, then lets Game pass the new size on to the current
        // screen.
        vport.update(width, height, true);
        super.resize(width, height);
    }


    @Override
    public void dispose() {
        // Frees only the resources this class created; each screen frees its own audio.
        batch.dispose();
        font.dispose();
    }

    public UIDe getuIde() {
        return uIde;
    }

    public void setuIde(UIDe uIde) {
        this.uIde = uIde;
    }
}
