/*
 * Drives the controllable player sprite: each frame it reads input, moves a small collision box,
 * chooses an animation state and returns the texture region to draw. Callers call getFrame once
 * per frame. getFrame runs update, which calls getLevelMaxMins, handleInput and checkIfDead in
 * that order, then sets the kick, block, jump and duck flags. getFrame then asks getState for a
 * State by priority, maps it to a region and advances the shared state timer. Shared data includes
 * the static facing flags r, l, u and d, which all instances share, and Global_2.PlayerRect, which
 * is pointed at this player's rect on every update. The HotDog overloads add one more movement
 * stop: overlapping any living hot dog.
 */
package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import effects.HealthBar;
import effects.PowerBar;

import java.util.Iterator;

import u.Uinput;

public class Player extends Sprite {

    /**
     * States getState can return; getFrame maps each one to a still region, a looping animation or
     * a play-once animation.
     */
    public enum State {
        STANDLEFT, STANDRIGHT, STANDUP, STANDDOWN, WALKLEFT, WALKRIGHT,
        WALKUP, WALKDOWN, DUCKLEFT, DUCKRIGHT, DUCKUP, DUCKDOWN,
        JUMPLEFT, JUMPRIGHT, JUMPUP, JUMPDOWN, KICKLEFT, KICKRIGHT, KICKUP, KICKDOWN,
        DUCKKICKLEFT, DUCKKICKRIGHT, DUCKKICKUP, DUCKKICKDOWN, DYING,
        BLOCK100, BLOCK75, BLOCK50, BLOCK25, BLOCK0, STUNNED
    }
    /**
     * getFrame compares these two after each update; a change resets _stateTimer so the new
     * animation starts from its first frame.
     */
    public State currentState;
    public State previousState;

    /**
     * Built in the constructor from the sprite sheet. Walk, block and stunned animations loop,
     * while jump, kick and block0 play once, so isAnimationFinished can end a kick or trigger the
     * stun.
     */
    private Animation<TextureRegion> walkLeft;
    private Animation<TextureRegion> walkRight;
    private Animation<TextureRegion> walkUp;
    private Animation<TextureRegion> walkDown;
    private Animation<TextureRegion> jumpUp;
    private Animation<TextureRegion> jumpDown;
    private Animation<TextureRegion> jumpLeft;
    private Animation<TextureRegion> jumpRight;
    private Animation<TextureRegion> kickLeft;
    private Animation<TextureRegion> kickRight;
    private Animation<TextureRegion> kickUp;
    private Animation<TextureRegion> kickDown;
    private Animation<TextureRegion> block100;
    private Animation<TextureRegion> block75;
    private Animation<TextureRegion> block50;
    private Animation<TextureRegion> block25;
    private Animation<TextureRegion> block0;
    private Animation<TextureRegion> stunned;

    private Texture t1;
    private TextureRegion standLeft;
    private TextureRegion standRight;
    private TextureRegion standUp;
    private TextureRegion standDown;
    private TextureRegion duckLeft;
    private TextureRegion duckRight;
    private TextureRegion duckUp;
    private TextureRegion duckDown;
    private TextureRegion dying;
    /**
     * Seconds spent in the current state. It feeds getKeyFrame in getFrame and isAnimationFinished
     * in checkIfAnimationsAreDone, and drops to zero whenever the state changes.
     */
    private float _stateTimer;
    public Color color;
    /**
     * Boxed Float that handleInput reassigns every frame to one of normSpeed, sprintSpeed,
     * duckSpeed or their three-quarter diagonal values, in units per second.
     */
    public Float speed = 300f;
    /**
     * Position and collision box, 15 wide and 25 tall, kept apart from the 80x80 sprite bounds.
     * All movement code changes only rect, and update publishes this same object as
     * Global_2.PlayerRect.
     */
    public Rectangle rect;
    public ShapeRenderer sr;
    /**
     * When true, getFrame holds _stateTimer at zero; getFrame clears it on every state change.
     */
    private boolean isAnimationOver;
    public boolean dead;

    /**
     * The move flags are true only while their direction key is held this frame. checkIfDead
     * clears them for a dead or blocking player. isDying makes handleInput call MoveFalling and
     * makes getState return DYING.
     */
    public boolean rmove, lmove, umove, dmove, isDying;

    /**
     * Static facing flags, shared by every Player. Each held direction key clears the other three,
     * so with several keys held the last one handled (order right, left, up, down) sets the
     * facing.
     */
    public static boolean r, l, u, d;
    /**
     * Width and height of one sprite sheet cell, 80 pixels each, used for every region cut in the
     * constructor.
     */
    private int _sw, _sh;
    protected int MoveBufferX = 0;
    protected int MoveBufferY = 0;
    /**
     * Number of MoveFalling calls spent rising before the fall begins.
     */
    private int fallUpTimer = 10;
    private Sound death, hurt, hurt2, hurt3, hurt4, hurt5, hurt6;
    private Sound sfx_kick, sfx_kick2, sfx_kick3, sfx_kick4, sfx_kick5, sfx_kick6;
    private Sound sfx_jump;
    private Sound sfx_block, sfx_roll;
    public int SpeedScale = 100;
    /**
     * Field initializers run in order after speed is set to 300, so normSpeed is 300, diagSpeed
     * 300 - 75 = 225 and sprintSpeed 600.
     */
    private float normSpeed = speed;
    private float diagSpeed = speed - speed / 4;
    private float sprintSpeed = speed * 2;
    /**
     * A jump arc lasts 2 × jumpMax arc steps: jumpingTimer counts from 40 down to -40, rising
     * while positive.
     */
    private float jumpMax = 40;
    private float jumpingTimer = jumpMax;
    public boolean isJumping = false;
    public boolean isDucked;
    private boolean isJumped;
    /**
     * Also computed from the initial speed of 300, so ducking moves at 150.
     */
    private Float duckSpeed = speed / 2;

    public float swirlingObjects;

    /**
     * isKicked selects the KICK states in getState. isKicking keeps isKicked true after the button
     * press until the kick animation finishes, and it also prevents jumping and ducking meanwhile.
     */
    private boolean isKicked;
    public boolean isBlocked;
    public boolean isKicking;
    /**
     * Set once the BLOCK0 animation has finished. While true, getState returns STUNNED, movement
     * is stopped, a blocking flag cannot be released, and isDownTimer counts 300 updates of
     * recovery.
     */
    private boolean isDown;
    private int isDownTimer = 300;

    /**
     * getState compares powerBarNumber with fractions of powerBarMax to pick a block tier. A value
     * of zero or less forces BLOCK0 even when not blocking.
     */
    public int powerBarMax = 1000;
    public int powerBarNumber = 1000;
    public HealthBar healthBar;
    public PowerBar powerBar;
    /**
     * Multiplier on vertical jump speed. It is reset to 2 at each jump start, so every arc begins
     * from the same value.
     */
    private float reducer = 2;

    /**
     * Movement limits for rect, rewritten on every update by getLevelMaxMins. If WhatLevel matches
     * none of its cases, the last values stay, which are zero before any match.
     */
    public int xMin, xMax, yMin, yMax;
    public boolean isGreenCandyEaten;

    public int ammoSize = 500;
    public int ammo = ammoSize;

    /**
     * Places the collision box at (_x, _y) and creates both bars at that point, 40 by 4. It loads
     * the sounds and the sheet and cuts every region. The sprite's own bounds are set separately
     * to (-10, -40, 80, 80) and do not follow rect.
     */
    public Player(int _x,int _y) {
        rect = new Rectangle();
        rect.x = _x;
        rect.y = _y;
        rect.width = 15;
        rect.height = 25;
        _sw = 80;
        _sh = 80;
        System.out.println("x: " + _x + "y: " + _y);

        //health, powerbars
        healthBar = new HealthBar(_x, _y, 40, 4);
        powerBar = new PowerBar(_x, _y, 40, 4);

        //sfx
        death = Gdx.audio.newSound(Gdx.files.internal("sfx/MrCiSee.ogg"));
        hurt = Gdx.audio.newSound(Gdx.files.internal("sfx/tone.ogg"));
        hurt2 = Gdx.audio.newSound(Gdx.files.internal("sfx/tone2.ogg"));
        hurt3 = Gdx.audio.newSound(Gdx.files.internal("sfx/tone3.ogg"));
        hurt4 = Gdx.audio.newSound(Gdx.files.internal("sfx/tone4.ogg"));
        hurt5 = Gdx.audio.newSound(Gdx.files.internal("sfx/tone5.ogg"));
        hurt6 = Gdx.audio.newSound(Gdx.files.internal("sfx/tone6.ogg"));
        sfx_jump = Gdx.audio.newSound(Gdx.files.internal("sfx/tone.ogg"));
        sfx_block = Gdx.audio.newSound(Gdx.files.internal("sfx/back.ogg"));
        sfx_kick = Gdx.audio.newSound(Gdx.files.internal("sfx/back2.ogg"));
        sfx_kick2 = Gdx.audio.newSound(Gdx.files.internal("sfx/back.ogg"));
        sfx_kick3 = Gdx.audio.newSound(Gdx.files.internal("sfx/back2.ogg"));
        sfx_kick4 = Gdx.audio.newSound(Gdx.files.internal("sfx/back.ogg"));
        sfx_kick5 = Gdx.audio.newSound(Gdx.files.internal("sfx/back2.ogg"));
        sfx_kick6 = Gdx.audio.newSound(Gdx.files.internal("sfx/back.ogg"));
        sfx_roll = Gdx.audio.newSound(Gdx.files.internal("sfx/roll.ogg"));

        // The player starts standing and facing right, which matches the region and the r flag set
        // at the end of the constructor.
        currentState = State.STANDRIGHT;
        previousState = State.STANDRIGHT;
        _stateTimer = 0;
        // Cell (column c, row r) of the sheet is the 80x80 square at pixel (c*80, r*80). The cells
        // used reach column 7 and row 6, so the sheet must be at least 640 by 560 pixels.
        t1 = new Texture(Gdx.files.internal("player.png"));

        // Row 0, columns 0 to 3 hold the standing poses for left, right, up and down; for example,
        // standDown is the square at pixel (240, 0).
        standLeft = new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh);
        standRight = new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh);
        standUp = new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh);
        standDown = new TextureRegion(t1, 3 * _sw, 0 * _sh, _sw, _sh);

        // Row 1 repeats the same left, right, up, down order for the ducking poses.
        duckLeft = new TextureRegion(t1, 0 * _sw, 1 * _sh, _sw, _sh);
        duckRight = new TextureRegion(t1, 1 * _sw, 1 * _sh, _sw, _sh);
        duckUp = new TextureRegion(t1, 2 * _sw, 1 * _sh, _sw, _sh);
        duckDown = new TextureRegion(t1, 3 * _sw, 1 * _sh, _sw, _sh);
        dying = new TextureRegion(t1, 3 * _sw, 6 * _sh, _sw, _sh);

        //walking left animation
        Array<TextureRegion> frames = new Array<TextureRegion>();
        // The first walk frame is the same cell as standLeft, so walking alternates between the
        // standing pose and column 4, every 0.1 s.
        frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 4 * _sw, 0 * _sh, _sw, _sh));
        walkLeft = new Animation(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();

        //walking right animation
        frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 5 * _sw, 0 * _sh, _sw, _sh));
        walkRight = new Animation(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();

        //walking up animation
        frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 6 * _sw, 0 * _sh, _sw, _sh));
        walkUp = new Animation(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();

        //walking down animation
        frames.add(new TextureRegion(t1, 3 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 7 * _sw, 0 * _sh, _sw, _sh));
        walkDown = new Animation(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();

        //jump left animation
        frames.add(new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 4 * _sw, 1 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 5 * _sw, 1 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 6 * _sw, 1 * _sh, _sw, _sh));
        jumpLeft = new Animation(0.1f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //jump right animation
        frames.add(new TextureRegion(t1, 1 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 7 * _sw, 1 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 0 * _sw, 2 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 1 * _sw, 2 * _sh, _sw, _sh));
        jumpRight = new Animation(0.1f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //jump up animation
        frames.add(new TextureRegion(t1, 2 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 2 * _sw, 2 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 3 * _sw, 2 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 4 * _sw, 2 * _sh, _sw, _sh));
        jumpUp = new Animation(0.1f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //jump down animation
        frames.add(new TextureRegion(t1, 3 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 5 * _sw, 2 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 6 * _sw, 2 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 7 * _sw, 2 * _sh, _sw, _sh));
        jumpDown = new Animation(0.1f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //kick left animation
        frames.add(new TextureRegion(t1, 0 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 1 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 2 * _sw, 3 * _sh, _sw, _sh));
        kickLeft = new Animation(0.1f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //kick right animation
        frames.add(new TextureRegion(t1, 3 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 4 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 5 * _sw, 3 * _sh, _sw, _sh));
        kickRight = new Animation(0.1f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //kick up animation
        frames.add(new TextureRegion(t1, 6 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 7 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 0 * _sw, 4 * _sh, _sw, _sh));
        kickUp = new Animation(0.1f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //kick down animation
        frames.add(new TextureRegion(t1, 1 * _sw, 4 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 2 * _sw, 4 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 3 * _sw, 4 * _sh, _sw, _sh));
        kickDown = new Animation(0.1f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //block 100 animation
        frames.add(new TextureRegion(t1, 4 * _sw, 4 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 5 * _sw, 4 * _sh, _sw, _sh));
        block100 = new Animation(0.1f, frames,
                Animation.PlayMode.LOOP);
        frames.clear();

        //block 75 animation
        frames.add(new TextureRegion(t1, 6 * _sw, 4 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 7 * _sw, 4 * _sh, _sw, _sh));
        block75 = new Animation(0.1f, frames,
                Animation.PlayMode.LOOP);
        frames.clear();

        //block 50 animation
        frames.add(new TextureRegion(t1, 0 * _sw, 5 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 1 * _sw, 5 * _sh, _sw, _sh));
        block50 = new Animation(0.1f, frames,
                Animation.PlayMode.LOOP);
        frames.clear();

        //block 25 animation
        frames.add(new TextureRegion(t1, 2 * _sw, 5 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 3 * _sw, 5 * _sh, _sw, _sh));
        block25 = new Animation(0.1f, frames,
                Animation.PlayMode.LOOP);
        frames.clear();

        //block 0 animation
        frames.add(new TextureRegion(t1, 4 * _sw, 5 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 5 * _sw, 5 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 6 * _sw, 5 * _sh, _sw, _sh));
        block0 = new Animation(0.2f, frames,
                Animation.PlayMode.NORMAL);
        frames.clear();

        //stunned
        frames.add(new TextureRegion(t1, 7 * _sw, 5 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 0 * _sw, 6 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 1 * _sw, 6 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 2 * _sw, 6 * _sh, _sw, _sh));
        stunned = new Animation(0.2f, frames,
                Animation.PlayMode.LOOP);
        frames.clear();

        //set player color
        color = new Color(Color.WHITE);

        //set the sprite bounds
        setBounds(-10, -40, _sw, _sh);

        //set the region
        setRegion(standRight);

        //set r to true
        r = true;
    }

    /**
     * handleInput moves the player using the isBlocked, isDucked and isJumping values left from
     * the previous frame, because this method updates those flags only after the move. checkIfDead
     * then clears the move flags, so a block that starts this frame still shows as a block state.
     */
    public void update(float dt, final OrthographicCamera camera) {
        //debug key: block and print the position
        if (Gdx.input.isKeyPressed(Input.Keys.T)) {
            isBlocked = true;
            System.out.println("playerX: " + rect.x + " playerY: " + rect.y);
        }

        // Runs before handleInput so the bounds checks use this level's limits.
        getLevelMaxMins();

        //handle player input
        handleInput(dt, camera);

        //check if player is dead
        checkIfDead();

        //set Global player rectangle
        Global_2.PlayerRect = rect;

        //check if player kicks
        if(Gdx.input.isButtonJustPressed(Uinput.Fire())) {
            isKicked = true;
            isKicking = true;
            if(!Global_2.SetVolumeToZero) {
                playRandomKickSound(6);
            }
        } else if (!isKicking) {
            isKicked = false;
        }

        //check if player is blocking
        if(Gdx.input.isKeyPressed(Uinput.Inventory())) {
            isBlocked = true;

            if(!Global_2.SetVolumeToZero)
                sfx_block.play(.1f);
        } else if (!isDown) {
            isBlocked = false;
        }

        //check if player jumps
        if(Gdx.input.isKeyPressed(Uinput.Jump()) && !isJumping && !isBlocked && !isKicking) {
            isJumped = true;
            isJumping = true;
            reducer = 2;

            if(!Global_2.SetVolumeToZero)
                sfx_jump.play();
        } else if (!isJumping)
            isJumped = false;

        //check if player ducks
        if (Gdx.input.isKeyPressed(Uinput.Crouch()) && !isJumping && !isBlocked && !isKicking) {
            isDucked = true;
        } else {
            isDucked = false;
        }

        //check if kick or block animations are done
        checkIfAnimationsAreDone();

        //make player 'catch his breath'
        if(isDown && isDownTimer > 0) {
            isDownTimer--;
            powerBarNumber += 4;
        }

        //player's breathing is back to normal
        if(isDown && isDownTimer <= 0) {
            isDown = false;
            powerBarNumber = powerBarMax;
            isDownTimer = 300;
        }
    }

    /**
     * Follows the same sequence as the other update. The only difference is that handleInput also
     * stops movement while rect overlaps a living HotDog, so a change to one overload must be
     * repeated in the other to keep them alike.
     */
    public void update(float dt, final OrthographicCamera camera, Array<HotDog> hotDogs) {
        //debug key: block and print the position
        if (Gdx.input.isKeyPressed(Input.Keys.T)) {
            isBlocked = true;
            System.out.println("playerX: " + rect.x + " playerY: " + rect.y);
        }

        //get the min and max coordinates for the level
        getLevelMaxMins();

        //handle player input
        handleInput(dt, camera, hotDogs);

        //check if player is dead
        checkIfDead();

        //set Global player rectangle
        Global_2.PlayerRect = rect;

        //check if player kicks
        if(Gdx.input.isButtonJustPressed(Uinput.Fire())) {
            isKicked = true;
            isKicking = true;
            if(!Global_2.SetVolumeToZero) {
                playRandomKickSound(6);
            }
        } else if (!isKicking) {
            isKicked = false;
        }

        //check if player is blocking
        if(Gdx.input.isKeyPressed(Uinput.Inventory())) {
            isBlocked = true;

            if(!Global_2.SetVolumeToZero)
                sfx_block.play(.1f);
        } else if (!isDown) {
            isBlocked = false;
        }

        //check if player jumps
        if(Gdx.input.isKeyPressed(Uinput.Jump()) && !isJumping && !isBlocked && !isKicking) {
            isJumped = true;
            isJumping = true;
            reducer = 2;

            if(!Global_2.SetVolumeToZero)
                sfx_jump.play();
        } else if (!isJumping)
            isJumped = false;

        //check if player ducks
        if (Gdx.input.isKeyPressed(Uinput.Crouch()) && !isJumping && !isBlocked && !isKicking) {
            isDucked = true;
        } else {
            isDucked = false;
        }

        //check if kick or block animations are done
        checkIfAnimationsAreDone();

        //make player 'catch his breath'
        if(isDown && isDownTimer > 0) {
            isDownTimer--;
            powerBarNumber += 4;
        }

        //player's breathing is back to normal
        if(isDown && isDownTimer <= 0) {
            isDown = false;
            powerBarNumber = powerBarMax;
            isDownTimer = 300;
        }
    }

    /**
     * Level 0 example: xMin = 652 - 15 = 637, xMax = 841, yMin = 455 - 115 = 340 and yMax = 421.
     * Levels 1 and 3 span x from -15 to 1585. Level 1 limits y to 429..454, level 3 to -1..899,
     * and both set isGreenCandyEaten, which this method never clears.
     */
    private void getLevelMaxMins() {
        if(Global_2.WhatLevel == 0) {
            int Xoffset = 15;
            int Yoffset = 115;

            xMin = 652-Xoffset;
            xMax = 856-Xoffset;
            yMin = 455-Yoffset;
            yMax = 536-Yoffset;
        }
        if(Global_2.WhatLevel == 1) {
            int Xoffset = 15;
            int Yoffset = 1;

            xMin = 0-Xoffset;
            xMax = 1600 -Xoffset;
            yMin = 430-Yoffset;
            yMax = 455-Yoffset;
            isGreenCandyEaten = true;
        }
        if(Global_2.WhatLevel == 3) {
            int Xoffset = 15;
            int Yoffset = 1;

            xMin = 0-Xoffset;
            xMax = 1600 -Xoffset;
            yMin = 0-Yoffset;
            yMax = 900-Yoffset;
            isGreenCandyEaten = true;
        }
    }

    /**
     * Runs inside update, before getFrame advances _stateTimer, so it tests the time accumulated
     * up to the previous frame. A kick ends only when the current state is the matching KICK
     * state.
     */
    private void checkIfAnimationsAreDone() {
        if(isKicking) {
            if(currentState == State.KICKLEFT) {
                if(kickLeft.isAnimationFinished(_stateTimer) == true)
                    isKicking = false;
            }
            if(currentState == State.KICKRIGHT) {

                if(kickRight.isAnimationFinished(_stateTimer) == true)
                    isKicking = false;
            }
            if(currentState == State.KICKUP) {

                if(kickUp.isAnimationFinished(_stateTimer) == true)
                    isKicking = false;
            }
            if(currentState == State.KICKDOWN) {

                if(kickDown.isAnimationFinished(_stateTimer) == true)
                    isKicking = false;
            }
        }
        // Checked whether or not a kick is active: when the power-out animation completes, the
        // player becomes stunned.
        if(currentState == State.BLOCK0) {
            if(block0.isAnimationFinished(_stateTimer) == true)
                isDown = true;
        }
    }

    /**
     * Runs after handleInput. It clears the move flags just set for a dead or blocking player, so
     * getState falls through to a block, stun or standing state. Position is not rolled back here,
     * since isBlocked already stops each step through isColl.
     */
    public void checkIfDead() {
        if(dead) {
            rmove = false;
            lmove = false;
            umove = false;
            dmove = false;
        }

        if(isBlocked) {
            rmove = false;
            lmove = false;
            umove = false;
            dmove = false;
        }
    }

    /**
     * update runs first, so the state and frame reflect this frame's input. The region is chosen
     * before the timer is adjusted below, so it uses the time accumulated up to the previous
     * frame.
     */
    public TextureRegion getFrame(float dt, final OrthographicCamera camera) {
        //update player
        update(dt, camera);

        //get animation
        currentState = getState();

        TextureRegion region;
        switch (currentState) {
            case WALKRIGHT:
                region = walkRight.getKeyFrame(_stateTimer, true);
                break;
            case WALKLEFT:
                region = walkLeft.getKeyFrame(_stateTimer, true);
                break;
            case WALKUP:
                region = walkUp.getKeyFrame(_stateTimer, true);
                break;
            case WALKDOWN:
                region = walkDown.getKeyFrame(_stateTimer, true);
                break;
            case DUCKLEFT:
                region = duckLeft;
                break;
            case DUCKRIGHT:
                region = duckRight;
                break;
            case DUCKUP:
                region = duckUp;
                break;
            case DUCKDOWN:
                region = duckDown;
                break;
            case JUMPLEFT:
                region = jumpLeft.getKeyFrame(_stateTimer, false);
                break;
            case JUMPRIGHT:
                region = jumpRight.getKeyFrame(_stateTimer, false);
                break;
            case JUMPUP:
                region = jumpUp.getKeyFrame(_stateTimer, false);
                break;
            case JUMPDOWN:
                region = jumpDown.getKeyFrame(_stateTimer, false);
                break;
            case STANDLEFT:
                region = standLeft;
                break;
            case STANDUP:
                region = standUp;
                break;
            case STANDDOWN:
                region = standDown;
                break;
            case KICKLEFT:
                region = kickLeft.getKeyFrame(_stateTimer, false);
                break;
            case KICKRIGHT:
                region = kickRight.getKeyFrame(_stateTimer, false);
                break;
            case KICKUP:
                region = kickUp.getKeyFrame(_stateTimer, false);
                break;
            case KICKDOWN:
                region = kickDown.getKeyFrame(_stateTimer, false);
                break;
            case BLOCK100:
                region = block100.getKeyFrame(_stateTimer, true);
                break;
            case BLOCK75:
                region = block75.getKeyFrame(_stateTimer, true);
                break;
            case BLOCK50:
                region = block50.getKeyFrame(_stateTimer, true);
                break;
            case BLOCK25:
                region = block25.getKeyFrame(_stateTimer, true);
                break;
            case BLOCK0:
                region = block0.getKeyFrame(_stateTimer, false);
                break;
            case STUNNED:
                region = stunned.getKeyFrame(_stateTimer, true);
                break;
            case DYING:
                region = dying;
                break;
            default:
                region = standRight;
                break;
        }
        // A state change resets the timer to zero. Staying in the same state adds dt, unless
        // isAnimationOver holds it at zero.
        if(currentState != previousState)
            isAnimationOver = false;

        if(!isAnimationOver && currentState == previousState)
            _stateTimer += dt;
        else
            _stateTimer = 0;

        previousState = currentState;
        return region;
    }

    /**
     * Same mapping and timer rules as the other getFrame; only the update overload it calls
     * differs.
     */
    public TextureRegion getFrame(float dt, final OrthographicCamera camera, Array<HotDog> hotDogs) {
        //update player
        update(dt, camera, hotDogs);

        //get animation
        currentState = getState();

        TextureRegion region;
        switch (currentState) {
            case WALKRIGHT:
                region = walkRight.getKeyFrame(_stateTimer, true);
                break;
            case WALKLEFT:
                region = walkLeft.getKeyFrame(_stateTimer, true);
                break;
            case WALKUP:
                region = walkUp.getKeyFrame(_stateTimer, true);
                break;
            case WALKDOWN:
                region = walkDown.getKeyFrame(_stateTimer, true);
                break;
            case DUCKLEFT:
                region = duckLeft;
                break;
            case DUCKRIGHT:
                region = duckRight;
                break;
            case DUCKUP:
                region = duckUp;
                break;
            case DUCKDOWN:
                region = duckDown;
                break;
            case JUMPLEFT:
                region = jumpLeft.getKeyFrame(_stateTimer, false);
                break;
            case JUMPRIGHT:
                region = jumpRight.getKeyFrame(_stateTimer, false);
                break;
            case JUMPUP:
                region = jumpUp.getKeyFrame(_stateTimer, false);
                break;
            case JUMPDOWN:
                region = jumpDown.getKeyFrame(_stateTimer, false);
                break;
            case STANDLEFT:
                region = standLeft;
                break;
            case STANDUP:
                region = standUp;
                break;
            case STANDDOWN:
                region = standDown;
                break;
            case KICKLEFT:
                region = kickLeft.getKeyFrame(_stateTimer, false);
                break;
            case KICKRIGHT:
                region = kickRight.getKeyFrame(_stateTimer, false);
                break;
            case KICKUP:
                region = kickUp.getKeyFrame(_stateTimer, false);
                break;
            case KICKDOWN:
                region = kickDown.getKeyFrame(_stateTimer, false);
                break;
            case BLOCK100:
                region = block100.getKeyFrame(_stateTimer, true);
                break;
            case BLOCK75:
                region = block75.getKeyFrame(_stateTimer, true);
                break;
            case BLOCK50:
                region = block50.getKeyFrame(_stateTimer, true);
                break;
            case BLOCK25:
                region = block25.getKeyFrame(_stateTimer, true);
                break;
            case BLOCK0:
                region = block0.getKeyFrame(_stateTimer, false);
                break;
            case STUNNED:
                region = stunned.getKeyFrame(_stateTimer, true);
                break;
            case DYING:
                region = dying;
                break;
            default:
                region = standRight;
                break;
        }
        if(currentState != previousState)
            isAnimationOver = false;

        if(!isAnimationOver && currentState == previousState)
            _stateTimer += dt;
        else
            _stateTimer = 0;

        previousState = currentState;
        return region;
    }

    /**
     * Returns the first rule that matches, in priority order: dying, stunned, block tiers,
     * power-out, kick by facing, duck by movement then facing, jump the same way, diagonal walk,
     * straight walk, stand by facing, and STANDRIGHT as default. Example: with powerBarMax 1000
     * and power 600 while blocking, 600 is not above 750 but is above 500, so the result is
     * BLOCK75.
     */
    public State getState() {
        // Diagonal example: holding right and up, handleInput handles up last, so u is true and r
        // is false. The diagonal WALKRIGHT test fails on r, and (u && umove && rmove) gives
        // WALKUP.
        if(isDying)
            return State.DYING;
        else if(isDown)
            return State.STUNNED;
        else if(isBlocked && powerBarNumber > powerBarMax*.75)
            return State.BLOCK100;
        else if(isBlocked && powerBarNumber > powerBarMax*.50)
            return State.BLOCK75;
        else if(isBlocked && powerBarNumber > powerBarMax*.25)
            return State.BLOCK50;
        else if(isBlocked && powerBarNumber > 0)
            return State.BLOCK25;
        else if(powerBarNumber <= 0)
            return State.BLOCK0;
        else if(isKicked && l)
            return State.KICKLEFT;
        else if(isKicked && r)
            return State.KICKRIGHT;
        else if(isKicked && u)
            return State.KICKUP;
        else if(isKicked && d)
            return State.KICKDOWN;
        else if(isDucked && lmove)
            return State.DUCKLEFT;
        else if(isDucked && rmove)
            return State.DUCKRIGHT;
        else if(isDucked && umove)
            return State.DUCKUP;
        else if(isDucked && dmove)
            return State.DUCKDOWN;
        else if(isDucked && l)
            return State.DUCKLEFT;
        else if(isDucked && r)
            return State.DUCKRIGHT;
        else if(isDucked && u)
            return State.DUCKUP;
        else if(isDucked && d)
            return State.DUCKDOWN;
        else if(isJumped && lmove)
            return State.JUMPLEFT;
        else if(isJumped && rmove)
            return State.JUMPRIGHT;
        else if(isJumped && umove)
            return State.JUMPUP;
        else if(isJumped && dmove)
            return State.JUMPDOWN;
        else if(isJumped && l)
            return State.JUMPLEFT;
        else if(isJumped && r)
            return State.JUMPRIGHT;
        else if(isJumped && u)
            return State.JUMPUP;
        else if(isJumped && d)
            return State.JUMPDOWN;
        else if((l && lmove && umove) || (l && lmove && dmove))
            return State.WALKLEFT;
        else if((r && rmove && dmove) || (r && rmove && umove))
            return State.WALKRIGHT;
        else if((u && umove && lmove) || (u && umove && rmove))
            return State.WALKUP;
        else if((d && dmove && lmove) || (d && dmove && rmove))
            return State.WALKDOWN;
        else if(lmove)
            return State.WALKLEFT;
        else if(rmove)
            return State.WALKRIGHT;
        else if(umove)
            return State.WALKUP;
        else if(dmove)
            return State.WALKDOWN;
        else if(l)
            return State.STANDLEFT;
        else if(r)
            return State.STANDRIGHT;
        else if(u)
            return State.STANDUP;
        else if(d)
            return State.STANDDOWN;
        else
            return State.STANDRIGHT;
    }
    /**
     * Keys are handled in the order right, left, up, down, and each held key moves rect by itself,
     * so a diagonal applies two moves in one frame. The moves use the speed left from the previous
     * frame, since speed is recomputed only after them.
     */
    private void handleInput(float dt, final OrthographicCamera camera) {
        // Recomputed for each held key from the blocking and stun flags and the bound on that
        // axis.
        boolean isColl = false;

        if (Gdx.input.isKeyPressed(Uinput.Right())) {
            if(!Global_2.SetVolumeToZero)
                sfx_roll.play(.1f);
            // The limit is checked before the move, so the box can pass xMax by up to one step. At
            // a sprint of 600 and dt of 1/60, one step is 10 units. The single | evaluates every
            // operand, but the result equals ||.
            if (isBlocked | isDown | rect.x >= xMax)
                isColl = true;
            else
                isColl = false;
            MoveRight(speed, isColl, dt);
            // Facing switches to right and the other three facing flags clear, so a later key
            // handled in this same call can override it.
            l = false; r = true; u = false; d = false; rmove = true;
        } else {
            rmove = false;
        }


        if (Gdx.input.isKeyPressed(Uinput.Left())) {
            if(!Global_2.SetVolumeToZero)
                sfx_roll.play(.1f);
            if (isBlocked | isDown | rect.x <= xMin)
                isColl = true;
            else
                isColl = false;
            MoveLeft(speed, isColl, dt);
            l = true; r = false; u = false; d = false; lmove = true;
        } else {
            lmove = false;
        }

        if (Gdx.input.isKeyPressed(Uinput.Up())) {
            if(!Global_2.SetVolumeToZero)
                sfx_roll.play(.1f);
            if (isBlocked | isDown | rect.y >= yMax)
                isColl = true;
            else
                isColl = false;
            MoveUp(speed, isColl, dt);
            u = true; d = false; l = false; r = false; umove = true;
        } else {
            umove = false;
        }

        if (Gdx.input.isKeyPressed(Uinput.Down())) {
            if(!Global_2.SetVolumeToZero)
                sfx_roll.play(.1f);
            // Down is also refused during a jump, so Jumping alone controls the descent.
            if (isBlocked | isDown | rect.y <= yMin | isJumping)
                isColl = true;
            else
                isColl = false;
            MoveDown(speed, isColl, dt);
            u = false; d = true; l = false; r = false; dmove = true;
        } else {
            dmove = false;
        }

        // Falling keeps running on every call, independent of keys and bounds.
        if(isDying)
            MoveFalling(speed, dt);

        // Sprint gives 600 and no sprint gives 300, but ducking overrides both with 150.
        if (Gdx.input.isKeyPressed(Uinput.Sprint())) {
            speed = sprintSpeed;
        } else
            speed = normSpeed;

        if(isDucked) {
            speed = duckSpeed;
        }

        // On a diagonal, each base speed drops by a quarter: 600 → 450, 150 → 112.5, 300 → 225.
        // Otherwise any value that is neither the sprint nor the duck speed returns to 300.
        if((umove && lmove) || (umove && rmove) || (dmove && lmove) || (dmove && rmove)) {
            if(speed == sprintSpeed)
                speed = sprintSpeed - sprintSpeed/4;
            else if(speed == duckSpeed)
                speed = duckSpeed - duckSpeed/4;
            else
                speed = diagSpeed;
        } else if(sprintSpeed != speed && duckSpeed != speed) {
            speed = normSpeed;
        }

        // The jump arc uses the speed just chosen, so sprinting raises the jump.
        if(isJumping) {
            Jumping(speed, dt);
        }
    }

    /**
     * Same as the other handleInput, plus a check of every hot dog. If rect overlaps any hot dog
     * that is not dead, all four direction keys are refused, while jumping and falling can still
     * change rect.y.
     */
    private void handleInput(float dt, final OrthographicCamera camera, Array<HotDog> hotDogs) {
        boolean isColl = false;
        boolean isCollidingWithAHotDog = false;

        Iterator<HotDog> iter2 = hotDogs.iterator();
        while (iter2.hasNext()) {
            HotDog hd = iter2.next();
            if (hd.rect.overlaps(rect) && !hd.isDead) {
                isCollidingWithAHotDog = true;
            }
        }

        if (Gdx.input.isKeyPressed(Uinput.Right())) {
            if(!Global_2.SetVolumeToZero)
                sfx_roll.play(.1f);
            if (isBlocked | isDown | rect.x >= xMax | isCollidingWithAHotDog)
                isColl = true;
            else
                isColl = false;
            MoveRight(speed, isColl, dt);
            l = false; r = true; u = false; d = false; rmove = true;
        } else {
            rmove = false;
        }


        if (Gdx.input.isKeyPressed(Uinput.Left())) {
            if(!Global_2.SetVolumeToZero)
                sfx_roll.play(.1f);
            if (isBlocked | isDown | rect.x <= xMin | isCollidingWithAHotDog)
                isColl = true;
            else
                isColl = false;
            MoveLeft(speed, isColl, dt);
            l = true; r = false; u = false; d = false; lmove = true;
        } else {
            lmove = false;
        }

        if (Gdx.input.isKeyPressed(Uinput.Up())) {
            if(!Global_2.SetVolumeToZero)
                sfx_roll.play(.1f);
            if (isBlocked | isDown | rect.y >= yMax | isCollidingWithAHotDog)
                isColl = true;
            else
                isColl = false;
            MoveUp(speed, isColl, dt);
            u = true; d = false; l = false; r = false; umove = true;
        } else {
            umove = false;
        }

        if (Gdx.input.isKeyPressed(Uinput.Down())) {
            if(!Global_2.SetVolumeToZero)
                sfx_roll.play(.1f);
            if (isBlocked | isDown | rect.y <= yMin | isJumping | isCollidingWithAHotDog)
                isColl = true;
            else
                isColl = false;
            MoveDown(speed, isColl, dt);
            u = false; d = true; l = false; r = false; dmove = true;
        } else {
            dmove = false;
        }

        if(isDying)
            MoveFalling(speed, dt);

        if (Gdx.input.isKeyPressed(Uinput.Sprint())) {
            speed = sprintSpeed;
        } else
            speed = normSpeed;

        if(isDucked) {
            speed = duckSpeed;
        }

        if((umove && lmove) || (umove && rmove) || (dmove && lmove) || (dmove && rmove)) {
            if(speed == sprintSpeed)
                speed = sprintSpeed - sprintSpeed/4;
            else if(speed == duckSpeed)
                speed = duckSpeed - duckSpeed/4;
            else
                speed = diagSpeed;
        } else if(sprintSpeed != speed && duckSpeed != speed) {
            speed = normSpeed;
        }

        if(isJumping) {
            Jumping(speed, dt);
        }
    }

    /**
     * For the first 10 calls the player is thrown upward at 4× speed, and the death sound plays
     * once, on the last of those calls. After that the player falls at 4× speed with no lower limit
     * in this method.
     */
    public void MoveFalling(float speed, float dt) {
        if(fallUpTimer>0) {
            // With speed 300 and dt 1/60, each call moves 20 units, so the ten rising calls lift
            // the box about 200 units.
            rect.y += (speed*4)*dt;
            fallUpTimer--;
            if(!Global_2.SetVolumeToZero && fallUpTimer == 0)
                death.play();
        } else
            rect.y -= (4*speed)*dt;
    }

    /**
     * Below y 41 the player is nudged up 1 unit per call, ignoring dt, and the arc does not
     * advance. Above it, jumpingTimer counts down from 40. While it is positive the player rises
     * and reducer shrinks 0.01 per call, from 2 to about 1.6. Then the player falls while reducer
     * grows back, 40 calls each way, so the descent mirrors the climb. At -40 the jump ends, and the
     * next one starts again from 40. The climb scales with the speed passed in, so a sprint jump
     * goes higher.
     */
    public void Jumping(float speed, float dt) {
        // Below the threshold the arc is paused: jumpingTimer does not change and reducer is not
        // touched.
        if(rect.y <= 41) {
            rect.y += 1;
        } else {
            if(jumpingTimer > 0) {
                reducer = (float) (reducer - .01);
                // With speed 300 and dt 1/60, each unit of reducer is 5 units of height. The climb
                // adds up reducer from 1.99 down to 1.60, about 71.8, so the rise is roughly 359
                // units, matched by the fall, if speed and dt stay the same throughout.
                rect.y += (speed*reducer)*dt;
            } else {
                rect.y -= (reducer*speed)*dt;
                reducer = (float) (reducer + .01);
            }
            jumpingTimer--;
            if(jumpingTimer <= -jumpMax) {
                jumpingTimer = jumpMax;
                isJumping = false;
            }
        }
    }

    /**
     * A collision leaves x unchanged. Otherwise the step is speed × dt, so the distance covered
     * per second does not depend on frame rate. The other three Move methods follow the same
     * pattern on their own axis and sign.
     */
    public void MoveRight(float speed, boolean isColl, float dt) {
        if (isColl) {
            rect.x -= 0;
        } else
            rect.x += speed*dt;
    }

    public void MoveLeft(float speed, boolean isColl, float dt) {
        if (isColl) {
            rect.x += 0;
        } else {
            rect.x -= speed*dt;
        }
    }

    public void MoveUp(float speed, boolean isColl, float dt) {
        if (isColl) {
            rect.y -= 0;
        } else {
            rect.y += speed*dt;
        }
    }

    public void MoveDown(float speed, boolean isColl, float dt) {
        if (isColl) {
            rect.y += 0;
        } else {
            rect.y -= speed*dt;
        }
    }

    /**
     * Builds a "column,row" key from the position projected one step of speed × dt ahead in the
     * named direction, dividing by 900 after truncating to int. Example: x 1000, speed 300, dt
     * 1/60 gives 1000 + 5 = 1005, and 1005 / 900 = 1. With y 450, 450 / 900 = 0, so the key is
     * "1,0". Any other direction string returns false.
     */
    public boolean GetTileYouWillBeOn(String dr, float dt) {
        if ("right".equals(dr)) {
            // Math.abs applies after the integer division, so negative positions map to positive
            // indices: -1000 / 900 = -1 becomes column 1.
            String _k = (Math.abs(((int) rect.x + (int)(speed*dt))/900) + "," + Math.abs(((int) rect.y)/900));
            String c = getMapId(_k);
            if(c == "null")
                return true;
            return false;
        }

        if ("left".equals(dr)) {
            String _k = (Math.abs(((int) rect.x - (int)(speed*dt))/900) + "," + Math.abs(((int) rect.y)/900));
            String c = getMapId(_k);
            if(c == "null")
                return true;
            return false;
        }

        if ("up".equals(dr)) {
            String _k = (Math.abs(((int) rect.x)/900) + "," + Math.abs(((int) (rect.y + (int)(speed*dt)))/900));
            String c = getMapId(_k);
            if(c == "null")
                return true;
            return false;
        }

        if ("down".equals(dr)) {
            String _k = (Math.abs(((int) rect.x)/900) + "," + Math.abs(((int) (rect.y - (int)(speed*dt)))/900));
            String c = getMapId(_k);
            if(c == "null")
                return true;
            return false;
        }
        return false;
    }

    public String getMapId(String _k) {
        return "0";
    }
    /**
     * MathUtils.random(1, n) includes both ends, so n = 6 can pick any of the six sounds. A larger
     * n sometimes picks a number with no sound and plays nothing. Hurt sounds play at default
     * volume; kick sounds play at 0.2.
     */
    public void playRandomHurtSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);
        if(!Global_2.SetVolumeToZero) {
            if (randomSound == 1)
                hurt.play();
            else if (randomSound == 2)
                hurt2.play();
            else if (randomSound == 3)
                hurt3.play();
            else if (randomSound == 4)
                hurt4.play();
            else if (randomSound == 5)
                hurt5.play();
            else if (randomSound == 6)
                hurt6.play();
        }
    }

    public void playRandomKickSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);
        if(!Global_2.SetVolumeToZero) {
            if (randomSound == 1)
                sfx_kick.play(.2f);
            else if (randomSound == 2)
                sfx_kick2.play(.2f);
            else if (randomSound == 3)
                sfx_kick3.play(.2f);
            else if (randomSound == 4)
                sfx_kick4.play(.2f);
            else if (randomSound == 5)
                sfx_kick5.play(.2f);
            else if (randomSound == 6)
                sfx_kick6.play(.2f);
        }
    }

    /**
     * Releases every sound, the sprite sheet and both bars. All regions and animations were cut
     * from t1, so no frame from this player may be drawn after this call.
     */
    public void dispose() {
        death.dispose();
        hurt.dispose();
        hurt2.dispose();
        hurt3.dispose();
        hurt4.dispose();
        hurt5.dispose();
        hurt6.dispose();
        sfx_jump.dispose();
        sfx_kick.dispose();
        sfx_kick2.dispose();
        sfx_kick3.dispose();
        sfx_kick4.dispose();
        sfx_kick5.dispose();
        sfx_kick6.dispose();
        sfx_block.dispose();
        sfx_roll.dispose();
        t1.dispose();
        healthBar.dispose();
        powerBar.dispose();
    }
}
