/*
 * Shows the victory screen: the passed-in message drops in from above while shrinking from a huge
 * font scale, then the score and a return prompt shrink into place, and after a short delay a
 * bobbing "PRESS ENTER" prompt appears. Each stage that lands plays a thump and shakes the camera
 * for a few frames. The input adapter set in show drives the shared pause and key-binding flags in
 * Global_2. Enter or a touch while unpaused releases this screen's audio and switches to
 * TitleScreen. render either hands drawing to the pause menu, which freezes the animation, or
 * advances the stages and the two bobbing timers.
 */
package com.ld54.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.PausePerson;

import u.UsefulMethods;

public class WinScreen implements Screen
{

    /**
     * Supplies the shared batch and font used for every draw here, and the setScreen call used to
     * leave.
     */
    final p32 game;
    private OrthographicCamera camera;
    private Viewport vport;
    private PausePerson pp;
    private Sound enter;
    private Sound enter2;
    private Music chillMusic;
    private float cameraInitX;
    private float cameraInitY;
    private boolean isCameraPositionInitialized;
    /**
     * Font scale of the message. It starts at 100 and drops by 1 per frame to a floor of 4.5, so
     * the message lands after about 96 unpaused frames.
     */
    private float titleTimerOne = 100;
    /**
     * Starting font scale of the score and prompt lines. It counts down by 1 per frame to 1 once
     * the message has landed.
     */
    private float titleTimerTwo = MathUtils.random(50f, 70f);
    private boolean isTitleLettersDown;
    private boolean _isTwo;
    private boolean _isThree;
    /**
     * Frames of camera shake left; each stage sets it to 15 when it lands.
     */
    private int cameraShakeTimer;
    private Sound thump;
    private Sound sfx_titlescreen;
    private float menuItemTimer0 = MathUtils.random(40f, 60f);
    private boolean isMenuDone;
    /**
     * timer and timer2 are bobbing multipliers used as fractions of the screen size in the prompt
     * positions. render moves them up and down in small random steps.
     */
    private float timer = .7f;
    private float timer2 = .8f;
    private boolean up;
    private boolean up2;
    /**
     * Message height as a fraction of screen height. It starts above the top and falls to 1.
     */
    private float _posY = 1.502f;
    private float _posYS = .001f;
    /**
     * Per-frame step for _posY and _posYS. It grows by .0001 each frame and is capped at .01.
     */
    private float _rateOfDrop = .001f;
    /**
     * Frames to wait after the third stage lands before "PRESS ENTER" is drawn.
     */
    private int _isDelayTimer = MathUtils.random(40,60);
    private boolean _isDelay;
    private String message;

    public WinScreen(final p32 game, String _message)
    {
        this.game = game;
        camera = new OrthographicCamera();
        vport = new FitViewport(p32.VW, p32.VH, camera);
        sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/timeClicking.ogg"));
        // Placed from the window size at construction; resize does not move it.
        pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210,
            Gdx.graphics.getHeight() - 235f);
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/p32Music.ogg"));
        chillMusic.setLooping(true);
        thump = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        message = _message;

    }

    @Override
    public void show()
    {
        // SetVolumeToZero gates every sound effect here, while the music is gated separately by
        // IsMusicPaused.
        if(!Global_2.SetVolumeToZero)
            sfx_titlescreen.play();
        Gdx.input.setInputProcessor(new InputAdapter()
        {
            @Override
            public boolean keyDown(int keyCode)
            {
                // The Escape branches are ordered from the innermost menu state outward, so one
                // press backs out only one level: set-key mode, then key bindings, then the pause
                // itself.
                if(keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused)
                {
                    if(!Global_2.SetVolumeToZero)
                        enter.play(2);
                    Global_2.IsPaused = true;
                }
                else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey)
                {
                    if(!Global_2.SetVolumeToZero)
                        enter2.play(2);
                    // Clearing IsSetKey here makes the check below fail, so Escape cancels binding
                    // instead of being stored as the new key.
                    Global_2.IsSetKey = false;
                }
                else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings)
                {
                    if(!Global_2.SetVolumeToZero)
                        enter2.play(2);
                    Global_2.IsKeyBindings = false;
                    pp.IsSwitchingToKeyBindings = true;
                }
                else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused)
                {
                    if(!Global_2.SetVolumeToZero)
                        enter2.play(2);
                    Global_2.IsPaused = false;
                }
                else if((keyCode == Input.Keys.ENTER || Gdx.input.isTouched()) && !Global_2.IsPaused)
                {
                    // Game.setScreen only calls hide on the old screen, so its sounds and music
                    // must be freed here first.
                    dispose();
                    ScreenUtils.clear(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    game.setScreen(new TitleScreen(game));
                }
                // While the pause menu waits for a key, every pressed key code is stored in the
                // shared global for the binding.
                if(Global_2.IsSetKey && Global_2.IsPaused)
                    Global_2.KeycodeSet = keyCode;
                return true;
            }

            @Override
            public boolean touchDown(int x, int y, int pointer, int button)
            {
                // Stores the mouse button index, not a key code, and unlike keyDown it does not
                // check the pause state. Otherwise a touch outside the pause menu acts as Enter.
                if(Global_2.IsSetKey)
                    Global_2.KeycodeSet = button;
                else if(!Global_2.IsPaused)
                    keyDown(Input.Keys.ENTER);
                return true;
            }
        });
        chillMusic.setVolume(.7f);
        if(!Global_2.IsMusicPaused)
            chillMusic.play();
    }

    @Override
    public void render(float delta)
    {
        ScreenUtils.clear(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.setProjectionMatrix(camera.combined);
        // The start position is captured on the first frame rather than in the constructor because
        // resize, which libGDX calls after show, recenters the camera. The shake code returns to
        // this centered spot.
        if(!isCameraPositionInitialized)
        {
            cameraInitX = camera.position.x;
            cameraInitY = camera.position.y;
            isCameraPositionInitialized = true;
        }
        game.batch.begin();
        // While paused, dropTitleLetters is skipped, so no stage timer advances and the animation
        // resumes where it stopped.
        if(Global_2.IsPaused)
            pp.RenderEntirePauseMenu(delta, game, game.font, chillMusic, camera);
        else
        {
            dropTitleLetters(camera);
            game.batch.end();
            // timer starts at .7 and falls until it is at or below .648, then rises until it is at
            // or above .67. timer2 does the same between .5 and .501 from a start of .8.
            if(timer <= .648f)
                up = true;
            if(up)
                timer += MathUtils.random(.001f, .0005f);
            else
                timer -= MathUtils.random(.001f, .0005f);
            if(timer >= .67f)
                up = false;
            if(timer2 <= .5f)
                up2 = true;
            if(up2)
                timer2 += MathUtils.random(.0001f, .0005f);
            else
                timer2 -= MathUtils.random(.0001f, .0005f);
            if(timer2 >= .501f)
                up2 = false;
            // Q disposes this screen's audio and builds a fresh WinScreen, whose stages start
            // again from scale 100.
            if(Gdx.input.isKeyJustPressed(Input.Keys.Q))
            {
                System.out.println("\r\r\r\r\r\r\r");
                dispose();
                game.setScreen(new WinScreen(game, "you restarted the win screen?"));
            }
        }
    }

    /**
     * Runs one animation frame. Stage one draws the message and subtitle, stage two (_isTwo) draws
     * the score and return prompt, and stage three plus the delay draws "PRESS ENTER". Each stage
     * shrinks its own scale by 1 per frame, and the shake or camera restore runs at the end.
     */
    public void dropTitleLetters(OrthographicCamera camera)
    {
        if(!isTitleLettersDown)
        {
            float _targetWidth = 1850f;
            int _halign = 0;
            boolean _wrap = true;
            float _endPosY = 1;
            float _endPosYS = .8f;
            float _endScale = 4.5f;
            float _endMenuScale = 1;
            float _o = 1000f;
            game.font.getData().setScale(titleTimerOne);
            game.font.setColor(Color.FOREST);
            // The forest-green copy is drawn slightly left and 2 pixels lower than the green copy
            // on top of it, which gives the message a shadow.
            game.font.draw(game.batch, "!" + message,
                Gdx.graphics.getWidth() * .12f - (3 * 200f),
                Gdx.graphics.getHeight() * _posY + 2 - 3 * 50, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.GREEN);
            game.font.draw(game.batch, "!" + message,
                Gdx.graphics.getWidth() * .122f - (3 * 200f),
                Gdx.graphics.getHeight() * _posY + 4 - 3 * 50, _targetWidth, _halign, _wrap);
            // The subtitle keeps a fixed scale of 3 but uses _posY, so it falls together with the
            // message.
            game.font.getData().setScale(3);
            game.font.setColor(Color.GREEN);
            game.font.draw(game.batch, "CONGRATULATIONING.",
                Gdx.graphics.getWidth() * .122f - 500f,
                Gdx.graphics.getHeight() * _posY + 4 - 3 * 160, _targetWidth, _halign, _wrap);
            game.font.getData().setScale(1);
            titleTimerOne -= 1;
            // The _isTwo guard makes the thump and shake fire only on the first frame the floor is
            // reached.
            if(titleTimerOne <= _endScale)
            {
                titleTimerOne = _endScale;
                if(!_isTwo)
                {
                    cameraShakeTimer = 3 * 5;
                    if(!Global_2.SetVolumeToZero)
                        thump.play();
                }
                _isTwo = true;
            }
            // Trace: the step grows from .001 and reaches the .01 cap after 90 frames, which have
            // dropped _posY by about .49. Two more frames at .01 take it just below 1, and the
            // next frame clamps it to 1, about 93 frames in all.
            if(_posY <= _endPosY)
            {
                _posY = _endPosY;
            }
            if(_posY > _endPosY)
            {
                _posY -= _rateOfDrop;
            }
            if(_posYS >= _endPosYS)
            {
                _posYS = _endPosYS;
            }
            if(_posYS < _endPosYS)
            {
                _posYS += _rateOfDrop;
            }
            if(_rateOfDrop >= .01f)
            {
                _rateOfDrop = .01f;
            }
            else
            {
                _rateOfDrop += .0001f;
            }
            if(_isTwo)
            {
                // Once shrinking ends, the blue shadow stays at 1.02 while the white copy is at 1,
                // leaving a slight blue rim.
                if(titleTimerTwo > _endMenuScale)
                    game.font.getData().setScale(titleTimerTwo);
                else
                    game.font.getData().setScale(1.02f);
                game.font.setColor(Color.BLUE);
                game.font.draw(game.batch, "Score: " + p32.Score,
                    Gdx.graphics.getWidth() * .201f - _o,
                    Gdx.graphics.getHeight() * .351f, _targetWidth, _halign, _wrap);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Score: " + p32.Score,
                    Gdx.graphics.getWidth() * .201f - _o,
                    Gdx.graphics.getHeight() * .353f, _targetWidth, _halign, _wrap);
                game.font.draw(game.batch, "Yo Ho Ho He He! :D",
                    Gdx.graphics.getWidth() * .491f - _o,
                    Gdx.graphics.getHeight() * .101f, _targetWidth, _halign, _wrap);
                game.font.setColor(Color.GRAY);
                // Example: with a height of 900 and timer2 near .5, y = 900 × .5 / 2 × 1.201 ≈
                // 270.
                game.font.draw(game.batch, "Press Enter To go Back To the Main Menu",
                    Gdx.graphics.getWidth() * .151f - _o,
                    Gdx.graphics.getHeight() * timer2 / 2 * 1.201f, _targetWidth, _halign, _wrap);
                if(titleTimerTwo > _endMenuScale)
                    game.font.getData().setScale(titleTimerTwo);
                else
                    game.font.getData().setScale(1);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Press Enter To go Back To the Main Menu",
                    Gdx.graphics.getWidth() * .15f - _o,
                    Gdx.graphics.getHeight() * timer2 / 2 * 1.2f, _targetWidth, _halign, _wrap);
                game.font.getData().setScale(1);
                titleTimerTwo -= 1;
                if(titleTimerTwo <= _endMenuScale)
                {
                    titleTimerTwo = _endMenuScale;
                    if(!_isThree)
                    {
                        cameraShakeTimer = 3 * 5;
                        if(!Global_2.SetVolumeToZero)
                            thump.play();
                    }
                    _isThree = true;
                }
            }
            // The counter runs down to -1, so the prompt appears about 41 to 61 frames after the
            // third stage lands.
            if(_isThree && _isDelayTimer >= 0)
                _isDelayTimer--;
            if(_isThree && _isDelayTimer < 0)
                _isDelay = true;
            if(_isThree && _isDelay)
            {
                if(menuItemTimer0 > _endMenuScale)
                    game.font.getData().setScale(menuItemTimer0);
                else
                    game.font.getData().setScale(1.02f);
                game.font.setColor(Color.WHITE);
                // The white shadow follows timer2 and the lime copy follows timer, so the two
                // layers of "PRESS ENTER" drift against each other.
                game.font.draw(game.batch, "PRESS ENTER",
                    Gdx.graphics.getWidth() * timer2 / 2 * .266f,
                    Gdx.graphics.getHeight() * timer2 / 2 * .79f);
                if(menuItemTimer0 > _endMenuScale)
                    game.font.getData().setScale(menuItemTimer0);
                else
                    game.font.getData().setScale(1);
                game.font.setColor(Color.LIME);
                game.font.draw(game.batch, "PRESS ENTER",
                    Gdx.graphics.getWidth() * timer / 2 * .217f,
                    Gdx.graphics.getHeight() * timer / 2 * .6f);
                game.font.getData().setScale(1);
                menuItemTimer0 -= 1;
                if(menuItemTimer0 <= _endMenuScale)
                {
                    menuItemTimer0 = _endMenuScale;
                    if(!isMenuDone)
                    {
                        cameraShakeTimer = 3 * 5;
                        if(!Global_2.SetVolumeToZero)
                            thump.play();
                    }
                    isMenuDone = true;
                }
            }
            // The shake lasts 15 frames. The else branch then pins the camera back to the captured
            // start on every later frame.
            if(cameraShakeTimer > 0)
            {
                UsefulMethods.MoveCameraAroundRandomly(camera, 1, 1);
                camera.update();
                cameraShakeTimer--;
            }
            else
            {
                camera.position.x = cameraInitX;
                camera.position.y = cameraInitY;
                camera.update();
            }
        }
    }

    @Override
    public void hide()
    {
        // Detaching the adapter stops this screen's handler from reacting once another screen is
        // shown.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void pause()
    {
    }

    @Override
    public void resize(int width, int height)
    {
        // Passing true recenters the camera on the 1600 by 900 virtual area.
        vport.update(width, height, true);
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void dispose()
    {
        // These are the only disposals here; the batch and font belong to p32 and must stay alive
        // for the next screen.
        sfx_titlescreen.dispose();
        enter.dispose();
        enter2.dispose();
        thump.dispose();
        chillMusic.dispose();
    }

}
