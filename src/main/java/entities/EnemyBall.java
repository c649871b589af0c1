/*
 * Runs a boss projectile that, once alive and fired, flies straight from its spawn point toward a
 * target and snaps back to its spawn offset when its life budget runs out or it leaves the
 * 1600x900 area. The constructor fixes the start, target and unit direction, creates a matching
 * shadow, and slices a 3x3 sheet into a looping animation. Each render call goes through getFrame,
 * which asks getState, runs update to move the ball, then picks the frame and advances the
 * animation clock, so the ball moves once per drawn frame. isDead starts true and fired false, and
 * nothing in this class clears isDead or sets fired, so launching depends on callers changing
 * these public fields.
 */
package entities;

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

import effects.EnemyBallShadow;

import u.UsefulMethods;

public class EnemyBall extends Sprite {

    public enum State { MAIN }
    public State currentState;
    public State previousState;
    protected Animation<TextureRegion> main;
    private Texture texture;
    public Color color;
    public Color _color;
    public Rectangle rect;
    private int _sw;
    private int _sh;
    protected boolean isAnimationOver;
    protected float _stateTimer;

    public Vector2 sp;
    public Vector2 ep;
    public Vector2 dir;
    public Vector2 initDir;
    public float dist;
    public float newDist;

    public float speed = 500.0f;
    public float height = 100.0f;

    private float originX;
    private float originY;

    public boolean isDead = true;
    public boolean fired;
    /**
     * Lifetime is counted in update calls, not seconds: 3000 calls is 50 seconds at 60 frames per
     * second.
     */
    public final int BALLLIFE = 3000;
    private int ballLife = 0;

    public boolean firedOne;

    // shadow
    public EnemyBallShadow shadow;

    public EnemyBall(float _x, float _y, float endingPointX, float endingPointY) {

        rect = new Rectangle();
        // The hit box sits 30 right and 50 up from the spawn point, and originX/originY keep the
        // same offset so every reset returns the box exactly here.
        rect.x = (int)_x + 30;
        rect.y = (int)_y + 50;
        rect.width = 50;
        rect.height = 50;

        originX = _x + 30;
        originY = _y + 50;

        _sw = 200;
        _sh = 200;

        sp = new Vector2(_x, _y);
        ep = new Vector2(endingPointX, endingPointY);
        // dir and initDir are computed by separate calls, so they are distinct vectors with the
        // same value; for example spawn (0,0) and target (300,400) give (0.6,0.8).
        dir = GetDirection(sp ,  ep);
        initDir = GetDirection(sp , ep);
        dist = UsefulMethods.GetDistance(sp , ep);

        // shadow instancing
        shadow = new EnemyBallShadow(_x, _y, ep.x, ep.y);

        texture = new Texture(Gdx.files.internal("bossBullet2.png"));

        // main animation texture regions
        Array<TextureRegion> _animFrames = new Array<TextureRegion>();
        // The sheet is read as a 3x3 grid of 200-pixel cells, row by row, giving nine frames at
        // 0.1 s each, a 0.9 s cycle.
        _animFrames.add(new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 1 * _sw, 0 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 2 * _sw, 0 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 0 * _sw, 1 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 1 * _sw, 1 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 2 * _sw, 1 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 0 * _sw, 2 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 1 * _sw, 2 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 2 * _sw, 2 * _sh, _sw, _sh));
        main = new Animation(0.1f, _animFrames, Animation.PlayMode.LOOP);
        _animFrames.clear();

        color = Color.WHITE;
        // Scale, bounds and origin only affect the Sprite itself; render draws the region with
        // batch.draw at rect, so the ball appears at its 200x200 pixel size with the 50x50 hit box
        // at its lower-left corner.
        setScale(2);
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer, true));
    }

    /**
     * The unit vector from sp towards ep; neither argument is changed. Equal points give a zero
     * vector.
     */
    public Vector2 GetDirection(Vector2 sp , Vector2 ep) {
        return ep.cpy().sub(sp).nor();
    }

    public void update(EnemyBall.State cs, float dt) {

        if(isDead) {
            System.out.println("enemy ball isdead: "+isDead);
        } else {

            if (fired) {
                // Movement is speed times dt along the unit direction, e.g. dir (0.6,0.8), speed
                // 500 and dt 0.016 move the box 4.8 right and 6.4 up.
                rect.x += (dir.x * speed) * dt;
                rect.y += (dir.y * speed) * dt;
            }

            // ballLife drops by one per update while alive; reaching zero retires the ball,
            // refills the budget and returns the box to its spawn offset.
            if (ballLife > 0) {
                ballLife--;
            }

            // make sure the bullet never fire's more than it's lifetime
            if (ballLife <= 0) {
                isDead = true;
                fired = false;
                ballLife = BALLLIFE;
                rect.x = originX;
                rect.y = originY;
            }
        }

        // This check runs whether or not the ball is alive; the non-short-circuit | evaluates
        // every comparison but gives the same result as ||, and leaving the area has the same
        // effect as running out of life.
        if(rect.x <= 0 | rect.x >= 1600 | rect.y <= 0 | rect.y >= 900) {
            isDead = true;
            fired = false;
            ballLife = BALLLIFE;
            rect.x = originX;
            rect.y = originY;
        }
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt) {

        currentState = getState();

        update(currentState, dt);

        TextureRegion _frame;

        switch (currentState) {

            case MAIN:
                _frame = main.getKeyFrame(_stateTimer, false);
                break;

            default:
                _frame = main.getKeyFrame(_stateTimer, false);
                break;
        }

        // A state change restarts the animation clock at zero; otherwise dt is added after this
        // frame was picked, so the returned frame uses the time from before this call.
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

        return EnemyBall.State.MAIN;
    }

    public void render(p32 game, OrthographicCamera camera, float dt) {
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    /**
     * Releases the sheet texture and the shadow's resources; the ball must not be drawn
     * afterwards.
     */
    public void dispose() {
        texture.dispose();
        shadow.dispose();
    }

}
