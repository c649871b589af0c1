/*
 * Plays a one-shot explosion animation. While it plays, it destroys every hot dog whose rectangle
 * overlaps its hit box, and in one overload it also damages breakable jail bars. render calls
 * getFrame, which runs update and then advances the animation timer, so one render per frame
 * drives the whole effect. The first live update restarts the animation. The effect marks itself
 * dead once its twelve frames have played, which takes 0.72 seconds at 0.06 seconds per frame. The
 * overload without jail bars also counts destroyed hot dogs and plays a sound when the animation
 * ends.
 */
package effects;

import Global.Global_2;

import LevelElements.BreakingJailBars;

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

import entities.HotDog;

import java.util.Iterator;

public class Explosion extends Sprite{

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
     * Set to false again so that the next live update restarts the animation from time 0.
     */
    public boolean isResetAnimation;
    /**
     * Starts false, so jail bars take damage only after a caller sets it true; a hit then clears
     * it again.
     */
    public boolean canHit;

    /**
     * Played only by the overload without jail bars.
     */
    private Sound boom;

    public Explosion(float _x, float _y)
    {
        rect = new Rectangle();
        // The 50x50 hit box is offset 50 units on each axis from the given point. The 100x100
        // frame is drawn from this same corner, so the box covers the frame's lower-left quarter.
        rect.x = (int)_x + 50;
        rect.y = (int)_y + 50;
        rect.width = 50;
        rect.height = 50;

        this._sw = 100;
        this._sh = 100;

        // Each explosion loads its own copy of the sound, and dispose releases it.
        boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));

        texture = new Texture(Gdx.files.internal("explosion100x100.png"));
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

        // 12 frames at 0.06 seconds each give 0.72 seconds. NORMAL mode holds the last frame, and
        // isAnimationFinished turns true once the timer reaches 0.72.
        main = new Animation<TextureRegion>(.06f, frames, Animation.PlayMode.NORMAL);

        frames.clear();

        // White leaves the frame's own colours unchanged when render sets it as the batch tint.
        color = Color.WHITE;
        setBounds(0,0,_sw,_sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer,true));

    }


    public void dispose() {
        boom.dispose();
        texture.dispose();
    }

    public void update(State cs, float dt, Array<HotDog> hotDogs, BreakingJailBars bjb)
    {
        if (!isDead) {

            if (!isResetAnimation) {
                isResetAnimation = true;
                _stateTimer = 0;
                // Shows the first frame at once, so the sprite region does not keep a stale frame
                // from an earlier play.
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
                        // Score only rises for a hot dog that is still live, so a hot dog that
                        // overlaps on several frames is counted once.
                        p32.Score++;

                    }
                    // The hot dog is only flagged here; it stays in the array for its owner to
                    // handle.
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

        // This sits outside the live block and reads the timer from the previous getFrame call,
        // because getFrame advances the timer only after update returns.
        if(main.isAnimationFinished(_stateTimer))
        {
            isDead = true;
        }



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
                        p32.NumberOfHotDogsDestroyed++;
                    }
                    hd.isDead = true;
                }

            }

        }

        if(main.isAnimationFinished(_stateTimer))
        {
            // Plays at 10% volume unless the global mute flag is set.
            if (!Global_2.SetVolumeToZero)
            boom.play(0.1f);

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

        // previousState starts null, so the first call sets the timer to 0. Later calls add dt,
        // because isAnimationOver is only ever set false in this class.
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
        return Explosion.State.MAIN;
    }


    public void render(p32 game, OrthographicCamera camera, float dt, Array<HotDog> hotDogs, BreakingJailBars bjb)
    {
        // Only the jail bar overload is drawn through here; the other getFrame is used by callers
        // directly.
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt, hotDogs, bjb), rect.x, rect.y);
    }


}
