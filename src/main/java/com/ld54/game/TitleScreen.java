/*
 * Runs the game's animated title screen on libGDX: the title zooms and slides into place, then
 * orbiting copies and a "Press SPACE To Start" prompt appear, then a credit line, with a camera
 * shake and a thump at the end of each of the three stages. render() advances the counters and
 * calls dropTitleLetters each frame while Global_2.IsPaused is false; while it is true, drawing
 * goes to PausePerson instead. The key handler installed in show() toggles that shared pause flag,
 * backs out of key-binding menus, or on SPACE resets p32's run state and switches to PrisonCell.
 * The constructor creates the audio, and dispose() releases it.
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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.PausePerson;

import u.UsefulMethods;

public class TitleScreen implements Screen {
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
	 * Both start as random font scales and shrink by one per frame down to their end scale, so a
	 * titleTimerOne of 42 reaches 3 after 39 frames.
	 */
	private float titleTimerOne = MathUtils.random(40f, 45f), titleTimerTwo = MathUtils.random(50f, 70f);
	
	private boolean isTitleLettersDown;
	
	/**
	 * Stage flags: _isTwo is set when the first title zoom ends and unlocks the second stage, and
	 * _isThree is set when the second zoom ends and unlocks the credit delay.
	 */
	private boolean _isTwo, _isThree;
	
	/**
	 * Frames of camera shake left; each stage end sets it to 15 once.
	 */
	private int cameraShakeTimer;
	
	private Sound thump, sfx_titlescreen;

	private float menuItemTimer0 = MathUtils.random(4.0f, 15.0f);

	private boolean isMenuDone;

	/**
	 * timer2 rises while at or below 0.5 and falls once at or above 0.501, so it hovers near 0.5
	 * and gives the green title and the start prompt a slight drift; timer climbs from 0.02 and
	 * then bounces between about 0.648 and 0.67.
	 */
	private float timer = 0.02f, timer2 = 0.2f;

	private boolean up, up2;

	/**
	 * _posYS is the brown title's height as a fraction of the window and climbs 0.01 per frame
	 * from 0.01 to 0.9, about 89 frames.
	 */
	private float _posY = 0.502f, _posYS = 0.01f, _rateOfDrop = 0.01f;
	/**
	 * Random number of frames, from 5 to 20, to wait after the second stage before the credit
	 * appears.
	 */
	private int _isDelayTimer = MathUtils.random(5, 20);
	private boolean _isDelay;

	/**
	 * The six angles start 60 degrees apart, so the six orbiting title copies form an evenly
	 * spaced ring.
	 */
	private float angle = 1 * MathUtils.degRad, widthX, heightY;

	private float angle2 = 60 * MathUtils.degRad, widthX2, heightY2;

	private float angle3 = 120 * MathUtils.degRad, widthX3, heightY3;

	private float angle4 = 180 * MathUtils.degRad, widthX4, heightY4;

	private float angle5 = 240 * MathUtils.degRad, widthX5, heightY5;

	private float angle6 = 300 * MathUtils.degRad, widthX6, heightY6;
	
	/**
	 * Orbit radii: _X loses 2 and _Y loses 1 per frame and each resets to 500 after going
	 * negative, so the ring shrinks and pops back out; _X cycles about every 251 frames and _Y
	 * about every 501.
	 */
	private int _X = 500, _Y = 500;

	public TitleScreen(final p32 game) {

		this.game = game;

		camera = new OrthographicCamera();
		vport = new FitViewport(p32.VW, p32.VH, camera);
		
		sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
		
		// The pause menu is placed from the window size at the moment this screen is built.
		pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235f);

		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));

		chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/p32Music.ogg"));		
		chillMusic.setLooping(true);
		
		thump = Gdx.audio.newSound(Gdx.files.internal("sfx/thump.ogg"));
	}

	public void show() {
		// start the playback of the background music
		// when the screen is shown

		if (!Global_2.SetVolumeToZero) {
			sfx_titlescreen.play();
		}

		// The branches are checked in order, so a single ESCAPE press does only one thing: pause
		// when running, leave key-capture or key-binding mode when in it, otherwise unpause.
		Gdx.input.setInputProcessor(new InputAdapter() {
			public boolean keyDown(int keyCode) {

				if (keyCode == Keys.ESCAPE && Global_2.IsPaused == false) {
					if (!Global_2.SetVolumeToZero) {
						enter.play(2f);
					}
					Global_2.IsPaused = true;
				} else if (keyCode == Keys.ESCAPE && Global_2.IsPaused
						&& (Global_2.IsKeyBindings == true)) {
					if (Global_2.IsSetKey) {
						if (!Global_2.SetVolumeToZero) {
							enter2.play(2f);
						}
						Global_2.IsSetKey = false;
					} // IsSetKey
					else {

						if (!Global_2.SetVolumeToZero) {
							enter2.play(2f);
						}
						Global_2.IsKeyBindings = false;
						pp.IsSwitchingToKeyBindings = true;
					}
				} // IsKeyBindings
				else if (keyCode == Keys.ESCAPE && Global_2.IsPaused) {

					if (!Global_2.SetVolumeToZero) {
						enter2.play(2f);
					}

					Global_2.IsPaused = false;
				} else if ((keyCode == Keys.SPACE || Gdx.input
						.isTouched()) && Global_2.IsPaused == false) {

					// Resets the shared run state so each new game starts fresh.
					p32.Health = p32.HealthMax;
					p32.Score = 0;
					p32.Speed = 200f;
					Global_2.WhatLevel = 0;
					// Releases this screen's sounds before the switch, because a new TitleScreen
					// is built whenever one is needed again.
					TitleScreen.this.dispose();

					ScreenUtils.clear(0, 0, 0, 1);
					Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
					game.setScreen(new PrisonCell(game));
				}

				// While a binding is being captured, the pressed key is stored; an ESCAPE that
				// cancels capture has already cleared IsSetKey above, so it is not stored.
				if (Global_2.IsSetKey && Global_2.IsPaused) {
					Global_2.KeycodeSet = keyCode;
				}

				return true; // return true to indicate the event was handled
			}

			public boolean touchDown(int x, int y, int pointer, int button) {
				if (Global_2.IsSetKey) {
					// A mouse button code is stored here, whether or not the game is paused.
					Global_2.KeycodeSet = button;
				}
				return true;
			}
		});

		// Music is only started when the shared music-pause flag is off.
		chillMusic.setVolume(0.7f);
		if (!Global_2.IsMusicPaused) {
			chillMusic.play();
		}
	}

	public void render(float delta) {
		// clear the screen
		ScreenUtils.clear(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		game.batch.setProjectionMatrix(camera.combined);
		
		// Records the camera's rest position on the first frame so the shake can return to it.
		if(isCameraPositionInitialized == false) {//Initialize Camera Position ONCE!
			cameraInitX = camera.position.x;
			cameraInitY = camera.position.y;
			isCameraPositionInitialized = true;
		}

		game.batch.begin();

		if (Global_2.IsPaused == false) {

			dropTitleLetters(camera);

			game.batch.end();

			if (timer <= 0.648f) {
				up = true;
			}

			if (up) {
				timer += MathUtils.random(0.002f, 0.0005f);
			} else {
				timer -= MathUtils.random(0.001f, 0.0005f);
			}

			if (timer >= 0.67f) {
				up = false;
			}

			if (timer2 <= 0.5f) {
				up2 = true;
			}

			if (up2) {
				timer2 += MathUtils.random(0.0001f, 0.0005f);
			} else {
				timer2 -= MathUtils.random(0.0001f, 0.0005f);
			}

			if (timer2 >= 0.501f) {
				up2 = false;
			}

			// Each orbit copy moves by one step of its ellipse, 1.5 times wider than tall; for
			// angle2 at 60 degrees and _X = _Y = 500 the step is 375 across and about 433 up.
			widthX += _X * MathUtils.cos(angle) * 1.5f;
			heightY += _Y * MathUtils.sin(angle);

			angle += 0.01f;
			if (angle >= 360) {
				angle = 1;
			}

			widthX2 += _X * MathUtils.cos(angle2) * 1.5f;
			heightY2 += _Y * MathUtils.sin(angle2);

			angle2 += 0.01f;
			if (angle >= 360) {
				angle = 1;
			}

			widthX3 += _X * MathUtils.cos(angle3) * 1.5f;
			heightY3 += _Y * MathUtils.sin(angle3);

			angle3 += 0.01f;
			if (angle >= 360) {
				angle = 1;
			}

			widthX4 += _X * MathUtils.cos(angle4) * 1.5f;
			heightY4 += _Y * MathUtils.sin(angle4);

			angle4 += 0.01f;
			if (angle >= 360) {
				angle = 1;
			}

			widthX5 += _X * MathUtils.cos(angle5) * 1.5f;
			heightY5 += _Y * MathUtils.sin(angle5);

			angle5 += 0.01f;
			if (angle >= 360) {
				angle = 1;
			}

			widthX6 += _X * MathUtils.cos(angle6) * 1.5f;
			heightY6 += _Y * MathUtils.sin(angle6);

			angle6 += 0.01f;
			if (angle >= 360) {
				angle = 1;
			}

			if (_X < 0) {
				_X = 500;
			}

			_X -= 2;

			if (_Y < 0) {
				_Y = 500;
			}

			_Y--;

			// Q rebuilds the title screen from scratch, replaying the whole intro after this
			// screen's audio is released.
			if (Gdx.input.isKeyJustPressed(Keys.Q)) {
				System.out.println("\r\r\r\r\r\r\r");

				dispose();

				game.setScreen(new TitleScreen(game));
			}
		}
		else {
			pp.RenderEntirePauseMenu(delta, game, game.font, chillMusic, camera);
		}

	}// MAIN RENDERER

	/**
	 * Stage one zooms two title copies; stage two adds the green, orbiting and prompt text; stage
	 * three, after a delay, adds the credit. Each stage starts from the flags the previous one
	 * sets.
	 */
	public void dropTitleLetters(OrthographicCamera camera) {

		if (!isTitleLettersDown) {

			final float _targetWidth = 1100f, _endPosY = 0.902f, _endPosYS = 0.9f, _o = 150f,
						_endScale = 3f, _endMenuScale = 3.0f;
			final int _halign = Align.center;
			boolean _wrap = true;

			// Brown shadow copy, drawn at the shrinking scale and rising with _posYS; the green
			// copy sits at the fixed _posY height.
			game.font.getData().setScale(titleTimerOne);
			game.font.setColor(Color.BROWN);
			game.font.draw(game.batch, "Prisoner 32", Gdx.graphics.getWidth() * 0.12f,
						Gdx.graphics.getHeight() * _posYS - _o, _targetWidth, _halign, _wrap);
			
			game.font.setColor(Color.GREEN);
			game.font.draw(game.batch, "Prisoner 32", Gdx.graphics.getWidth() * 0.118f, Gdx.graphics.getHeight() * _posY - _o,
				_targetWidth, _halign, _wrap);
	
			// game.font is used for every piece of text here, so its scale is put back to 1 after
			// each use.
			game.font.getData().setScale(1);
	
			titleTimerOne -= 1f;

			if (titleTimerOne <= _endScale) {
				titleTimerOne = _endScale;
				// The shake and thump fire only on the first frame the end scale is reached.
				if (!_isTwo) {
					cameraShakeTimer = 15;
					
					if (!Global_2.SetVolumeToZero) {
						thump.play();
					}
				}
				_isTwo = true;
			}

			// _posY starts below the end value, so this snaps it straight to 0.902 and the drop
			// step below never runs.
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

			// Drawn every frame after stage one ends.
			if (_isTwo) {
				if (titleTimerTwo > _endMenuScale) {
					game.font.getData().setScale(titleTimerTwo);
				} else {
					game.font.getData().setScale(1.02f);
				}

				game.font.setColor(Color.FOREST);

				game.font.draw(game.batch, "Prisoner 32", Gdx.graphics.getWidth() * timer2 / 4,
						Gdx.graphics.getHeight() / 2 * timer2, _targetWidth, _halign, _wrap);

				game.font.draw(game.batch, "Prisoner 32", widthX, heightY, _targetWidth, _halign, _wrap);
				game.font.draw(game.batch, "Prisoner 32", widthX2, heightY2, _targetWidth, _halign, _wrap);
				game.font.draw(game.batch, "Prisoner 32", widthX3, heightY3, _targetWidth, _halign, _wrap);
				game.font.draw(game.batch, "Prisoner 32", widthX4, heightY4, _targetWidth, _halign, _wrap);
				game.font.draw(game.batch, "Prisoner 32", widthX5, heightY5, _targetWidth, _halign, _wrap);
				game.font.draw(game.batch, "Prisoner 32", widthX6, heightY6, _targetWidth, _halign, _wrap);

				if (titleTimerTwo > _endMenuScale) {
					game.font.getData().setScale(titleTimerTwo);
				} else {
					game.font.getData().setScale(1f);
				}

				game.font.setColor(Color.WHITE);
				int Xoffset = -400;
				int Yoffset = 100;
				// Every orbit copy is put back at the same point, 400 left of and 100 above the
				// window center; render then adds one orbit step, so the next frame draws each
				// copy at radius _X, _Y around that point.
				widthX = Gdx.graphics.getWidth() / 2 + Xoffset;
				heightY = Gdx.graphics.getHeight() / 2 + Yoffset;
				widthX2 = Gdx.graphics.getWidth() / 2 + Xoffset;
				heightY2 = Gdx.graphics.getHeight() / 2 + Yoffset;
				widthX3 = Gdx.graphics.getWidth() / 2 + Xoffset;
				heightY3 = Gdx.graphics.getHeight() / 2 + Yoffset;
				widthX4 = Gdx.graphics.getWidth() / 2 + Xoffset;
				heightY4 = Gdx.graphics.getHeight() / 2 + Yoffset;
				widthX5 = Gdx.graphics.getWidth() / 2 + Xoffset;
				heightY5 = Gdx.graphics.getHeight() / 2 + Yoffset;
				widthX6 = Gdx.graphics.getWidth() / 2 + Xoffset;
				heightY6 = Gdx.graphics.getHeight() / 2 + Yoffset;
				game.font.draw(game.batch, "Press SPACE To Start",
						Gdx.graphics.getWidth() * timer2 / 2 * 0.15f + 100f, Gdx.graphics.getHeight() / 4 * 1.2f, _targetWidth, _halign,
						_wrap);

				game.font.getData().setScale(1);

				titleTimerTwo -= 1f;

				if (titleTimerTwo <= _endMenuScale) {
					titleTimerTwo = _endMenuScale;
					if (!_isThree) {
						cameraShakeTimer = 15;
						
						if (!Global_2.SetVolumeToZero) {
							thump.play();	
						}
					}
					_isThree = true;
				}
			} // if _isTwo

			if (_isThree && _isDelayTimer >= 0) {
				_isDelayTimer--;
			}

			if (_isThree && _isDelayTimer < 0) {
				_isDelay = true;
			}

			if (_isThree && _isDelay) {

				if (menuItemTimer0 > _endMenuScale) {
					game.font.getData().setScale(menuItemTimer0);
				} else {
					game.font.getData().setScale(1.02f);
				}

				game.font.setColor(Color.BLUE);
				// Scatters 100 blue credits anew each frame, with x from -0.05 to 5 window widths
				// and y from 0.05 to about 0.13 of the height, giving a flickering band along the
				// bottom.
				for (int i = 0; i < 100; i++) {
					game.font.draw(game.batch, "By Lanternfox",
							Gdx.graphics.getWidth() * MathUtils.random(-0.1f, 10.0f) / 2,
							Gdx.graphics.getHeight() * MathUtils.random(0.1f, 0.266f) / 2);
				}

				if (menuItemTimer0 > _endMenuScale) {
					game.font.getData().setScale(menuItemTimer0);
				} else {
					game.font.getData().setScale(1);
				}
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "By Lanternfox", 55f * timer2, 90f);

				game.font.getData().setScale(1);

				menuItemTimer0 -= 1f;

				if (menuItemTimer0 <= _endMenuScale) {
					menuItemTimer0 = _endMenuScale;
					if (!isMenuDone) {
						cameraShakeTimer = 15;
						
						if (!Global_2.SetVolumeToZero) {
							thump.play();
						}
					}
					isMenuDone = true;
				}
			}

			// Shakes the camera while frames remain, then puts it back at the recorded rest
			// position.
			if (cameraShakeTimer > 0) {
				UsefulMethods.MoveCameraAroundRandomly(camera, 1, 1);
				camera.update();

				cameraShakeTimer--;
			} else {
				camera.position.x = cameraInitX;
				camera.position.y = cameraInitY;
				camera.update();
			}

		}
	}// dropTitleLetters

	@Override
	public void hide() {
		// Removes the key handler so it stops acting once another screen is shown.
		Gdx.input.setInputProcessor(null);
	}
	
	@Override
	public void resize(int width, int height) {
		// Keeps the fixed virtual size fitted to the window, with the camera centered.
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
		sfx_titlescreen.dispose();
		enter.dispose();
		enter2.dispose();
		thump.dispose();
		chillMusic.dispose();
	}
}
