/*
 * Draws a breakable set of jail bars whose picture and sounds follow its public health value. Each
 * render call runs getFrame, which maps health to a State through getState, lets Update play any
 * newly reached damage sound, picks the matching region from one sprite sheet, and advances or
 * resets the state timer that drives the looping FIVE animation. Callers lower health directly.
 * dispose frees the sheet and the four sounds.
 */
package LevelElements;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld54.game.p32;

public class BreakingJailBars extends Sprite {
    /**
     * Stages in falling health order; getState chooses among them, and FIVE is the only animated
     * one.
     */
    public enum State {ONE, TWO, THREE, FOUR, FIVE, DEAD};

    public BreakingJailBars.State currentState;
    public BreakingJailBars.State previousState;

    private TextureRegion one;
    private TextureRegion two;
    private TextureRegion three;
    private TextureRegion four;
    private TextureRegion dead;
    private Animation<TextureRegion> five;

    private Texture t1;
    public Color color;
    /**
     * Drawing position and size; render places the frame at rect.x, rect.y rather than at the
     * Sprite's own position.
     */
    public Rectangle rect;

    /**
     * Pixel size of one cell of the sheet, which stacks its cells in a single column.
     */
    private int _sw;
    private int _sh;

    protected boolean isAnimationOver;
    /**
     * Seconds spent in the current state, reset to zero whenever the state changes.
     */
    protected float _stateTimer;

    /**
     * Damage meter: 100 or more shows intact bars, and below 2 is DEAD (see getState).
     */
    public int health = 100;

    public boolean isDead;
    // one-shot flags: each damage sound plays once
    private boolean isThump = true;
    private Sound thump;
    private Sound thump2;
    private Sound thump3;
    private Sound thump4;
    private boolean isThump2 = true;
    private boolean isThump3 = true;
    private boolean isThump4 = true;

    public BreakingJailBars(float _x, float _y){
        rect = new Rectangle();
        // The box is shifted 93 left and 6 down from the given point and is exactly one 129 by 109
        // cell.
        rect.x = (int) _x - 93;
        rect.y = (int) _y - 6;
        rect.width = 129;
        rect.height = 109;

        _sw = 129;
        _sh = 109;

        thump = Gdx.audio.newSound(Gdx.files.internal("sfx/thump.ogg"));
        thump2 = Gdx.audio.newSound(Gdx.files.internal("sfx/thump2.ogg"));
        thump3 = Gdx.audio.newSound(Gdx.files.internal("sfx/weirdThump.ogg"));
        thump4 = Gdx.audio.newSound(Gdx.files.internal("sfx/openSlidingDoor.ogg"));

        t1 = new Texture(Gdx.files.internal("breakableJailBars.png"));

        // Rows 0 to 3 of the column are the still stages, rows 4 to 7 the FIVE loop and row 8 the
        // broken bars.
        one = new TextureRegion(t1, 0 * _sw, 0 * _sh, _sw, _sh);
        two = new TextureRegion(t1, 0 * _sw, 1 * _sh, _sw, _sh);
        three = new TextureRegion(t1, 0 * _sw, 2 * _sh, _sw, _sh);
        four = new TextureRegion(t1, 0 * _sw, 3 * _sh, _sw, _sh);
        dead = new TextureRegion(t1, 0 * _sw, 8 * _sh, _sw, _sh);

        Array<TextureRegion> frames = new Array<TextureRegion>();

        frames.add(new TextureRegion(t1, 0 * _sw, 4 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 0 * _sw, 5 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 0 * _sw, 6 * _sh, _sw, _sh));
        frames.add(new TextureRegion(t1, 0 * _sw, 7 * _sh, _sw, _sh));
        // Four frames at 0.2 s each, so the loop repeats every 0.8 s.
        five = new Animation<TextureRegion>(0.2f, frames, Animation.PlayMode.LOOP);
        frames.clear();

        color = Color.WHITE;

        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(one);
    }

    /**
     * Plays each damage sound at most once, when health first falls to 75, 50, 25 or 2 or less.
     * Because the branches are chained with else, one call plays at most one sound. A drop from
     * 100 straight to 40 therefore plays thump on this call and thump2 on the next.
     */
    public void Update(){
        if(health <= 75 && isThump){
            isThump = false;
            // The flag is cleared even when muted, so a threshold passed while muted stays silent
            // after unmuting.
            if(!Global_2.SetVolumeToZero)
                thump.play();
        }
        else if(health <= 50 && isThump2){
            isThump2 = false;
            if(!Global_2.SetVolumeToZero)
                thump2.play();
        }
        else if(health <= 25 && isThump3){
            isThump3 = false;
            if(!Global_2.SetVolumeToZero)
                thump3.play();
        }

        else if(health <= 2 && isThump4){
            isThump4 = false;
            if(!Global_2.SetVolumeToZero)
                thump4.play();
        }
    }

    /**
     * Each call resolves the state from health, fires any pending damage sound and returns the
     * region for that state.
     */
    public TextureRegion getFrame(OrthographicCamera camera, float dt){
        currentState = getState();
        Update();

        TextureRegion region;
        switch(currentState){
            case ONE:
                region = one;
                break;

            case TWO:
                region = two;
                break;

            case THREE:
                region = three;
                break;

            case FOUR:
                region = four;
                break;

            case FIVE:
                // Key frame chosen by the seconds spent in FIVE; for example, 0.5 s gives frame
                // index 2 (0.5 / 0.2 rounded down).
                region = five.getKeyFrame(_stateTimer, true);
                break;

            case DEAD:
                region = dead;
                break;

            default:
                region = one;
                break;
        }

        // A state change clears isAnimationOver, so the branch below restarts the timer at zero
        // and the new state's time counts from the next call.
        if(currentState != previousState){
            isAnimationOver = false;
        }

        // The timer grows only while the state is unchanged and isAnimationOver is false; any
        // other case resets it to zero.
        if(!isAnimationOver && currentState == previousState){
            _stateTimer = _stateTimer + dt;
        }
        else {
            _stateTimer = 0;
        }

        previousState = currentState;
        return region;
    }

    /**
     * Thresholds are tested from the highest down: 100 and above gives ONE, 75 to 99 TWO, 50 to 74
     * THREE, 4 to 49 FOUR, 2 to 3 FIVE, and below 2, negatives included, DEAD. For example, health
     * 60 gives THREE.
     */
    public BreakingJailBars.State getState(){
        if(health >= 100)
            return BreakingJailBars.State.ONE;
        else{
            if(health >= 75)
                return BreakingJailBars.State.TWO;
            else{
                if(health >= 50)
                    return BreakingJailBars.State.THREE;
                else{
                    if(health >= 4)
                        return BreakingJailBars.State.FOUR;
                    else{
                        if(health >= 2){
                            return BreakingJailBars.State.FIVE;
                        }
                        else
                            return BreakingJailBars.State.DEAD;
                    }
                }
            }
        }
    }

    /**
     * Tints the batch with color, which stays set for later draws on the same batch, then draws
     * the current frame unscaled at the rect corner; it has to run between the batch's begin and
     * end.
     */
    public void render(p32 game, OrthographicCamera camera, float dt) {
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    /**
     * Frees the sheet and all four sounds, so the bars cannot be rendered after this.
     */
    public void dispose() {
        t1.dispose();
        thump.dispose();
        thump2.dispose();
        thump3.dispose();
        thump4.dispose();
    }
}
