/*
 * Implements an enemy sprite that chases the nearest free hot dog or the player, eats, turns fat,
 * then hunts only the player, and draws the frame that fits its pose. Each frame the caller
 * invokes render, which calls getFrame; getFrame runs update and then getState, whose result picks
 * a texture region and drives the state timer. update handles the leap countdown, the dying
 * countdown, retargeting and movement, the end of eating, and the facing flags. Position lives in
 * rect, not in the Sprite bounds. The facing flags r, l, u and d are static, so every EvilDog
 * shares them and the latest update sets them for all; eating and dying begin only when a caller
 * sets the public isEating and isDying flags.
 */
package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld54.game.p32;

import java.util.HashMap;
import java.util.Iterator;

import u.UsefulMethods;

public class EvilDog extends Sprite {

    /**
     * One value per drawn pose; getState picks one each frame by a fixed priority and getFrame
     * maps it to a still region or an animation.
     */
    public enum State {
        STANDLEFT, STANDRIGHT, STANDUP, STANDDOWN,
        WALKLEFT, WALKRIGHT, WALKUP, WALKDOWN,
        FATLEFT, FATRIGHT, FATUP, FATDOWN,
        FATWALKLEFT, FATWALKRIGHT, FATWALKUP, FATWALKDOWN,
        JUMPLEFT, JUMPUP, JUMPDOWN, JUMPRIGHT,
        FATJUMPUP, FATJUMPRIGHT, FATJUMPLEFT, FATJUMPDOWN,
        EATING, DYING, DEAD
    }

    ;

    /**
     * getFrame compares currentState with previousState: a change resets _stateTimer, so the new
     * pose's animation starts from its first frame.
     */
    public State currentState;
    public State previousState;
    private Animation<TextureRegion> walkLeft, walkRight, walkUp, walkDown, fatWalkLeft, fatWalkRight, fatWalkUp, fatWalkDown, eating;
    private Texture sheet;
    private TextureRegion standLeft, standRight, standUp, standDown,
            fatLeft, fatRight, fatUp, fatDown, jumpLeft, jumpRight, jumpUp, jumpDown,
            fatJumpLeft, fatJumpRight, fatJumpUp, fatJumpDown, dying, death;
    /**
     * Seconds spent in the current state; it indexes every animation and decides when the one-shot
     * eating animation has finished.
     */
    private float _stateTimer;

    public Color color;
    /**
     * Distance per second along the unit direction in dir; a leap raises it to 200.
     */
    public Float speed = 50f;

    public Rectangle rect;
    public ShapeRenderer sr;

    private boolean isAnimationOver;
    public boolean rmove, lmove, umove, dmove;
    public boolean isDying;
    // facing direction flags: right, left, up, down
    public static boolean r, l, u, d;

    private int _sw, _sh;

    protected int MoveBufferX = 0;
    protected int MoveBufferY = 0;
    /**
     * Counts the rising calls left in MoveFalling; once it reaches zero the dog only falls.
     */
    private int fallUpTimer = 10;

    //sound effects
    private Sound sfx_death, hurt, hurt2, eat, eat2, eat3, eat4, eat5, eat6,
            eat7, eat8, eat9, eat10, eat11, roar, roar2, roar3, roar4, roar5;
    public int SpeedScale = 20;
    public boolean isJumping = false;

    //ai vectors
    Vector2 position = new Vector2();
    Vector2 velocity = new Vector2();
    Vector2 movement = new Vector2();
    Vector2 touch = new Vector2();
    Vector2 dir = new Vector2();
    Vector2 dirUp = new Vector2(0, 1);
    Vector2 dirDown = new Vector2(0, -1);
    Vector2 dirLeft = new Vector2(-1, 0);
    Vector2 dirRight = new Vector2(1, 0);
    Vector2 dirRightUp = new Vector2(1, 1);
    Vector2 dirRightDown = new Vector2(1, -1);
    Vector2 dirLeftUp = new Vector2(-1, 1);
    Vector2 dirLeftDown = new Vector2(1, -1);

    public Vector2 sp = new Vector2(0, 0);
    public Vector2 ep = new Vector2(0, 0);
    public boolean isWait = true;
    public boolean getDir;
    private boolean initOne;
    /**
     * Update calls until the next leap, drawn from 400 to 600 inclusive and redrawn each time it
     * runs out; it counts calls, not seconds, so the gap in time depends on frame rate.
     */
    private int jumpTimer = MathUtils.random(400, 600);
    private boolean isjumpAtPlayer;

    //health
    public boolean isDead, isEating;
    public boolean isFat;

    private int isDyingTimer;
    private boolean playOnce;

    /**
     * Last target point; getCorrectWalkingAnimation reads it to set facing, so update sets it
     * before that runs.
     */
    private float targetX, targetY;

    /**
     * Update calls left before the dog picks a new target and direction; it starts at zero, so the
     * first update retargets at once.
     */
    private int walkTimer;
    /**
     * Retarget interval, 10 to 200 calls at creation, narrowed to 10 to 20 when a leap starts so
     * the leaping dog steers more often.
     */
    private int walkTimerMax = MathUtils.random(10, 200);
    /**
     * Chosen with even odds in the constructor: chosen dogs face and move only left or right, the
     * others only up or down.
     */
    private boolean isChosen;

    public boolean canHit = true;

    public EvilDog(int _x, int _y) {

        // rect is a 40 by 40 box holding the world position, while each sheet cell and the drawn
        // frame are 80 by 80, so the frame extends right and up beyond the box from its corner.
        rect = new Rectangle();

        rect.x = _x;
        rect.y = _y;
        rect.width = 40;
        rect.height = 40;

        _sw = 80;
        _sh = 80;

        if (MathUtils.random(1, 2) == 1) {
            isChosen = true;
        }

        position.set(rect.getX(), rect.getY());

        // create sound effects
        sfx_death = Gdx.audio.newSound(Gdx.files.internal("sfx/MrMDeathMom.ogg"));
        hurt = Gdx.audio.newSound(Gdx.files.internal("sfx/MrMveryBad.ogg"));
        hurt2 = Gdx.audio.newSound(Gdx.files.internal("sfx/MrMiWasTrying.ogg"));
        eat = Gdx.audio.newSound(Gdx.files.internal("sfx/lowDrag.ogg"));
        eat2 = Gdx.audio.newSound(Gdx.files.internal("sfx/lowPing.ogg"));
        eat3 = Gdx.audio.newSound(Gdx.files.internal("sfx/lowPing2.ogg"));
        eat4 = Gdx.audio.newSound(Gdx.files.internal("sfx/roll.ogg"));
        eat5 = Gdx.audio.newSound(Gdx.files.internal("sfx/lowThump.ogg"));
        eat6 = Gdx.audio.newSound(Gdx.files.internal("sfx/creepyGrind.ogg"));
        eat7 = Gdx.audio.newSound(Gdx.files.internal("sfx/lowDrag.ogg"));
        eat8 = Gdx.audio.newSound(Gdx.files.internal("sfx/lowPing.ogg"));
        eat9 = Gdx.audio.newSound(Gdx.files.internal("sfx/lowPing2.ogg"));
        eat10 = Gdx.audio.newSound(Gdx.files.internal("sfx/roll.ogg"));
        eat11 = Gdx.audio.newSound(Gdx.files.internal("sfx/lowThump.ogg"));
        roar = Gdx.audio.newSound(Gdx.files.internal("sfx/SpookySound.ogg"));
        roar2 = Gdx.audio.newSound(Gdx.files.internal("sfx/shshsh.ogg"));
        roar3 = Gdx.audio.newSound(Gdx.files.internal("sfx/thump2.ogg"));
        roar4 = Gdx.audio.newSound(Gdx.files.internal("sfx/tone2.ogg"));
        roar5 = Gdx.audio.newSound(Gdx.files.internal("sfx/trigger2.ogg"));


        currentState = State.STANDRIGHT;
        previousState = State.STANDRIGHT;
        _stateTimer = 0;

        // Sheet layout in 80 pixel cells counted from the top left: row 0 holds the normal poses
        // facing left, right, up and down in columns 0 to 3 with their second walk frames in
        // columns 4 to 7; row 1 does the same for the fat poses; row 2 holds normal jumps in
        // columns 0 to 3 and fat jumps in 4 to 7; row 3 holds eating in columns 0 to 2, then dying
        // and death.
        sheet = new Texture(Gdx.files.internal("evilDog.png"));
        standLeft = new TextureRegion(sheet, 0 * _sw, 0 * _sh, _sw, _sh);
        standRight = new TextureRegion(sheet, 1 * _sw, 0 * _sh, _sw, _sh);
        standUp = new TextureRegion(sheet, 2 * _sw, 0 * _sh, _sw, _sh);
        standDown = new TextureRegion(sheet, 3 * _sw, 0 * _sh, _sw, _sh);
        fatLeft = new TextureRegion(sheet, 0 * _sw, 1 * _sh, _sw, _sh);
        fatRight = new TextureRegion(sheet, 1 * _sw, 1 * _sh, _sw, _sh);
        fatUp = new TextureRegion(sheet, 2 * _sw, 1 * _sh, _sw, _sh);
        fatDown = new TextureRegion(sheet, 3 * _sw, 1 * _sh, _sw, _sh);
        jumpLeft = new TextureRegion(sheet, 0 * _sw, 2 * _sh, _sw, _sh);
        jumpRight = new TextureRegion(sheet, 1 * _sw, 2 * _sh, _sw, _sh);
        jumpUp = new TextureRegion(sheet, 2 * _sw, 2 * _sh, _sw, _sh);
        jumpDown = new TextureRegion(sheet, 3 * _sw, 2 * _sh, _sw, _sh);
        fatJumpLeft = new TextureRegion(sheet, 4 * _sw, 2 * _sh, _sw, _sh);
        fatJumpRight = new TextureRegion(sheet, 5 * _sw, 2 * _sh, _sw, _sh);
        fatJumpUp = new TextureRegion(sheet, 6 * _sw, 2 * _sh, _sw, _sh);
        fatJumpDown = new TextureRegion(sheet, 7 * _sw, 2 * _sh, _sw, _sh);
        dying = new TextureRegion(sheet, 3 * _sw, 3 * _sh, _sw, _sh);
        death = new TextureRegion(sheet, 4 * _sw, 3 * _sh, _sw, _sh);
        // Only the death frame is flipped vertically, so the dead dog is drawn upside down.
        death.flip(false, true);


        // Each walk animation alternates two cells every 0.1 s in a loop; the one Array is cleared
        // before the next animation's frames are added.
        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(sheet, 0 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 4 * _sw, 0 * _sh, _sw, _sh));
        walkLeft = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(sheet, 1 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 5 * _sw, 0 * _sh, _sw, _sh));
        walkRight = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(sheet, 2 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 6 * _sw, 0 * _sh, _sw, _sh));
        walkUp = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(sheet, 3 * _sw, 0 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 7 * _sw, 0 * _sh, _sw, _sh));
        walkDown = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(sheet, 0 * _sw, 1 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 4 * _sw, 1 * _sh, _sw, _sh));
        fatWalkLeft = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(sheet, 1 * _sw, 1 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 5 * _sw, 1 * _sh, _sw, _sh));
        fatWalkRight = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(sheet, 2 * _sw, 1 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 6 * _sw, 1 * _sh, _sw, _sh));
        fatWalkUp = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(sheet, 3 * _sw, 1 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 7 * _sw, 1 * _sh, _sw, _sh));
        fatWalkDown = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(sheet, 0 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 1 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(sheet, 2 * _sw, 3 * _sh, _sw, _sh));
        // Three frames at 0.2 s each played once, so it finishes after 0.6 s of _stateTimer in the
        // EATING state, which checkIfAnimationsAreDone waits for.
        eating = new Animation<TextureRegion>(0.2f, frames, Animation.PlayMode.NORMAL);
        frames.clear();
        color = new Color(Color.WHITE);

        // The Sprite bounds stay at the origin because render draws at rect instead; setting the
        // static r makes this and every other dog face right.
        setBounds(0, 0, _sw, _sh);
        setRegion(standRight);
        r = true;
    }

    /**
     * Subtracts sp from ep in place and normalizes, so the passed ep is changed and that same
     * object is returned and kept as dir. Example: sp (10, 10) and ep (13, 14) give (3, 4), then
     * (0.6, 0.8). If the points coincide the zero vector stays zero and the dog stands still.
     */
    public Vector2 GetDirection(Vector2 sp, Vector2 ep) {
        return ep.sub(sp).nor();
    }

    /**
     * Advances one frame; counters step once per call while movement scales by dt, and camera is
     * not read here.
     */
    public void update(float dt, OrthographicCamera camera, Player player, Array<HotDog> hotDogs) {

        // The leap countdown pauses while dying.
        if (jumpTimer > 0 && !isDying) {
            jumpTimer--;
        }

        // On expiry the timer is redrawn and a leap is flagged; clearing initOne lets this leap
        // roar once.
        if (jumpTimer <= 0 && !isDying) {
            jumpTimer = MathUtils.random(400, 600);
            isjumpAtPlayer = true;
            initOne = false;
        }

        // Starting a leap lifts speed from 50 to 200 and shortens the retarget interval, so the
        // dog rushes in short legs; isJumping makes getState pick jump poses.
        if (isjumpAtPlayer && !isDying) {
            isjumpAtPlayer = false;
            speed = 200f;
            walkTimerMax = MathUtils.random(10, 20);
            isJumping = true; // for correct animation
            if (!initOne) {
                initOne = true;
                // playRandomRoarSound checks the mute flag itself.
                playRandomRoarSound(5);
            }
        }

        // While dying the dog does not move; the death sound plays once per dying spell, guarded
        // by playOnce, and the countdown drops by one per call.
        if (isDying && isDyingTimer > 0) {

            if (!Global_2.SetVolumeToZero && !playOnce) {
                playOnce = true;
                sfx_death.play(1.0f);
            }
            isDyingTimer--;

        } else {

            // Once the countdown has reached zero the dog is marked dead, and getState then
            // returns DEAD ahead of DYING.
            if (isDying && isDyingTimer <= 0) {
                isDead = true;
            }

            // A dead dog stays where it is, and clearing playOnce lets a later dying spell play
            // its sound again.
            if (isDead) {

                rect.x = rect.x + 0f;
                rect.y = rect.y + 0f;
                playOnce = false;

            } else {
                // Retargets only when the leg's timer runs out; between retargets dir stays fixed
                // even while the target moves.
                if (walkTimer <= 0) {
                    walkTimer = walkTimerMax;
                    sp = new Vector2(rect.x, rect.y);
                    // A lean dog heads for the nearest free hot dog or the player; a fat one
                    // targets the player with its vertical aim jittered by up to 20 units either
                    // way, so successive legs wobble.
                    if (!isFat) {
                        getClosestEnemy(hotDogs, player);
                        // getClosestEnemy leaves its choice in targetX and targetY; its return
                        // value is not used here.
                        ep = new Vector2(targetX, targetY);
                        dir = this.GetDirection(sp, ep);
                    } else {
                        ep = new Vector2(player.rect.x, player.rect.y + MathUtils.random(-20, 20));
                        setTargetToClosestItem(ep.x, ep.y);
                        dir = GetDirection(sp, ep);
                    }
                }

                if (walkTimer > 0) {
                    walkTimer--;
                }

                // Example: dir (0.6, 0.8), speed 50 and dt 0.02 move the box 0.6 right and 0.8 up;
                // at leap speed 200 it moves four times as far.
                rect.x += dir.x * speed * dt;
                rect.y += dir.y * speed * dt;
            }
        }

        // These run after movement, so facing compares the target with the new position.
        checkIfAnimationsAreDone();
        getCorrectWalkingAnimation(dt);

    }

    /**
     * Plays one eat sound per eating spell from the first five and ends the spell when the eating
     * animation is over, clearing isEating and a pending leap and making the dog fat for good.
     * currentState here is the one chosen by the previous getFrame, because update runs before
     * getState.
     */
    private void checkIfAnimationsAreDone() {
        if (isEating) {

            if (!isOneEatSound) {
                isOneEatSound = true;
                if (!Global_2.SetVolumeToZero) {
                    playRandomEatSound(5);

                }
            }

            if (currentState == State.EATING && eating.isAnimationFinished(_stateTimer)) {
                isEating = false;
                isOneEatSound = false;
                isjumpAtPlayer = false;
                isFat = true;
            }
        }
    }

    /**
     * Finds the nearest hot dog that is neither carried nor dead by UsefulMethods.GetDistance,
     * lets the player win if nearer, and stores the winner in targetX and targetY. A carried hot
     * dog is skipped even when it is nearest.
     */
    private Vector2 getClosestEnemy(Array<HotDog> hotDogs, Player player) {

        // Candidates at 1000000 or more never win; if none is nearer, the old ep copied into _ep
        // remains the target.
        float closestDistance = 1000000;
        Vector2 _sp = new Vector2(rect.x, rect.y);
        Vector2 _ep = new Vector2(ep.x, ep.y);
        HashMap<Float, Vector2> _distances = new HashMap<Float, Vector2>();

        Iterator<HotDog> iter2 = hotDogs.iterator();
        while (iter2.hasNext()) {

            HotDog w = iter2.next();
            // The field ep is overwritten with each candidate and ends at the player's position;
            // update replaces it right after this call.
            ep = new Vector2(w.rect.x, w.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if (dist < closestDistance) {
                if (!w.isCarried && !w.isDead) {
                    closestDistance = dist;
                    _ep = ep;
                }
            }
            _distances.put(closestDistance, _ep);
        }

        //add player position
        ep = new Vector2(player.rect.x, player.rect.y);
        float dist = UsefulMethods.GetDistance(_sp, ep);
        if (dist < closestDistance) {
            closestDistance = dist;
            _ep = ep;
        }
        _distances.put(closestDistance, _ep);

        // closestDistance only shrinks, so the smallest key is the last one stored and the lookup
        // yields the final winner.
        for (Float key : _distances.keySet()) {
            if (key < closestDistance) {
                closestDistance = key;
            }
        }

        Vector2 td = _distances.get(closestDistance);
        // The player fallback is only returned, not stored as the target.
        if (!isEmpty(td)) {
            setTargetToClosestItem(td.x, td.y);
        } else {
            td = new Vector2(player.rect.x, player.rect.y);
        }

        return td;
    }

    private boolean isEmpty(Vector2 v) {
        if (v == null) {
            return true;
        } else {
            return false;
        }
    }

    private void setTargetToClosestItem(float _x, float _y) {
        this.targetX = _x;
        this.targetY = _y;
    }

    /**
     * Sets movement and facing flags from the target; dt is not used. A chosen dog compares x only
     * and the others y only, and a tie goes to left or down. Example: target x 120 and rect x 100
     * set rmove and r. Each branch writes only its own pair of move flags, so the other pair keeps
     * its earlier value.
     */
    private void getCorrectWalkingAnimation(float dt) {

        if (isChosen) {
            if (targetX > this.rect.x) {
                rmove = true;
                lmove = false;
                r = true;
                l = false;
                u = false;
                d = false;
            } else if (targetX <= this.rect.x) {
                lmove = true;
                rmove = false;
                l = true;
                r = false;
                u = false;
                d = false;
            }
        } else {
            if (targetY > this.rect.y) {
                umove = true;
                dmove = false;
                u = true;
                d = false;
                l = false;
                r = false;
            } else if (targetY <= this.rect.y) {
                dmove = true;
                umove = false;
                d = true;
                u = false;
                l = false;
                r = false;
            }
        }
    }

    /**
     * Runs update first, so each call also moves the dog once.
     */
    public TextureRegion getFrame(OrthographicCamera camera, float dt, Player player, Array<HotDog> hotDogs) {

        update(dt, camera, player, hotDogs);
        TextureRegion region;
        currentState = getState(player);

        // The region is read with the timer as it stood before this frame's dt is added.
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
            case STANDLEFT:
                region = standLeft;
                break;
            case STANDRIGHT:
                region = standRight;
                break;
            case STANDUP:
                region = standUp;
                break;
            case STANDDOWN:
                region = standDown;
                break;
            case FATWALKRIGHT:
                region = fatWalkRight.getKeyFrame(_stateTimer, true);
                break;
            case FATWALKLEFT:
                region = fatWalkLeft.getKeyFrame(_stateTimer, true);
                break;
            case FATWALKUP:
                region = fatWalkUp.getKeyFrame(_stateTimer, true);
                break;
            case FATWALKDOWN:
                region = fatWalkDown.getKeyFrame(_stateTimer, true);
                break;
            case FATLEFT:
                region = fatLeft;
                break;
            case FATRIGHT:
                region = fatRight;
                break;
            case FATUP:
                region = fatUp;
                break;
            case FATDOWN:
                region = fatDown;
                break;
            case JUMPLEFT:
                region = jumpLeft;
                break;
            case JUMPRIGHT:
                region = jumpRight;
                break;
            case JUMPUP:
                region = jumpUp;
                break;
            case JUMPDOWN:
                region = jumpDown;
                break;
            case FATJUMPLEFT:
                region = fatJumpLeft;
                break;
            case FATJUMPRIGHT:
                region = fatJumpRight;
                break;
            case FATJUMPUP:
                region = fatJumpUp;
                break;
            case FATJUMPDOWN:
                region = fatJumpDown;
                break;
            case DYING:
                region = dying;
                break;
            case DEAD:
                region = death;
                break;
            case EATING:
                region = eating.getKeyFrame(_stateTimer, false);
                break;
            default:
                region = standRight;
                break;
        }

        // Example: 0.15 s in WALKRIGHT with 0.1 s frames shows the second cell; after a state
        // change the timer is zero and the next frame shows the first cell.
        if (currentState != previousState) {
            isAnimationOver = false;
        }

        if (!isAnimationOver && currentState == previousState) {
            _stateTimer = _stateTimer + dt;
        } else {
            _stateTimer = 0;
        }

        previousState = currentState;
        return region;
    }

    /**
     * Picks a pose by priority: dead, dying, eating, fat jump, jump, fat walk, fat stand, walk,
     * stand, and STANDRIGHT when no flag is set. Stand poses show only when no move flag is set,
     * and player is not read.
     */
    public State getState(Player player) {

        if (isDead) {
            return State.DEAD;
        }

        if (isDying) {
            return State.DYING;
        }

        if (isEating) {
            return State.EATING;
        }

        //all the jumping pick
        if (l && isJumping && isFat) {
            return State.FATJUMPLEFT;
        } else if (r && isJumping && isFat) {
            return State.FATJUMPRIGHT;
        } else if (u && isJumping && isFat) {
            return State.FATJUMPUP;
        } else if (d && isJumping && isFat) {
            return State.FATJUMPDOWN;
            //not fat
        } else if (l && isJumping) {
            return State.JUMPLEFT;
        } else if (r && isJumping) {
            return State.JUMPRIGHT;
        } else if (u && isJumping) {
            return State.JUMPUP;
        } else if (d && isJumping) {
            return State.JUMPDOWN;

            //all the fat combos
        } else if (l && isFat && lmove && umove || l && isFat && lmove && dmove) {
            return State.FATWALKLEFT;
        } else if (r && isFat && rmove && dmove || r && isFat && rmove && umove) {
            return State.FATWALKRIGHT;
        } else if (u && isFat && umove && lmove || u && isFat && umove && rmove) {
            return State.FATWALKUP;
        } else if (d && isFat && dmove && lmove || d && isFat && dmove && rmove) {
            return State.FATWALKDOWN;
        } else if (isFat && lmove) {
            return State.FATWALKLEFT;
        } else if (isFat && rmove) {
            return State.FATWALKRIGHT;
        } else if (isFat && umove) {
            return State.FATWALKUP;
        } else if (isFat && dmove) {
            return State.FATWALKDOWN;
        } else if (l && isFat) {
            return State.FATLEFT;
        } else if (r && isFat) {
            return State.FATRIGHT;
        } else if (u && isFat) {
            return State.FATUP;
        } else if (d && isFat) {
            return State.FATDOWN;

            //all the walking combos
        } else if (l && lmove && umove || l && lmove && dmove) {
            return State.WALKLEFT;
        } else if (r && rmove && dmove || r && rmove && umove) {
            return State.WALKRIGHT;
        } else if (u && umove && lmove || u && umove && rmove) {
            return State.WALKUP;
        } else if (d && dmove && lmove || d && dmove && rmove) {
            return State.WALKDOWN;
        } else if (lmove) {
            return State.WALKLEFT;
        } else if (rmove) {
            return State.WALKRIGHT;
        } else if (umove) {
            return State.WALKUP;
        } else if (dmove) {
            return State.WALKDOWN;
            //all the stand combos
        } else if (l) {
            return State.STANDLEFT;
        } else if (r) {
            return State.STANDRIGHT;
        } else if (u) {
            return State.STANDUP;
        } else if (d) {
            return State.STANDDOWN;
        }

        return State.STANDRIGHT;
    }

    /**
     * The first 10 calls move the dog up at twice speed, then it falls at the same rate. The death
     * sound plays once, on the last rising call, unless the volume is muted.
     */
    public void MoveFalling(float speed, float dt) {

        if (fallUpTimer > 0) {
            this.rect.y += speed * 2 * dt;
            fallUpTimer--;
            if (!Global_2.SetVolumeToZero && fallUpTimer == 0) {
                sfx_death.play();
            }
        } else {
            // After the rise the dog falls at twice speed per second, and nothing here stops the
            // fall.
            this.rect.y -= 2 * speed * dt;
        }
    }

    // play a random sound out of the first numberOfSounds

    public void playRandomHurtSound(int numberOfSounds) {
        // Only results 1 and 2 have sounds, so a larger numberOfSounds adds silent outcomes: with
        // 4, half the calls play nothing.
        int randomSound = MathUtils.random(1, numberOfSounds);
        if (!Global_2.SetVolumeToZero) {
            if (randomSound == 1) {
                hurt.play();
            } else if (randomSound == 2) {
                hurt2.play();
            }
        }
    }

    /**
     * Keeps to one eat sound per eating spell; checkIfAnimationsAreDone clears it when the spell
     * ends.
     */
    private boolean isOneEatSound;

    public void playRandomEatSound(int numberOfSounds) {
        // Results 1 to 11 each map to a sound and higher ones play nothing; the eating code passes
        // 5, so only the first five are heard.
        int randomSound = MathUtils.random(1, numberOfSounds);
        if (!Global_2.SetVolumeToZero) {
            if (randomSound == 1) {
                eat.play();
            } else if (randomSound == 2) {
                eat2.play();
            } else if (randomSound == 3) {
                eat3.play();
            } else if (randomSound == 4) {
                eat4.play();
            } else if (randomSound == 5) {
                eat5.play();
            } else if (randomSound == 6) {
                eat6.play();
            } else if (randomSound == 7) {
                eat7.play();
            } else if (randomSound == 8) {
                eat8.play();
            } else if (randomSound == 9) {
                eat9.play();
            } else if (randomSound == 10) {
                eat10.play();
            } else if (randomSound == 11) {
                eat11.play();
            }
        }
    }

    public void playRandomRoarSound(int numberOfSounds) {
        // Five sounds; update passes 5, so each is equally likely on a leap.
        int randomSound = MathUtils.random(1, numberOfSounds);
        if (!Global_2.SetVolumeToZero) {
            if (randomSound == 1) {
                roar.play();
            } else if (randomSound == 2) {
                roar2.play();
            } else if (randomSound == 3) {
                roar3.play();
            } else if (randomSound == 4) {
                roar4.play();
            } else if (randomSound == 5) {
                roar5.play();
            }
        }
    }

    /**
     * Frees the sheet, which backs every region and animation frame, and all nineteen sounds; the
     * dog must not be drawn or play sounds after this.
     */
    public void dispose() {
        sheet.dispose();
        sfx_death.dispose();
        hurt.dispose();
        hurt2.dispose();
        eat.dispose();
        eat2.dispose();
        eat3.dispose();
        eat4.dispose();
        eat5.dispose();
        eat6.dispose();
        eat7.dispose();
        eat8.dispose();
        eat9.dispose();
        eat10.dispose();
        eat11.dispose();
        roar.dispose();
        roar2.dispose();
        roar3.dispose();
        roar4.dispose();
        roar5.dispose();
    }


    /**
     * Draws at rect's corner at the region's own 80 by 80 size; because getFrame updates the dog,
     * calling render twice in a frame would move it twice.
     */
    public void render(p32 game, OrthographicCamera camera, float dt, Player player, Array<HotDog> hotDogs) {

        game.batch.draw(getFrame(camera, dt, player, hotDogs), rect.x, rect.y);
    }

}
