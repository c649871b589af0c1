/*
 * Draws a guard that loops a two-frame idle animation and, once render has been passed a true
 * flag, walks left by a fixed amount each frame. render latches the flag, then getFrame gets the
 * single MAIN state, runs update to move, picks the frame and advances the animation clock.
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

public class Guard extends Sprite {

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

    /**
     * Pixels per update, not scaled by dt: at 60 updates per second the guard moves 24 pixels left
     * each second.
     */
    public float speed = 0.4f;

    /**
     * Latched by render and never cleared in this class, so the guard keeps walking after the flag
     * turns false.
     */
    private boolean isStarted;

    public Guard(float _x, float _y) {

        rect = new Rectangle();
        rect.x = (int)_x + 30;
        rect.y = (int)_y + 50;
        rect.width = 50;
        rect.height = 50;

        // The sheet holds two 200-pixel cells side by side, shown 0.4 s each for a 0.8 s loop.
        _sw = 200;
        _sh = 200;

        texture = new Texture(Gdx.files.internal("guard.png"));

        // main animation texture regions
        Array<TextureRegion> _animFrames = new Array<TextureRegion>();
        _animFrames.add(new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh));
        _animFrames.add(new TextureRegion(texture, 1 * _sw, 0 * _sh, _sw, _sh));
        main = new Animation(0.4f, _animFrames, Animation.PlayMode.LOOP);
        _animFrames.clear();

        color = Color.WHITE;
        setScale(1.0f);
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer, true));
    }

    /**
     * Vector2.sub works in place, so ep is overwritten with the normalised direction.
     */
    public Vector2 GetDirection(Vector2 sp , Vector2 ep) {
        return ep.sub(sp).nor();
    }

    public void update(Guard.State cs, float dt) {
        if(isStarted) {
            rect.x -= speed;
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

        // The state never changes after the first call, so the clock just accumulates dt; the
        // first call sees a null previousState and starts the clock at zero.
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

        return Guard.State.MAIN;
    }

    public void render(p32 game, OrthographicCamera camera, float dt, boolean isStatement4Done) {

        if(isStatement4Done) {
            isStarted = true;
        }
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    public void dispose() {
        texture.dispose();
    }

}
