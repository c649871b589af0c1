/*
 * Plays a one-shot explosion that uses a second sprite sheet and no sound. While it plays, it
 * marks overlapping hot dogs dead and, in one overload, damages jail bars. render calls getFrame,
 * which calls update before advancing the animation timer, so a single render per frame both
 * applies hits and draws. The first live update restarts the animation at time 0, and the effect
 * marks itself dead after its twelve 0.06-second frames, 0.72 seconds in all. Only the overload
 * without jail bars adds to the count of destroyed hot dogs.
 */
package effects;

import LevelElements.BreakingJailBars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld54.game.p32;

import entities.HotDog;

import java.util.Iterator;

public class Explosion2 extends Sprite{

    public enum State {MAIN}

    private Animation<TextureRegion> main;
    private Texture texture;
    public  Color color;
    public  Rectangle rect;
    private int _sw, _sh;
    private boolean isAnimationOver;
    private float _stateTimer;
    public State currentState;
    public State previousState;

    public float speed = 200;
    /**
     * Defaults to false, so a new explosion is live and starts hitting things on its first update.
     */
    public boolean isDead;
    /**
     * Cleared again so that the next live update replays the animation from time 0.
     */
    public boolean isResetAnimation;
    /**
     * Starts false; jail bar damage needs a caller to set it true, and one hit clears it.
     */
    public boolean canHit;

    public Explosion2(float _x, float _y)
    {
        rect = new Rectangle();
        // The 50x50 hit box is shifted 50 units on each axis, while the 100x100 frame is drawn
        // from the same corner, so the box covers the frame's lower-left quarter.
        rect.x = (int)_x + 50;
        rect.y = (int)_y + 50;
        rect.width = 50;
        rect.height = 50;

        this._sw = 100;
        this._sh = 100;

        // Twelve 100x100 frames are read row by row from a four-column, three-row sheet.
        texture = new Texture(Gdx.files.internal("explosionType23100x100.png"));
        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(texture, (0 * _sw), (0 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (1 * _sw), (0 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (2 * _sw), (0 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (3 * _sw), (0 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (0 * _sw), (1 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (1 * _sw), (1 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (2 * _sw), (1 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (3 * _sw), (1 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (0 * _sw), (2 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (1 * _sw), (2 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (2 * _sw), (2 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (3 * _sw), (2 * _sh), _sw, _sh));

        // NORMAL play holds the last frame; 12 frames at 0.06 seconds end the animation at 0.72
        // seconds.
        main = new Animation<TextureRegion>(.06f, frames, Animation.PlayMode.NORMAL);

        frames.clear();

        color = Color.WHITE;
        setBounds(0,0,_sw,_sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer,true));

    }


    public void dispose() {
        texture.dispose();
    }

    public void update(State cs, float dt, Array<HotDog> hotDogs, BreakingJailBars bjb)
    {
        if (!isDead) {

            if (!isResetAnimation) {
                isResetAnimation = true;
                _stateTimer = 0;
                // Shows the first frame at once, so a replay does not begin on the last frame of
                // the previous run.
                setRegion(main.getKeyFrame(_stateTimer));
            }

            Iterator<HotDog> iter = hotDogs.iterator();

            while (iter.hasNext())
            {
                HotDog hd = iter.next();
                if (hd.rect.overlaps(this.rect))
                {
                    if (!hd.isDead)
                    {
                        // Score only rises for a live hot dog, so a hot dog that overlaps on many
                        // frames adds 1 only once.
                        p32.Score++;

                    }
                    hd.isDead = true;
                }

            }

            // the jail bars take damage at most once per hit window
            if (bjb.rect.overlaps(rect) && canHit)
            {
                canHit = false;
                if (!bjb.isDead)
                {bjb.health -= 2;}
            }

        }

        // This reads the timer from the previous getFrame call, because getFrame adds dt only
        // after update returns.
        if(main.isAnimationFinished(_stateTimer))
        {isDead = true;}
    }
    public void update(State cs, float dt, Array<HotDog> hotDogs)
    {
        if (!isDead) {

            if (!isResetAnimation) {
                isResetAnimation = true;
                _stateTimer = 0;
                setRegion(main.getKeyFrame(_stateTimer));
            }

            Iterator<HotDog> iter = hotDogs.iterator();

            while (iter.hasNext())
            {
                HotDog hd = iter.next();
                if (hd.rect.overlaps(this.rect))
                {
                    if (!hd.isDead)
                    {
                        p32.Score++;
                        // Counted together with Score, and only for hot dogs that were still live.
                        p32.NumberOfHotDogsDestroyed++;
                    }
                    hd.isDead = true;
                }

            }

        }

        if(main.isAnimationFinished(_stateTimer))
        {
            isDead = true;

        }

    }
    public TextureRegion getFrame(OrthographicCamera camera, float dt, Array<HotDog> hotDogs, BreakingJailBars bjb)
    {
        currentState = getState();
        update(currentState, dt, hotDogs, bjb);

        TextureRegion region;

        switch (currentState)
        {
            case MAIN: {
                region = main.getKeyFrame(_stateTimer, false);
                break;
            }
            default:
                region = main.getKeyFrame(_stateTimer, false);
                break;

        }

        // previousState starts null, so the first call sets the timer to 0 and later calls add dt;
        // isAnimationOver is only ever set false here.
        if (currentState != previousState)
            isAnimationOver = false;

        if (isAnimationOver == false && currentState == previousState) {
            _stateTimer += dt;
        } else _stateTimer = 0;

        previousState = currentState;
        return region;
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt, Array<HotDog> hotDogs)
    {
        // getState always returns MAIN, so both switch branches pick the same frame.
        currentState = getState();
        update(currentState, dt, hotDogs);

        TextureRegion region;

        switch (currentState)
        {
            case MAIN: {
                region = main.getKeyFrame(_stateTimer, false);
                break;
            }
            default:
                region = main.getKeyFrame(_stateTimer, false);
                break;

        }

        if (currentState != previousState)
            isAnimationOver = false;

        if (isAnimationOver == false && currentState == previousState) {
            _stateTimer += dt;
        } else _stateTimer = 0;

        previousState = currentState;
        return region;
    }

    public State getState()
    {
        return Explosion2.State.MAIN;
    }


    public void render(p32 game, OrthographicCamera camera, float dt, Array<HotDog> hotDogs, BreakingJailBars bjb)
    {
        // White leaves the frame's colours as drawn, and the frame is placed at the hit box's
        // corner.
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt, hotDogs, bjb), rect.x, rect.y);
    }


}
