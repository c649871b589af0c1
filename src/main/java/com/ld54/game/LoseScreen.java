/*
 * Shows the game-over screen. A sentence ending in the given message drops in from above while its
 * font shrinks, followed in turn by the score lines and then, after a short delay, the prompt
 * lines. Each stage ends with a thump and a brief camera shake. render drives this animation every
 * frame through dropTitleLetters unless Global_2's pause flag is on, in which case the PausePerson
 * menu is drawn instead. The input handler set in show steps through pause, key-binding and
 * key-capture flags held in Global_2. Enter or a touch resets p32's health, score and speed and
 * opens the title screen.
 */
package com.ld54.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

public class LoseScreen implements Screen {
	final p32 game;
	private OrthographicCamera camera;
	private Viewport vport;
	private PausePerson pp;
	private Sound enter;
	private Sound enter2;

	private Music chillMusic;

	/**
	 * Camera position captured on the first render; the shake in dropTitleLetters snaps back to
	 * it.
	 */
	private float
			cameraInitX,
			cameraInitY;
	private boolean
			isCameraPositionInitialized;

	/**
	 * Font scales that count down by one per frame: the title from 100, the score lines from a
	 * random 50 to 70.
	 */
	private float
			titleTimerOne = 100,
			titleTimerTwo = MathUtils.random(50f, 70f);
	private boolean
			isTitleLettersDown,
			_isTwo,
			_isThree;
	/**
	 * Frames of camera shake left; each stage landing sets it to 15.
	 */
	private int
			cameraShakeTimer;
	private Sound
			thump,
			sfx_titlescreen;
	/**
	 * Starting font scale of the final prompt lines, counted down like the title scales.
	 */
	private float
			menuItemTimer0 = MathUtils.random(40f, 60f);
	private boolean
			isMenuDone;

	/**
	 * Oscillating factors used in text positions: timer drifts between about 0.648 and 0.67, and
	 * timer2 between 0.5 and 0.501.
	 */
	private float timer = 0.5f;
	private float timer2 = 0.5f;
	private boolean up;
	private boolean up2;

	/**
	 * Title height as a fraction of screen height, starting above the top at 1.502; _rateOfDrop is
	 * the per-frame step, and it grows each frame.
	 */
	private float
			_posY = 1.502f,
			_posYS = 0.001f,
			_rateOfDrop = 0.001f;
	/**
	 * Frames to wait after the score lines land before the prompt lines appear.
	 */
	private int
			_isDelayTimer = MathUtils.random(40, 60);
	private boolean
			_isDelay;
	private String
			message;

	/**
	 * _message completes the sentence "At least you know how ..." that is drawn as the title.
	 */
	public LoseScreen(final p32 game, String _message){
		this.game = game;

		camera = new OrthographicCamera();
		vport = new FitViewport(p32.VW, p32.VH, camera);
		sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/annoucement.ogg"));

		// The pause person is placed from the window size at construction time, 210 left of centre
		// and 235 below the top.
		pp  = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235f);
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/p32MusicNoMenu.ogg"));
		chillMusic.setLooping(true);
		thump = Gdx.audio.newSound(Gdx.files.internal("sfx/thump2.ogg"));

		message = _message;
	}

	@Override
	public void show() {
		if(!Global_2.SetVolumeToZero)
			sfx_titlescreen.play();

		// Escape is tested from the outermost state inward: when not paused it pauses; during key
		// capture it cancels only the capture; on the key-bindings page it leaves that page;
		// otherwise it unpauses. Each press therefore backs out one level.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keyCode){
				if(keyCode == Keys.ESCAPE && !Global_2.IsPaused)
				{
					if(!Global_2.SetVolumeToZero)
						enter.play(2);
					Global_2.IsPaused = true;
				}
				else if (keyCode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey){
					if(!Global_2.SetVolumeToZero)
						enter2.play(2);
					Global_2.IsSetKey = false;
				}
				else if (keyCode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings){
					if(!Global_2.SetVolumeToZero)
						enter2.play(2);
					Global_2.IsKeyBindings = false;
					pp.IsSwitchingToKeyBindings = true;
				}
				else if(keyCode == Keys.ESCAPE && Global_2.IsPaused) { // unpause it
					if(!Global_2.SetVolumeToZero)
						enter2.play(2);
					Global_2.IsPaused = false;
				}
				else if ((keyCode == Keys.ENTER || Gdx.input.isTouched()) && !Global_2.IsPaused){
					p32.Health = 200;
					p32.Score = 0;
					p32.Speed = 100f;
					dispose();
					ScreenUtils.clear(0, 0, 0, 1);
					Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
					System.out.println("we are ready to go to the titlescreen!!");
					game.setScreen(new TitleScreen(game));
				}
				// This runs after the Escape chain, so an Escape that cancelled key capture has
				// already cleared IsSetKey and is not stored as the new binding. Any other key
				// pressed during capture is stored.
				if(Global_2.IsSetKey && Global_2.IsPaused){
					Global_2.KeycodeSet = keyCode;
				}
				return true;
			}

			@Override
			public boolean touchDown(int x, int y, int pointer, int button){
				// During key capture the mouse button number goes into the same KeycodeSet that
				// holds key codes.
				if(Global_2.IsSetKey){
					Global_2.KeycodeSet = button;
				}
				else if(!Global_2.IsPaused){
					// Otherwise a touch outside the pause menu acts as Enter.
					keyDown(Keys.ENTER);
				}
				return true;
			}
		});

		// Music starts at 70% volume unless the shared music-pause flag is set.
		chillMusic.setVolume(0.7f);
		if(!Global_2.IsMusicPaused){
			chillMusic.play();
		}
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.setProjectionMatrix(camera.combined);
		// This runs before any shake can move the camera, because the first shake starts only
		// after the title lands.
		if(!isCameraPositionInitialized){ // lets set the initialized values of the camera's position
			cameraInitX = camera.position.x;
			cameraInitY = camera.position.y;
			isCameraPositionInitialized = true;
		}

		game.batch.begin();
		// While paused, the title animation, its timers and the shake all stand still because
		// dropTitleLetters is not called.
		if(Global_2.IsPaused) {
			pp.RenderEntirePauseMenu(delta, game, game.font, chillMusic, camera);
		}
		else {
			dropTitleLetters(camera);
			game.batch.end();

			// timer starts at 0.5, below its 0.648 floor, so it first climbs by a random 0.0005 to
			// 0.001 per frame. That takes roughly 230 frames to reach 0.67, after which it bounces
			// between the two bounds.
			if(timer <= 0.648f)
				up = true;
			if(up)
				timer += MathUtils.random(0.001f, 0.0005f);
			else
				timer -= MathUtils.random(0.001f, 0.0005f);
			if(timer >= 0.67f)
				up = false;

			// timer2 swings within a 0.001 band above 0.5. In a 720-pixel-high window, the "Press
			// Enter To Start" line it positions moves by less than half a pixel.
			if(timer2 <= 0.5f)
				up2 = true;
			if(up2)
				timer2 += MathUtils.random(0.0001f, 0.0005f);
			else
				timer2 -= MathUtils.random(0.0001f, 0.0005f);
			if(timer2 >= 0.501f)
				up2 = false;

			// This disposes this screen's sounds and music, then replaces it with a new LoseScreen
			// carrying a fixed message.
			if(Gdx.input.isKeyJustPressed(Keys.Q)){ // restarts this screen
				System.out.println("\r\r\r\r\r\r\r");
				dispose();
				game.setScreen(new LoseScreen(game, "ok, why did you restart this?"));
			}
		}
	}

	/**
	 * Draws and advances one frame of the staged intro, so it must be called between the batch's
	 * begin and end. Stages unlock in order through _isTwo, _isThree, _isDelay and isMenuDone,
	 * each set once its font scale reaches the end value.
	 */
	public void dropTitleLetters(OrthographicCamera camera){
		if(!isTitleLettersDown) {

			float _targetWidth = 750;
			float _endPosY = 0.902f;
			float _endPosYS = 0.91f;
			float _endScale = 3.0f;
			float _endMenuScale = 1.0f;
			int _halign = 0;
			boolean _wrap = true;
			float _o = 0.0f;

			// A red copy drawn over a firebrick copy offset by 0.003 of the screen width gives the
			// title a shadow. The scale shrinks by one per frame from 100 and reaches 3 after 97
			// frames.
			game.font.getData().setScale(titleTimerOne);
			game.font.setColor(Color.FIREBRICK);
			game.font.draw(
					game.batch,
					"At least you know how " + message,
					Gdx.graphics.getWidth() * 0.207f,
					Gdx.graphics.getHeight() * _posY - _o,
					_targetWidth,
					_halign,
					_wrap);
			game.font.setColor(Color.RED);
			game.font.draw(
					game.batch,
					"At least you know how " + message,
					Gdx.graphics.getWidth() * 0.21f,
					Gdx.graphics.getHeight() * _posY - _o,
					_targetWidth,
					_halign,
					_wrap);
			game.font.getData().setScale(1f); // set it back to 1 by default
			titleTimerOne--; // count this down by one per frame
			if (titleTimerOne <= _endScale) {
				titleTimerOne = _endScale;
				// The !_isTwo test fires the thump and shake only on the landing frame, not on
				// every later frame clamped at 3.
				if (!_isTwo) {
					cameraShakeTimer = 15;
					if(!Global_2.SetVolumeToZero)
					 thump.play();
				}
				_isTwo = true; // set it to true
			}

			// The drop step starts at 0.001 of screen height and grows by 0.0001 each frame up to
			// 0.01, so the title falls from 1.502 to 0.902 in about 100 frames. An overshoot below
			// 0.902 is clamped on the next frame.
			if (_posY <= _endPosY) {
				_posY = _endPosY;
			}
			if (_posY > _endPosY) {
				_posY -= _rateOfDrop;
			}
			if (_posYS >= _endPosYS) {
				_posYS = _endPosYS;
			}
			if (_posYS < _endPosYS) {
				_posYS += _rateOfDrop;
			}
			if (_rateOfDrop >= 0.01f) {
				_rateOfDrop = 0.01f;
			} else {
				_rateOfDrop += 0.0001f;
			}

			if(_isTwo) {
				// This scale is shared by the three red score lines and the red copy of the
				// prompt; once the countdown ends they settle at 1.02.
				if (titleTimerTwo > _endMenuScale) {
					game.font.getData().setScale(titleTimerTwo);
				} else {
					game.font.getData().setScale(1.02f);
				}
				game.font.setColor(Color.RED);
				game.font.draw(
						game.batch,"Score: " + p32.Score,
						Gdx.graphics.getWidth() * (0.1f + 0.001f) - _o,
						Gdx.graphics.getHeight() * 0.401f, _targetWidth, _halign, _wrap);
				game.font.draw(
						game.batch,"your score... HA! :(",
						Gdx.graphics.getWidth() * (0.34f + 0.001f) - _o,
						Gdx.graphics.getHeight() * 0.401f, _targetWidth, _halign, _wrap);
				game.font.draw(
						game.batch,"Just, try again",
						Gdx.graphics.getWidth() * (0.44f + 0.001f) - _o,
						Gdx.graphics.getHeight() * 0.101f, _targetWidth, _halign, _wrap);
				game.font.setColor(Color.RED);
				// Prompt height follows timer2: at 0.5 it sits at 0.5 / 2 × 1.201, about 0.30 of
				// the screen height.
				game.font.draw(game.batch, "Press Enter To Start", Gdx.graphics.getWidth() * (0.15f + 0.001f) - _o, Gdx.graphics.getHeight() * timer2 / 2 * 1.201f, _targetWidth, _halign, _wrap);
				// The red copy drawn at 1.02 sits behind the green copy at 1.0, so once both land
				// the red shows as a rim.
				if (titleTimerTwo > _endMenuScale) {
					game.font.getData().setScale(titleTimerTwo);
				} else {
					game.font.getData().setScale(1f);
				}
				game.font.setColor(Color.GREEN);
				game.font.draw(game.batch, "Press Enter To Start", Gdx.graphics.getWidth() * 0.15f - _o, Gdx.graphics.getHeight() * timer2 / 2 * 1.2f, _targetWidth, _halign, _wrap);
				game.font.getData().setScale(1f); // set it back to 1 by default
				titleTimerTwo--; // count this down by one per frame
				if(titleTimerTwo <= _endMenuScale){
					titleTimerTwo = _endMenuScale;
					if(!_isThree) {
						cameraShakeTimer = 15;
						if(!Global_2.SetVolumeToZero)
							thump.play();
					}
					_isThree = true;
				}
			}

			// With a delay of 50, _isDelay turns on 51 frames after the score lines land, because
			// the count has to go below zero.
			if(_isThree && _isDelayTimer >= 0) // just a delay for the menu items
				_isDelayTimer--; // count this down by one per frame
			if(_isThree && _isDelayTimer < 0)
				_isDelay = true; // this starts showing the menu items

			if(_isThree && _isDelay) {
				if (menuItemTimer0 > _endMenuScale) {
					game.font.getData().setScale(menuItemTimer0);
				} else {
					game.font.getData().setScale(1.02f);
				}
				game.font.setColor(Color.MAROON);
				// The maroon copy follows timer2 and the forest copy follows timer, so the two
				// drift independently of each other.
				game.font.draw(game.batch,"PRESS ENTER,      ...      please.",Gdx.graphics.getWidth() * timer2 / 4 * 0.466f,Gdx.graphics.getHeight() * timer2 / 2 * 0.79f);
				if (menuItemTimer0 > _endMenuScale) {
					game.font.getData().setScale(menuItemTimer0);
				} else {
					game.font.getData().setScale(1.0f);
				}
				game.font.setColor(Color.FOREST);
				game.font.draw(game.batch,"PRESS ENTER,      ...      please.",Gdx.graphics.getWidth() * timer / 4 * 0.383f,Gdx.graphics.getHeight() * timer / 2 * 0.6f);
				game.font.getData().setScale(1f); // set it back to 1 by default
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch,"this text looks like Clouds oooo",Gdx.graphics.getWidth() * 0.1f - 520,Gdx.graphics.getHeight() * 0.101f - 50, 750, 0, true);
				menuItemTimer0--; // count this down by one per frame
				if(menuItemTimer0 <= _endMenuScale){
					menuItemTimer0 = _endMenuScale;
					if(!isMenuDone){
						cameraShakeTimer = 15;
						if(!Global_2.SetVolumeToZero)
							thump.play();
					}
					isMenuDone = true;
				}
			}

			// While the timer is positive, UsefulMethods.MoveCameraAroundRandomly moves the camera
			// each frame, for 15 frames per landing. Afterwards the camera is put back every frame
			// at the position captured on the first render.
			if(cameraShakeTimer > 0){
				UsefulMethods.MoveCameraAroundRandomly(camera, 1,1);
				camera.update();
				cameraShakeTimer--;
			}
			else {
				camera.position.x = cameraInitX;
				camera.position.y = cameraInitY;
				camera.update();
			}
		}
	}

	@Override
	public void hide() {
		// Clearing the processor stops the anonymous handler from acting on this screen after it
		// has been replaced.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resize(int width, int height) {
		// Centres the camera on the p32.VW by p32.VH world for the new window size.
		vport.update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Frees every sound and the music this screen loaded; the Enter and Q paths call it before
		// switching screens.
		sfx_titlescreen.dispose();
		enter.dispose();
		enter2.dispose();
		thump.dispose();
		chillMusic.dispose();
	}
}
