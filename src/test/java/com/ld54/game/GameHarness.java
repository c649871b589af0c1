/*
 * Gives each test a headless run of p32 driven one frame at a time on the test thread.
 * startBackend builds the backend once, freshRun clears saved preferences and the shared statics
 * before every test, and start builds a new game. Tests then feed input through TestInput and
 * advance with frames, tap or until. frames clears the just-pressed sets after each render, so a
 * press counts as just pressed for one frame only; field reads private members by reflection for
 * assertions.
 */
package com.ld54.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import Global.Global_2;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntSet;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs p32 under the headless backend, frame by frame on the test thread. Only GL20 is a mock,
 * which answers that shaders and programs compile; Gdx.input is a TestInput; the window is 1600
 * by 900. The stand-in pad from stubs/ is present.
 */
public abstract class GameHarness {
    protected static TestInput input;
    protected p32 game;

    @BeforeAll
    static void startBackend() {
        // Gdx.app is static, so later test classes reuse the backend the first one built instead
        // of making a second application.
        if (Gdx.app != null) {
            return;
        }
        // Must be set before Controllers is first asked for pads, so the named manager class
        // supplies them.
        Controllers.preferredManager = "stubs.StandInControllerManager";
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the backend's own loop from calling render, leaving every frame to
        // the frames helper.
        config.updatesPerSecond = -1;
        config.preferencesDirectory = ".prefs-p32-tests/";
        // The empty adapter only brings up Gdx.app, files and preferences; the game itself is made
        // by start.
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Stub-only mock: every GL call does nothing and returns defaults except the answers set
        // up below.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writing 1 into the status buffer reports a successful compile and link, so shader
        // programs built by the game, such as a SpriteBatch's, do not fail.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 1600; }
            @Override public int getHeight() { return 900; }
            @Override public int getBackBufferWidth() { return 1600; }
            @Override public int getBackBufferHeight() { return 900; }
            // A fixed delta makes timers advance by the same amount on every run.
            @Override public float getDeltaTime() { return 1 / 60f; }
        };
    }

    @BeforeEach
    void freshRun() {
        // Seeding makes MathUtils.random sequences, such as the camera shake in UsefulMethods,
        // repeat in every test.
        MathUtils.random.setSeed(32);
        // Clearing and flushing the saved preferences means each start reads default bindings and
        // level.
        Gdx.app.getPreferences("P32 Preferences").clear();
        Gdx.app.getPreferences("P32 Preferences").flush();
        input = new TestInput();
        Gdx.input = input;
        // These statics outlive a game, so a test that paused or left capture running would
        // otherwise leak into the next.
        Global_2.IsPaused = Global_2.IsKeyBindings = Global_2.IsSetKey = false;
        p32.Health = p32.HealthMax = 2000;
        p32.NumberOfHotDogsDestroyed = 0;
        p32.TruckArriveTimer = 1000;
    }

    /** A new start of the game, as the launcher makes it. */
    protected p32 start() {
        game = new p32();
        // The backend does not call create or resize for this game, so start does both by hand.
        game.create();
        game.resize(1600, 900);
        return game;
    }

    protected void frames(int n) {
        for (int i = 0; i < n; i++) {
            game.render();
            // Only the just-pressed sets are cleared; held keys and buttons stay down until
            // released.
            input.endFrame();
        }
    }

    protected Screen screen() {
        return game.getScreen();
    }

    protected void tap(int key) {
        // Two frames per tap: the first sees the key just pressed, the second sees it up again.
        input.press(key);
        frames(1);
        input.release(key);
        frames(1);
    }

    /** A start with the saved level set, loaded. */
    protected void startAtLevel(int level) {
        // Written before start so the new game reads the level when it is created.
        Gdx.app.getPreferences("P32 Preferences").putInteger("level", level);
        start();
        until("isEverythingLoaded", 50);
    }

    /** From the title into PrisonCell, loaded and past its intro. */
    protected PrisonCell enterPrisonCell() {
        start();
        frames(1);
        tap(Keys.SPACE);
        until("isEverythingLoaded", 50);
        // Enter dismisses the cell's intro once everything has loaded.
        tap(Keys.ENTER);
        return (PrisonCell) screen();
    }

    /** Frames until the screen's private flag turns true, at most limit. */
    protected void until(String flag, int limit) {
        // The flag is read before each frame; the loop stops as soon as it is true, or after limit
        // frames with no failure, so callers assert the outcome themselves.
        for (int i = 0; i < limit && !(Boolean) field(screen(), flag); i++) {
            frames(1);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field turns into a test failure.
            throw new AssertionError(e);
        }
    }

    /** Holds pressed keys and buttons; events reach the screen's processor as they would. */
    public static class TestInput extends MockInput {
        private final IntSet keys = new IntSet(), justKeys = new IntSet();
        private final IntSet buttons = new IntSet(), justButtons = new IntSet();
        private InputProcessor processor;
        public int x, y;

        public void press(int key) {
            keys.add(key);
            justKeys.add(key);
            // Events reach the processor at once, between frames, not during render.
            if (processor != null) processor.keyDown(key);
        }

        public void release(int key) {
            keys.remove(key);
            if (processor != null) processor.keyUp(key);
        }

        public void click(int button) {
            buttons.add(button);
            justButtons.add(button);
            // The click is reported as pointer 0 at the current x and y.
            if (processor != null) processor.touchDown(x, y, 0, button);
        }

        public void releaseButton(int button) {
            buttons.remove(button);
            if (processor != null) processor.touchUp(x, y, 0, button);
        }

        void endFrame() {
            justKeys.clear();
            justButtons.clear();
        }

        /**
         * ANY_KEY asks whether any key at all is held or just pressed.
         */
        @Override public boolean isKeyPressed(int key) { return key == Keys.ANY_KEY ? keys.size > 0 : keys.contains(key); }
        @Override public boolean isKeyJustPressed(int key) { return key == Keys.ANY_KEY ? justKeys.size > 0 : justKeys.contains(key); }
        @Override public boolean isButtonPressed(int button) { return buttons.contains(button); }
        @Override public boolean isButtonJustPressed(int button) { return justButtons.contains(button); }
        @Override public int getX() { return x; }
        @Override public int getY() { return y; }
        @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
        @Override public InputProcessor getInputProcessor() { return processor; }
    }
}
