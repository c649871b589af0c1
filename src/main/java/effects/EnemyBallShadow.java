/*
 * Shows a shadow-tinted ball for enemy shots that flies from a start point toward a target at 500
 * units per second and is reused instead of dying. Like the player ball, it moves only while
 * isDead is false and fired is true, and each update uses up one unit of life. Unlike the player
 * ball, running out of life or leaving a 1600 by 900 area only sends the rectangle back to its
 * home corner with full life. render drives it all by calling getFrame, which calls update first
 * and then advances the animation timer.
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

import u.UsefulMethods;

public class EnemyBallShadow extends Sprite{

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
    public Vector2 sp, ep;
    public Vector2 dir, initDir;
    public float dist, newDist;
    public float speed = 500;
    public float height = 100;
    public boolean isDead = true;
    public boolean fired;
    private float originY, originX;
    /**
     * 3000 update calls; at dt 0.016 and speed 500 that allows up to 24000 units of travel, so the
     * area check usually resets the ball first.
     */
    public final int BALLLIFE = 3000;
    public int ballLife = BALLLIFE;
    public boolean firedOne;

    public EnemyBallShadow(float _x, float _y, float endingPointX, float endingPointY)
    {
        rect = new Rectangle();

        rect.x = (int)_x + 30;
        rect.y = (int)_y + 50;
        // Unlike the player ball, the hit box here matches the full 50x50 frame drawn from the
        // same corner.
        rect.width = 50;
        rect.height = 50;

        // This is the home corner that both resets in update put the rectangle back to.
        originX = (_x + 30);
        originY = (_y + 50);



        this._sw = 50;
        this._sh = 50;


        //set the sp & ep
        sp = new Vector2(_x,_y);
        ep = new Vector2(endingPointX, endingPointY);

        dir = GetDirection(sp, ep);
        initDir = GetDirection(sp, ep);
        dist = UsefulMethods.GetDistance(sp,ep);

        texture = new Texture(Gdx.files.internal("EnergyBall250x50.png"));
        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(texture, (0 * _sw), (0 * _sh), _sw, _sh));
        frames.add(new TextureRegion(texture, (1 * _sw), (0 * _sh), _sw, _sh));
        main = new Animation<TextureRegion>(.1f, frames, Animation.PlayMode.LOOP);

        frames.clear();

        // Black at 70% alpha, set as the batch tint in render.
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
            // The guard keeps the count from going below 0.
            if (ballLife > 0)
                ballLife--;
             if (ballLife <= 0)
            {
                // enemy balls stay active, only their life and position are reset
                this.ballLife = BALLLIFE;

                this.rect.x = this.originX;
                this.rect.y = this.originY;
            }

        }

        // This check runs even while the ball is dead, and a point on an edge counts as outside: x
        // equal to 1600 or y equal to 0 sends the ball home. If the home corner itself is outside
        // the area, every call resets it.
        if (rect.x <= 0 | rect.x >= 1600 | rect.y <= 0 | rect.y >= 900)
        {
            this.ballLife = BALLLIFE;

            this.rect.x = this.originX;
            this.rect.y = this.originY;
        }

    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt)
    {
        // getState always returns MAIN, so both switch branches pick the same frame.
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

        // On the first call previousState is null, so the timer is set to 0. After that it gains
        // dt on each call, because isAnimationOver is only ever set false here.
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
        return EnemyBallShadow.State.MAIN;
    }


    public void render(p32 game, OrthographicCamera camera, float dt)
    {
        // Draws the frame chosen before this call's dt was added, at the rectangle's lower-left
        // corner.
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }


}
