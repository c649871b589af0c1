/*
 * Shows a dark, see-through ball sprite with two looping frames that moves in a straight line from
 * a start point toward a target, and keeps a rectangle for collisions. The constructor fixes the
 * rectangle's home corner, the unit direction and the animation. A caller then clears isDead and
 * sets fired so that update moves the rectangle on each call. render calls getFrame, which runs
 * update before it picks a frame, so one render call per frame both moves the ball and draws it.
 * When the life count runs out, or in the hot dog overload when the ball touches any hot dog, it
 * goes back to its home corner and is marked dead again.
 */
package effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld54.game.p32;

import entities.HotDog;

import u.UsefulMethods;

public class BallShadow extends Sprite{

    public enum State {MAIN}

    /**
     * Holds two 50x50 frames cut from the first row of one texture, each shown for 0.1 seconds,
     * looping.
     */
    private Animation<TextureRegion> main;
    private Texture texture;
    public  Color color;
    public  Rectangle rect;
    private int _sw, _sh;
    private boolean isAnimationOver;
    private float _stateTimer;
    public State currentState;
    public State previousState;
    public Vector2 sp, ep;
    public Vector2 dir, initDir;
    public float dist, newDist;
    /**
     * Units per second along dir; with dt 0.016 one moving update shifts the rectangle by 6.4
     * units.
     */
    public float speed = 400;
    public float height = 100;
    /**
     * Starts true, so update changes nothing until a caller sets it false.
     */
    public boolean isDead = true;
    public boolean fired;
    private float originY, originX;
    /**
     * Life is counted in update calls, not seconds: 300 calls at dt 0.016 and speed 400 carry the
     * ball about 1920 units before it resets.
     */
    public final int BALLLIFE = 300;
    public int ballLife = BALLLIFE;
    public boolean firedOne;



    public BallShadow(float _x, float _y, float endingPointX, float endingPointY)
    {
        rect = new Rectangle();

        // The 25x25 hit box sits 30 units right of and 50 units above the given point. The 50x50
        // frame is drawn from the same corner, so the box covers only the frame's lower-left
        // quarter.
        rect.x = (int)_x + 30;
        rect.y = (int)_y + 50;
        rect.width = 25;
        rect.height = 25;

        // This is the home corner, and every reset in update puts the rectangle back here.
        originX = (_x + 30);
        originY = (_y + 50);



        this._sw = 50;
        this._sh = 50;


        //set the sp & ep
        sp = new Vector2(_x,_y);
        ep = new Vector2(endingPointX, endingPointY);

        // GetDirection returns a new vector each time, so dir and initDir start equal but changing
        // one leaves the other as it was.
        dir = GetDirection(sp, ep);
        initDir = GetDirection(sp, ep);
        dist = UsefulMethods.GetDistance(sp,ep);


        texture = new Texture(Gdx.files.internal("EnergyBall50x50.png"));
        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(texture, (0 * _sw), (0 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (1 * _sw), (0 * _sh), _sw, _sh));
        main = new Animation<TextureRegion>(.1f, frames, Animation.PlayMode.LOOP);

        frames.clear();


        // Black at 70% alpha; render sets it as the batch tint, so the frame draws as a shadow.
        color = new Color(0f,0f,0f,0.7f);
        setBounds(0,0,_sw,_sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer,true));

    }


    // unit vector from sp towards ep, neither argument is changed
    public Vector2 GetDirection(Vector2 sp, Vector2 ep)
    {
        return ep.cpy().sub(sp).nor();
    }


    public void dispose() {
        texture.dispose();
    }

    public void update(State cs, float dt)
    {

        if (!this.isDead)
        {
            if (this.fired) {
                rect.x += this.dir.x * this.speed * dt;
                rect.y += this.dir.y * this.speed * dt;
            }
            // The guard stops the count at 0 instead of letting it go negative.
            if (ballLife > 0)
                ballLife--;
             // On the 300th live update after a reset the count reaches 0, so the ball is marked
             // dead, unfired, given full life and sent home in one step.
             if (ballLife <= 0)
            {
                this.isDead = true;
                this.fired = false;
                this.ballLife = BALLLIFE;

                this.rect.x = this.originX;
                this.rect.y = this.originY;
            }

        }
    }
    public void update(State cs, float dt, Array<HotDog> hotDogs)
    {

        if (!this.isDead)
        {
            if (this.fired) {
                rect.x += this.dir.x * this.speed * dt;
                rect.y += this.dir.y * this.speed * dt;
            }
            if (ballLife > 0)
                ballLife--;

            // One overlap is enough to end the ball. The loop still checks every hot dog and
            // leaves them unchanged.
            boolean isCollidingWithAHotDog = false;
            for (int i = 0; i < hotDogs.size; i++)
            {
                if (hotDogs.get(i).rect.overlaps(this.rect))
                    isCollidingWithAHotDog = true;
            }

            // Both sides of the single bar are evaluated, and either of them ends the ball's
            // flight.
            if (ballLife <= 0 | isCollidingWithAHotDog)
            {
                this.isDead = true;
                this.fired = false;
                this.ballLife = BALLLIFE;

                this.rect.x = this.originX;
                this.rect.y = this.originY;
            }

        }
    }
    public TextureRegion getFrame(OrthographicCamera camera, float dt, Array<HotDog> hotDogs)
    {
        // getState always returns MAIN, so the switch below always takes the MAIN branch.
        currentState = getState();
        update(currentState, dt, hotDogs);

        TextureRegion region;

        switch (currentState)
        {
            case MAIN: {
                // The frame is read before _stateTimer advances, so it shows the time reached by
                // the previous call.
                region = main.getKeyFrame(_stateTimer, false);
                break;
            }
            default:
                region = main.getKeyFrame(_stateTimer, false);
                break;

        }

        // previousState is null on the first call, so the timer is set to 0 then and only starts
        // adding dt from the second call. Within this class isAnimationOver is only ever set
        // false.
        if (currentState != previousState)
            isAnimationOver = false;

        if (isAnimationOver == false && currentState == previousState) {
            _stateTimer += dt;
        } else _stateTimer = 0;

        previousState = currentState;
        return region;
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt)
    {
        currentState = getState();
        update(currentState, dt);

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
        return BallShadow.State.MAIN;
    }


    public void render(p32 game, OrthographicCamera camera, float dt, Array<HotDog> hotDogs)
    {
        // The tint is set on the shared batch just before drawing at the rectangle's corner.
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt, hotDogs), rect.x, rect.y);
    }
    public void render(p32 game, OrthographicCamera camera, float dt)
    {
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }


}
