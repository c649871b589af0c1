/*
 * Animates a candy that sits in a looping idle until a trigger makes it drift, then plays a
 * one-shot transform and settles into a looping ready animation. render latches the trigger,
 * getFrame asks getState for the state before calling update, and update moves the flags isMain,
 * isTransform and _isTimeForReady that getState reads on the next frame. States are checked in the
 * order DEATH, MAIN, TRANSFORM, READY, so isDying overrides the rest. isReady becomes true once
 * the transform animation has finished.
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

public class GreenCandy extends Sprite {

    public enum State { MAIN, TRANSFORM, READY, DEATH }
    public State currentState;
    public State previousState;
    protected Animation<TextureRegion> main;
    protected Animation<TextureRegion> transform;
    protected Animation<TextureRegion> ready;
    private Texture texture;
    private TextureRegion death;
    public Color color;
    public Color _color;
    public Rectangle rect;
    private int _sw;
    private int _sh;
    protected boolean isAnimationOver;
    protected float _stateTimer;

    /**
     * Pixels per update on each axis, not scaled by dt: 300 drift updates move the candy 30 in
     * positive x and 30 in negative y.
     */
    public float speed = 0.1f;

    private boolean isMain;
    private boolean isTransform;
    private boolean _isTimeForTransform;
    private boolean _isTimeForReady;

    /**
     * transformTimer counts remaining drift updates; once makes render honour the trigger a single
     * time.
     */
    private int transformTimer;
    private boolean once;

    public boolean isReady;

    public boolean isDying;

    public GreenCandy(float _x, float _y) {

        rect = new Rectangle();
        rect.x = (int)_x + 30;
        rect.y = (int)_y + 50;
        rect.width = 50;
        rect.height = 50;


        // The sheet is a 3x3 grid of 80-pixel cells: cells 0-1 form the looping main animation,
        // 2-4 the one-shot transform (3 frames at 0.5 s, 1.5 s total), and 5-8 the ready loop (4
        // frames at 0.7 s); the death frame reuses cell 0.
        _sw = 80;
        _sh = 80;

        texture = new Texture(Gdx.files.internal("GreenCandy.png"));

        // death frame
        death = new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh);

        // main animation texture regions
        Array<TextureRegion> _animFrames = new Array<TextureRegion>();
        _animFrames.add(new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 1 * _sw, 0 * _sh, _sw, _sh));
        main = new Animation(0.2f, _animFrames, Animation.PlayMode.LOOP);
        _animFrames.clear();

        _animFrames.add(new TextureRegion(texture, 2 * _sw, 0 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 0 * _sw, 1 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 1 * _sw, 1 * _sh, _sw, _sh));
        transform = new Animation(0.5f, _animFrames, Animation.PlayMode.NORMAL);
        _animFrames.clear();

        _animFrames.add(new TextureRegion(texture, 2 * _sw, 1 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 0 * _sw, 2 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 1 * _sw, 2 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 2 * _sw, 2 * _sh, _sw, _sh));
        ready = new Animation(0.7f, _animFrames, Animation.PlayMode.LOOP);
        _animFrames.clear();

        color = Color.WHITE;
        setScale(1.0f);
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer, true));

        // isMain starts true but transformTimer starts at zero, so unless render has already armed
        // the timer, the first update ends the MAIN phase at once and moves on to the transform.
        isMain = true;

        System.out.println("i'm added, yes i'm the green candy. JUST LOOK AT ME MMMMMMMMMMMMMMM");
    }

    /**
     * Normalises ep minus sp; Vector2.sub works in place, so ep itself is overwritten with the
     * result.
     */
    public Vector2 GetDirection(Vector2 sp , Vector2 ep) {
        return ep.sub(sp).nor();
    }

    public void update(GreenCandy.State cs, float dt) {

        // Drifting happens only while ticks remain; each update moves by speed and uses up one
        // tick.
        if(isMain && transformTimer > 0) {
            rect.x += speed;
            rect.y -= speed;

            this.transformTimer--;
        }

        // When the drift ticks are used up, the MAIN phase ends and the transform is armed.
        if(transformTimer <= 0 && isMain) {
            isMain = false;
            _isTimeForTransform = true;
        }

        // The transform starts here, but finishing is only checked once getState has actually
        // reported TRANSFORM, because _stateTimer is reset on entering that state and so measures
        // time spent in it.
        if(_isTimeForTransform && !isMain && !_isTimeForReady) {
            rect.x -= 0;
            rect.y += 0;
            isTransform = true;

            if(currentState == State.TRANSFORM && transform.isAnimationFinished(_stateTimer)) {
                _isTimeForReady = true;
            }
        }

        // Once ready, isMain and isTransform are cleared, so getState falls through to READY.
        if(_isTimeForReady) {
            isMain = false;
            isTransform = false;
            isReady = true;
        }

        // Releases the texture whenever an update runs in the DEATH state.
        if(currentState == GreenCandy.State.DEATH) {
            this.dispose();
        }
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt) {

        currentState = getState();

        update(currentState, dt);

        TextureRegion _frame;

        switch (currentState) {

            case MAIN:
                _frame = main.getKeyFrame(_stateTimer, true);
                break;

            case TRANSFORM:
                _frame = transform.getKeyFrame(_stateTimer, false);
                break;

            case READY:
                _frame = ready.getKeyFrame(_stateTimer, true);
                break;

            case DEATH:
                _frame = death;
                break;

            default:
                _frame = main.getKeyFrame(_stateTimer, false);
                break;
        }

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

        if(isDying) {
            return GreenCandy.State.DEATH;
        }

        // if green candy is moving
        if(isMain) {
            return GreenCandy.State.MAIN;
        }

        if(isTransform) {
            return GreenCandy.State.TRANSFORM;
        }

        return GreenCandy.State.READY;
    }

    public void render(p32 game, OrthographicCamera camera, float dt, boolean isTimeForTransform) {

        // The trigger is latched once: it restarts the MAIN phase with 300 drift ticks and disarms
        // the transform, and later true values are ignored.
        if(isTimeForTransform && !once) {
            once = true;
            isMain = true;
            transformTimer = 300;
            _isTimeForTransform = false;
        }

        // The 80x80 region is drawn at rect, tinted by color.
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    public void dispose() {
        texture.dispose();
    }

}
