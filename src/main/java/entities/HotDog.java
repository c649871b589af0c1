/*
 * Moves a wandering hot dog that alternates between two random-length movement phases, each opened
 * by a random roll that picks a heading and speed, and that steers back inside the play area when
 * it strays. getFrame reads the state first, then, unless the hog is dead, handles phase changes,
 * edge pushes and movement, and finally picks the frame and advances the animation clock; render
 * tints and draws that frame. The public carry flags block new rolls, and getState gives the dying
 * and carried looks priority over walking. Vertical speeds are only rolled when Global_2.WhatLevel
 * is not 1.
 */
package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld54.game.p32;

import java.util.UUID;

public class HotDog extends Sprite {
    public enum State { STANDLEFT, STANDRIGHT, WALKLEFT, WALKRIGHT, CARRIED, DYING }
    public State currentState;
    public State previousState;
    private Texture texture;
    private TextureRegion carried;
    private TextureRegion dying;
    private TextureRegion standLeft;
    private TextureRegion standRight;
    private Animation<TextureRegion> walkLeft;
    private Animation<TextureRegion> walkRight;
    public Color color;
    public Rectangle rect;
    private int _sw;
    private int _sh;
    private boolean isAnimationOver;
    private float _stateTimer;
    public boolean isDead;
    public boolean isCarried;


    private boolean isStandingLeft;
    private boolean isStandingRight;
    private boolean lmove;
    private boolean rmove;

    /**
     * timer drives phase one and timer2 phase two; only the phase whose active flag is set counts
     * down and moves the hog. Both start at 10-100, and phase one starts active with zero speeds,
     * so a new hog stands still until its first roll.
     */
    private float timer = MathUtils.random(10, 100);

    private float speedX;
    private float speedY;

    /**
     * A random id made per instance.
     */
    public UUID uuid = UUID.randomUUID();

    public boolean isCarriedByPlayer;

    private int randomRollTimer;

    private float timer2 = MathUtils.random(10, 100);

    /**
     * rand1 is kept after its roll so the phase-two roll can avoid repeating the same heading.
     */
    private int rand1;
    private int rand2;

    private boolean isTimer2Active;
    private boolean isTimer1Active = true;

    public HotDog(float _x, float _y) {

        rect = new Rectangle();
        rect.x = (int)_x;
        rect.y = (int)_y;
        rect.width = 40;
        rect.height = 40;

        _sw = 40;
        _sh = 40;

        texture = new Texture(Gdx.files.internal("hotDog.png"));

        // hotDog.png is a strip of 40-pixel cells: 0 and 1 walk, 2 is carried, 3 is dying.
        // Right-facing frames are the same cells flipped horizontally, and walking right cycles
        // twice as fast (0.1 s per frame) as walking left (0.2 s).
        dying = new TextureRegion(texture, 3 * _sw, 0 * _sh, _sw, _sh);
        carried = new TextureRegion(texture, 2 * _sw, 0 * _sh, _sw, _sh);
        standLeft = new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh);
        standRight = new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh);
        standRight.flip(true, false);

        // walk right animation texture regions
        Array<TextureRegion> _animFrames = new Array<TextureRegion>();
        TextureRegion wr1 =  new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh);
        TextureRegion wr2 =  new TextureRegion(texture, 1 * _sw, 0 * _sh, _sw, _sh);
        wr1.flip(true, false);
        wr2.flip(true, false);
        _animFrames.add(wr1);
        _animFrames.add(wr2);
        walkRight = new Animation(0.1f, _animFrames, Animation.PlayMode.LOOP);
        _animFrames.clear();

        _animFrames.add(new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 1 * _sw, 0 * _sh, _sw, _sh));
        walkLeft = new Animation(0.2f, _animFrames, Animation.PlayMode.LOOP);

        // Each hog gets its own random tint with every channel between 0.1 and 1, applied by
        // render through batch.setColor.
        color = new Color(MathUtils.random(0.1f, 1f), MathUtils.random(0.1f, 1f), MathUtils.random(0.1f, 1f), 1);

        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(walkLeft.getKeyFrame(_stateTimer, true));
    }

    public TextureRegion getFrame(Player player, float dt) {

        // The state is read before this call's movement, so the frame reflects the flags as the
        // previous call left them.
        currentState = getState();

        if(!isDead) {

            // when timer 1 has run out, timer 2 isn't active and the hog isn't carried, pick a new random movement
            if (timer <= 0 && !isTimer2Active && !isCarried && !isCarriedByPlayer) {

                isTimer1Active = false;
                isTimer2Active = true;

                timer2 = MathUtils.random(100f, 300f);

                // Rolls 1 and 2 move along x only, 3 and 4 set x speed to zero and roll y, and 5
                // or 6 move along +x and +y at 0.1-1 each, so a diagonal comes up one time in
                // three. On level 1 speedY is not rolled and keeps its previous value.
                rand1 = MathUtils.random(1, 6);

                if (rand1 == 1) {
                    lmove = true;
                    rmove = false;
                    speedX = -MathUtils.random(0.5f, 1.0f);
                    speedY = 0;
                } else if (rand1 == 2) {
                    lmove = false;
                    rmove = true;
                    speedX = MathUtils.random(0.5f, 1.0f);
                    speedY = 0;
                } else if (rand1 == 3) {
                    lmove = false;
                    rmove = true;
                    speedX = 0;
                    if(Global_2.WhatLevel != 1)
                    speedY = -MathUtils.random(0.5f, 1.0f);
                } else if (rand1 == 4) {
                    lmove = true;
                    rmove = false;
                    speedX = 0;
                    if(Global_2.WhatLevel != 1)
                    speedY = MathUtils.random(0.5f, 1.0f);
                } else if (rand1 == 5 | rand1 == 6) {

                    int whatSide = MathUtils.random(1, 2);
                    if (whatSide == 1) {
                        lmove = false;
                        rmove = true;
                    } else {
                        lmove = false;
                        rmove = true;
                    }
                    speedX = MathUtils.random(0.1f, 1.0f);
                    if(Global_2.WhatLevel != 1)
                    speedY = MathUtils.random(0.1f, 1.0f);
                }
            }

            // time 2
            if (timer2 <= 0 && !isTimer1Active && !isCarried && !isCarriedByPlayer) {

                isTimer1Active = true;
                isTimer2Active = false;

                timer = MathUtils.random(100f, 300f);

                rand2 = MathUtils.random(1, 6);

                if (rand2 == 1 && rand1 != 1) {
                    lmove = true;
                    rmove = false;
                    speedX = -MathUtils.random(0.5f, 1.0f);
                    speedY = 0;
                } else if (rand2 == 2 && rand1 != 2) {
                    lmove = false;
                    rmove = true;
                    speedX = MathUtils.random(0.5f, 1.0f);
                    speedY = 0;
                } else if (rand2 == 3 && rand1 != 3) {
                    lmove = false;
                    rmove = true;
                    speedX = 0;
                    if(Global_2.WhatLevel != 1)
                    speedY = -MathUtils.random(0.5f, 1.0f);
                } else if (rand2 == 4 && rand1 != 4) {
                    lmove = true;
                    rmove = false;
                    speedX = 0;
                    if(Global_2.WhatLevel != 1)
                    speedY = MathUtils.random(0.5f, 1.0f);
                } else if ((rand2 == 5 && rand1 != 5) | (rand2 == 6 && rand1 != 6)) {
                    int whatSide = MathUtils.random(1, 2);
                    if (whatSide == 1) {
                        lmove = false;
                        rmove = true;
                    } else {
                        lmove = false;
                        rmove = true;
                    }
                    speedX = MathUtils.random(0.1f, 1.0f);
                    if(Global_2.WhatLevel != 1)
                    speedY = MathUtils.random(0.1f, 1.0f);
                } else {
                    // A roll that repeats rand1 lands here and changes nothing, so the hog keeps
                    // the heading and speeds it already had.
                    System.out.println("this shouldn't print anything, like really. There shouldn't be any conditions that lend this to appear???");
                }
            }

            if (randomRollTimer < 0) {
                randomRollTimer = MathUtils.random(35, 100);
            }

            if (randomRollTimer > 0) {
                randomRollTimer--;
            }

            // Outside the box x 16-1550, y 10-814, one push is applied per update: the first
            // matching test, checked as low x, high x, low y, high y, replaces the speeds with a
            // heading back in and takes one step at once.
            if (!(rect.x >= 16 && rect.x <= 1550 && rect.y >= 10 && rect.y <= 814)) {

                // if the hotdog is outside of bounds, head back in
                if (rect.x < 54) {
                    rmove = true;
                    lmove = false;
                    speedY = 0;
                    speedX = MathUtils.random(0.5f, 1.0f);
                    rect.x += speedX;
                } else if (rect.x > 1550) {
                    rmove = false;
                    lmove = true;
                    speedY = 0;
                    speedX = -MathUtils.random(0.5f, 1.0f);
                    rect.x += speedX;
                } else if (rect.y < 42) {
                    rmove = true;
                    lmove = false;
                    speedY = MathUtils.random(0.5f, 1.0f);
                    speedX = 0;
                    rect.y += speedY;
                } else if (rect.y > 814) {
                    rmove = false;
                    lmove = true;
                    speedY = -MathUtils.random(0.5f, 1.0f);
                    speedX = 0;
                    rect.y += speedY;
                }
            }

            // moves the hog while its timer is running
            if (timer > 0 && isTimer1Active) {
                // Each active phase steps the hog by its speeds and burns a random 0.001-2 off its
                // timer, about 1 on average, so a timer of 200 lasts roughly 200 updates.
                timer -= (MathUtils.random(0.001f, 2));
                rect.x += speedX;
                rect.y += speedY;
            }

            if (timer2 > 0 && isTimer2Active) {
                timer2 -= (MathUtils.random(0.001f, 2));
                rect.x += speedX;
                rect.y += speedY;
            }
        }

        TextureRegion _frame;

        switch (currentState) {

            case STANDLEFT:
                _frame = standLeft;
                break;

            case STANDRIGHT:
                _frame = standRight;
                break;

            case CARRIED:
                _frame = carried;
                break;

            case DYING:
                _frame = dying;
                break;

            case WALKLEFT:
                _frame = walkLeft.getKeyFrame(_stateTimer, false);
                break;

            case WALKRIGHT:
                _frame = walkRight.getKeyFrame(_stateTimer, false);
                break;

            default:
                _frame = standLeft;
                break;
        }

        // A state change restarts the clock at zero, which also restarts the walk cycle when the
        // hog turns.
        if (currentState != previousState) {
            isAnimationOver = false;
        }

        if (!isAnimationOver && currentState == previousState) {
            _stateTimer += dt;
        } else {
            _stateTimer = 0;
        }

        previousState = currentState;

        return _frame;
    }

    public State getState() {

        // Priority is dying, carried, standing, then the walk direction flags; with no flag set
        // the hog shows standLeft.
        if(isDead) {
            return HotDog.State.DYING;
        }

        if(isCarried) {
            return HotDog.State.CARRIED;
        }

        if(isStandingLeft) {
            return HotDog.State.STANDLEFT;
        }

        if(isStandingRight) {
            return HotDog.State.STANDRIGHT;
        }

        if(lmove) {
            return HotDog.State.WALKLEFT;
        }

        if(rmove) {
            return HotDog.State.WALKRIGHT;
        }

        return State.STANDLEFT;
    }

    public void render(p32 game, Player player, float dt) {
        // The tint is set on the shared batch before the 40x40 frame is drawn at rect.
        game.batch.setColor(color);
        game.batch.draw(getFrame(player, dt), rect.x, rect.y);
    }

    public void dispose() {
        texture.dispose();
    }
}
