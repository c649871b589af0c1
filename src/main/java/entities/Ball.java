/*
 * Models a projectile that flies in a straight line from a start point toward an end point, drawn
 * as a looping two-frame energy sprite tinted green. A new ball is dead, so a caller must clear
 * isDead, set fired and give ballLife a positive count before update will move it. Each render
 * goes through getFrame, which runs update first, so position, lifetime and hot dog collision
 * advance once per drawn frame. When the ball dies it hands its last position to its Explosion and
 * switches that effect on; the BallShadow is built alongside it but is not moved here.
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

import effects.BallShadow;
import effects.Explosion;

import u.UsefulMethods;

public class Ball extends Sprite {
    public enum State{MAIN}
    public Ball.State currentState,previousState;
    protected Animation<TextureRegion> main;
    private Texture texture;
    public Color color,_color;
    /**
     * Serves as both the collision box and the draw position: the sprite is drawn at rect.x,
     * rect.y, and the 25x25 size is what hot dog overlap tests use.
     */
    public Rectangle rect;
    private int _sw,_sh;
    protected boolean isAnimationOver;
    protected float _stateTimer;
    public Vector2 sp,ep,dir,initDir;
    public float dist,newDist;
    public float speed = 400;
    public float height = 100;
    public boolean isDead = true,fired;
    public final int BALLLIFE = 300;
    /**
     * Counts down by one on each update and the ball dies at 0; it starts at 0, so a ball revived
     * without setting it dies on its first update.
     */
    public int ballLife = 0;
    public boolean firedOne;
    public Explosion explosion;
    public BallShadow shadow;


    /**
     * The collision box sits 30 right of and 50 above the given point, while sp keeps the raw
     * point. dir is the unit vector toward ep: from (0,0) to (3,4) it is (0.6,0.8), and dist is
     * the straight length, 5 in that case.
     */
    public Ball(float _x, float _y,float endingPointX,float endingPointY){

        rect = new Rectangle();
        rect.x = (int)_x +30;
        rect.y = (int)_y +50;
        rect.width = 25;
        rect.height = 25;
        _sw = 50;
        _sh = 50;
        this.sp = new Vector2(_x,_y);
        this.ep = new Vector2(endingPointX,endingPointY);
        this.dir = GetDirection(this.sp,this.ep);
        this.initDir = GetDirection(this.sp,this.ep);
        this.dist = UsefulMethods.GetDistance(this.sp,this.ep);
        this.explosion = new Explosion(_x,_y);
        this.shadow = new BallShadow(_x,_y,this.ep.x,this.ep.y);
        //sprite
        texture = new Texture(Gdx.files.internal("EnergyBall50x50.png"));
        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(texture,0*_sw,0*_sh,_sw,_sh));
        frames.add(new TextureRegion(texture,1*_sw,0*_sh,_sw,_sh));
        // Each of the two 50x50 frames from the texture's top row shows for 0.1 s.
        main = new Animation<TextureRegion>(.1f,frames, Animation.PlayMode.LOOP);
        frames.clear();
        color = Color.GREEN;
        setBounds(0,0,_sw,_sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer,true));
    }

    /**
     * Works on a copy of ep, so neither argument is changed; if the points coincide, nor() leaves
     * the zero vector as it is.
     */
    public Vector2 GetDirection(Vector2 sp,Vector2 ep){
        return ep.cpy().sub(sp).nor();
    }

    public void update(Ball.State cs,float dt){

        if(isDead){
            System.out.println("ball isdead: " + isDead);
            return;
        }
        // Motion is scaled by dt, so speed is in pixels per second: at 400 with dt of 1/60 the
        // ball moves about 6.7 px per call along dir.
        if(fired){
            rect.x += (dir.x * speed) * dt;
            rect.y += (dir.y * speed) * dt;
        }
        if(ballLife > 0){
            ballLife--;
        }
        // On death the explosion takes the ball's current spot and is armed, so the blast appears
        // where the ball stopped.
        if(ballLife <= 0){
            this.isDead = true;
            this.fired = false;
            explosion.rect.x = rect.x;explosion.rect.y = rect.y;
            explosion.isDead = false;
            explosion.isResetAnimation = false;
        }
    }

    public void update(Ball.State cs,float dt, Array<HotDog> hotDogs){

        if(isDead){
            System.out.println("ball isdead: " + isDead);
            return;
        }
        if(fired){
            rect.x += (dir.x * speed) * dt;
            rect.y += (dir.y * speed) * dt;
        }
        if(ballLife > 0){
            ballLife--;
        }
        // Only live hot dogs count, so a ball passing through a dead hot dog's rectangle keeps
        // flying.
        boolean isCollidingWithAHotDog = false;
        for(int i = 0; i< hotDogs.size;++i){
            if(hotDogs.get(i).rect.overlaps(rect)){
                if(!hotDogs.get(i).isDead){
                    isCollidingWithAHotDog = true;
                }
            }
        }
        // Running out of life or touching a live hot dog both end the ball, with the same
        // explosion handoff as the plain update.
        if(ballLife <= 0 | isCollidingWithAHotDog){
            this.isDead = true;
            this.fired = false;
            explosion.rect.x = rect.x;explosion.rect.y = rect.y;
            explosion.isDead = false;
            explosion.isResetAnimation = false;
        }
    }

    /**
     * Runs the collision-aware update before it picks a frame, so drawing and simulation advance
     * together.
     */
    public TextureRegion getFrame(OrthographicCamera camera, float dt, Array<HotDog> hotDogs) {
        currentState = getState();
        update(currentState,dt,hotDogs);
        TextureRegion region;
        switch(currentState){
            case MAIN:
                // Passing false makes libGDX look the frame up without looping, so once 0.1 s has
                // passed the second frame is held.
                region = main.getKeyFrame(_stateTimer,false);
                break;
            default:
                region = main.getKeyFrame(_stateTimer,false);
                break;
        }
        if(currentState != previousState){
            isAnimationOver = false;
        }
        // The timer restarts at 0 on the first call, while previousState is still null, and
        // whenever the state changes; otherwise it grows by dt.
        if(!isAnimationOver && currentState == previousState){
            _stateTimer += dt;
        }else _stateTimer = 0;
        previousState = currentState;
        return region;
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt) {
        currentState = getState();
        update(currentState,dt);
        TextureRegion region;
        switch(currentState){
            case MAIN:
                region = main.getKeyFrame(_stateTimer,false);
                break;
            default:
                region = main.getKeyFrame(_stateTimer,false);
                break;
        }
        if(currentState != previousState){
            isAnimationOver = false;
        }
        if(!isAnimationOver && currentState == previousState){
            _stateTimer += dt;
        }else _stateTimer = 0;
        previousState = currentState;
        return region;
    }
    public Ball.State getState(){
        return Ball.State.MAIN;
    }
    /**
     * Sets the green tint on the shared batch, and the batch keeps that colour for whatever is
     * drawn after this.
     */
    public void render(p32 game, OrthographicCamera camera, float dt, Array<HotDog> hotDogs){
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera,dt,hotDogs),rect.x,rect.y);
    }
    public void render(p32 game, OrthographicCamera camera, float dt){
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera,dt),rect.x,rect.y);
    }

    /**
     * Releases the ball's texture together with its explosion's and shadow's resources.
     */
    public void dispose(){
        texture.dispose();
        explosion.dispose();
        shadow.dispose();
    }
}
