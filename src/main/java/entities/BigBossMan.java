/*
 * Drives a large boss enemy that alternates between firing at the player and wandering at random,
 * then sets off a delayed mass explosion once it is dead. The constructor fills pools of 500
 * Explosion2 effects and 500 EnemyBall projectiles; firing recycles the ball pool from the top
 * index down and re-aims each ball at the player's current position. All behaviour runs inside
 * getFrame, which render calls once per drawn frame, so every timer here except the animation
 * timer counts frames rather than seconds. This class only reads isDead, so the death sequence
 * starts when other code sets it.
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
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld54.game.p32;

import effects.Explosion2;

import u.UsefulMethods;

public class BigBossMan extends Sprite {
    public enum State{MAIN,ATTACK,DEAD}
    public State currentState,previousState;
    private Texture texture;
    private Animation<TextureRegion> main,attack,dead;
    public Color color;
    public Rectangle rect;
    private int _sw,_sh;
    private boolean isAnimationOver;
    private float _stateTimer;
    public boolean isDead;
    public Vector2 dir;
    public int speed;
    public boolean isMoving;
    public boolean isAttacking;
    private boolean isFireEnemyBall,initOne;
    Vector2 position = new Vector2();
    private boolean l,r,lmove,rmove;
    /**
     * timer runs the first wander phase and timer2 the second; timer starts at 10 to 100 with
     * phase one active and both speeds at 0, so the boss stands still until it first runs out.
     */
    private float timer = MathUtils.random(10,100), speedX, speedY;
    private int randomRollTimer;
    private float timer2 = MathUtils.random(10,100);
    private int rand1,rand2;
    private boolean isTimer2Active;
    private boolean isTimer1Active = true;
    /**
     * fireTimer counts frames until the next shot inside an attack window, attackTimer counts
     * wander frames between attack windows, and clip is the next pool index, decremented before
     * use.
     */
    private int fireTimer;
    public int health = 200;
    private int attackTimer,clip;
    public Array<Explosion2> explosions;
    public Array<EnemyBall> enemyBalls;
    private boolean firstRunThrough;
    /**
     * Frames between death and the explosion burst; 200 frames is about 3.3 s at 60 fps.
     */
    private int deathTimer = 200;
    private boolean onlyOneTime;
    private float deathLocationX,deathLocationY;
    private Sound deathSound;
    public boolean reallyOnlyOne;


    /**
     * Every pooled ball starts at the spawn point, aimed at where the player stands when the boss
     * is built; firing later overwrites the start, end and direction of each ball it reuses.
     */
    public BigBossMan(float _x, float _y, Player player){
        rect = new Rectangle();
        rect.x = (int)_x;
        rect.y = (int)_y;
        rect.width = 400;
        rect.height = 400;
        _sw = 400;
        _sh = 400;
        clip = 500;
        explosions = new Array<Explosion2>();
        for(int i = 0; i < 500;++i){
            explosions.add(new Explosion2(_x,_y));
        }
        enemyBalls = new Array<EnemyBall>();

        for(int i = 0; i < clip;++i){
            enemyBalls.add(new EnemyBall(_x,_y,player.rect.x,player.rect.y));
        }


        position.set(rect.getX(),rect.getY());
        deathSound = Gdx.audio.newSound(Gdx.files.internal("sfx/MrMDeathMom.ogg"));
        texture = new Texture(Gdx.files.internal("boss.png"));
        Array<TextureRegion> frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(texture,0*_sw,0*_sh,_sw,_sh));
        frames.add(new TextureRegion(texture,0*_sw,1*_sh,_sw,_sh));
        // The idle animation alternates two frames from column 0 every 0.2 s, attack shows each
        // frame for 1 s, and dead flickers its two frames every 0.01 s.
        main = new Animation<TextureRegion>(.2f,frames, Animation.PlayMode.LOOP);
        frames.clear();
        frames.add(new TextureRegion(texture,2*_sw,1*_sh,_sw,_sh));
        frames.add(new TextureRegion(texture,1*_sw,0*_sh,_sw,_sh));

        attack = new Animation<TextureRegion>(1f,frames, Animation.PlayMode.LOOP);
        frames.clear();

        frames.add(new TextureRegion(texture,1*_sw,0*_sh,_sw,_sh));
        frames.add(new TextureRegion(texture,2*_sw,1*_sh,_sw,_sh));
        dead = new Animation<TextureRegion>(.01f,frames, Animation.PlayMode.LOOP);
        frames.clear();

        color = Color.WHITE;
        setBounds(0,0,_sw,_sh);
        setOriginCenter();
        setRegion(main.getKeyFrame(_stateTimer,true));
    }



    public TextureRegion getFrame(OrthographicCamera camera, float dt, Player player) {
        // The state is read before this call's logic runs, so the animation chosen reflects the
        // flags from the previous frame.
        currentState = getState();

        if(isDead){
            // The death spot is captured on the first dead frame, so the explosions centre there
            // even though rect is moved away later.
            if(!onlyOneTime){
                onlyOneTime = true;
                this.deathLocationX = rect.x;
                this.deathLocationY = rect.y;
            }
            if(deathTimer > 0){
                --deathTimer;
            }
                if(deathTimer <= 0){

                    if(!reallyOnlyOne){
                        reallyOnlyOne = true;

                        // Moving rect to 9000, 9000 puts the boss far outside the area the wander
                        // code keeps it in once the burst starts.
                        rect.x = 9000;
                        rect.y = 9000;
                        if(!Global_2.SetVolumeToZero){
                            deathSound.play();
                        }
                        for(int i = 0; i < explosions.size;++i){
                            // Each offset comes from a range whose low end is itself random in
                            // -400..300 and whose high end is in 350..500, so explosions spread
                            // from 400 below or left to 500 above or right of the death point,
                            // skewed toward positive offsets over the 400x400 body.
                            explosions.get(i).rect.x = deathLocationX + MathUtils.random(MathUtils.random(-400,300),MathUtils.random(350,500));
                            explosions.get(i).rect.y = deathLocationY + MathUtils.random(MathUtils.random(-400,300),MathUtils.random(350,500));
                            explosions.get(i).isDead = false;
                            explosions.get(i).isResetAnimation = false;
                        }
                    }
                 }
        }else{
            if(attackTimer <= 0){
                isAttacking = true;

                if(fireTimer > 0)--fireTimer;
                // When fireTimer runs out, the firing flags reset so a shot goes out in this same
                // call, and attackTimer gets health or health+1 frames of wandering, 200 or 201 at
                // full health. Until the pool has wrapped once it is 1, so during the first 500
                // shots frame A fires, frame B counts attackTimer down and moves, and frame C
                // drops fireTimer from 1 to 0 and fires again.
                if(fireTimer <= 0){
                    //fire
                    isFireEnemyBall = false;
                    initOne = false;
                    attackTimer = MathUtils.random(health,health+1);
                    if(!firstRunThrough)attackTimer = 1;

                }

                if(!isFireEnemyBall){
                    isFireEnemyBall = true;
                    // The pool is used from index 499 down to 0; once it is spent, clip wraps to
                    // 500 and firstRunThrough is set, so from the following shot on the pause
                    // takes its health-based length.
                    if(clip <= 0){
                        firstRunThrough = true;
                        clip = 500;
                    }
                    --clip;
                    if(!initOne){
                        initOne = true;
                        enemyBalls.get(clip).rect.x = rect.x;
                        enemyBalls.get(clip).rect.y = rect.y;


                        enemyBalls.get(clip).shadow.rect.x = rect.x;
                        enemyBalls.get(clip).shadow.rect.y = rect.y - 20;
                    }
                    // The chosen ball moves to the boss corner and is re-aimed at the player's
                    // current position; a ball still in flight from an earlier cycle is taken over
                    // as it is.
                    enemyBalls.get(clip).rect.x = rect.x;
                    enemyBalls.get(clip).rect.y = rect.y;

                    enemyBalls.get(clip).shadow.rect.x = rect.x;
                    enemyBalls.get(clip).shadow.rect.y = rect.y - 20;

                    enemyBalls.get(clip).sp = new Vector2(rect.x,rect.y);
                    enemyBalls.get(clip).ep = new Vector2(player.rect.x,player.rect.y);
                    enemyBalls.get(clip).dir = UsefulMethods.GetDirection(enemyBalls.get(clip).sp,enemyBalls.get(clip).ep);
                    enemyBalls.get(clip).isDead = false;
                    enemyBalls.get(clip).fired = true;

                    // The shadow path is the ball path shifted 20 down; because both ends shift by
                    // the same amount, its direction equals the ball's, which is why it is
                    // computed from the ball's sp and ep.
                    Vector2 sps = new Vector2(rect.x,rect.y);
                    sps.y -= 20;
                    Vector2 eps = new Vector2(player.rect.x,player.rect.y);
                    eps.y -=20;

                    enemyBalls.get(clip).shadow.sp = sps;
                    enemyBalls.get(clip).shadow.ep = eps;
                    enemyBalls.get(clip).shadow.dir =  UsefulMethods.GetDirection(enemyBalls.get(clip).sp,enemyBalls.get(clip).ep);
                    enemyBalls.get(clip).shadow.isDead = false;
                    enemyBalls.get(clip).shadow.fired = true;



                    //fireTimer

                    if(health <= (health / 4)){
                        fireTimer = MathUtils.random(health,health+1);

                    }else fireTimer = 1;


                }
            }else
            if(attackTimer > 0){
                // While attackTimer counts down the boss wanders, and a lower health gives shorter
                // wandering pauses between attack windows.
                --attackTimer;
                isAttacking = false;
                isMoving = true;
                // When phase one's timer runs out, phase two starts with a budget of 100 to 300
                // and one of six moves: 1 negative x, 2 positive x, 3 negative y, 4 positive y, 5
                // or 6 a positive diagonal at 0.1 to 1 per axis. On level 1, cases 3 to 6 do not
                // assign speedY, so it keeps its earlier value.
                if(timer <= 0 && !isTimer2Active){
                    isTimer1Active = false;
                    isTimer2Active = true;
                    timer2 = MathUtils.random(100f,300f);
                    rand1 = MathUtils.random(1,6);

                    if(rand1 == 1){
                        lmove = true; rmove = false;
                        speedX = -MathUtils.random(0.5f,1);
                        speedY = 0;
                    }else if(rand1 == 2){
                        lmove = false; rmove = true;
                        speedX = MathUtils.random(0.5f,1);
                        speedY = 0;
                    }else if(rand1 == 3){
                        lmove = false; rmove = true;
                        speedX = 0;
                        if(Global_2.WhatLevel != 1){
                            speedY = -MathUtils.random(0.5f,1);
                        }
                    }else if(rand1 == 4){
                        lmove = true; rmove = false;
                        speedX = 0;
                        if(Global_2.WhatLevel != 1){
                            speedY = MathUtils.random(0.5f,1);
                        }
                    }else if(rand1 == 5 | rand1 == 6) {
                        int r = MathUtils.random(1,2);
                        if(r == 1){
                            lmove = true; rmove = false;
                        }else{lmove = true; rmove = false;}
                        speedX = MathUtils.random(0.1f,1);
                        if(Global_2.WhatLevel != 1){
                            speedY = MathUtils.random(0.1f,1);
                        }
                    }

                }
                // Phase one restarts the same way, but each case applies only if it differs from
                // phase two's roll; when rand2 equals rand1 no case matches, and the previous
                // speeds carry into the new phase.
                if(timer2 <= 0 && !isTimer1Active){
                    isTimer1Active = true;
                    isTimer2Active = false;
                    timer = MathUtils.random(100f,300f);
                    rand2 = MathUtils.random(1,6);

                    if(rand2 == 1 && rand1 != 1){
                        lmove = true; rmove = false;
                        speedX = -MathUtils.random(0.5f,1);
                        speedY = 0;
                    }else if(rand2 == 2 && rand1 != 2){
                        lmove = false; rmove = true;
                        speedX = MathUtils.random(0.5f,1);
                        speedY = 0;
                    }else if(rand2 == 3 && rand1 != 3){
                        lmove = false; rmove = true;
                        speedX = 0;
                        if(Global_2.WhatLevel != 1){
                            speedY = -MathUtils.random(0.5f,1);
                        }
                    }else if(rand2 == 4 && rand1 != 4){
                        lmove = true; rmove = false;
                        speedX = 0;
                        if(Global_2.WhatLevel != 1){
                            speedY = MathUtils.random(0.5f,1);
                        }
                    }else if((rand2 == 5 && rand1 != 5) | (rand2 == 6 && rand1 != 6)) {
                        int r = MathUtils.random(1,2);
                        if(r == 1){
                            lmove = true; rmove = false;
                        }else{lmove = true; rmove = false;}
                        speedX = MathUtils.random(0.1f,1);
                        if(Global_2.WhatLevel != 1){
                            speedY = MathUtils.random(0.1f,1);
                        }
                    }else{
                        System.out.println("this shouldn't print anything, like really. There shouldn't be any conditions that lend this to appear???");
                    }

                }
                if(randomRollTimer < 0){
                    randomRollTimer = MathUtils.random(35,100);
                }
                if(randomRollTimer > 0){
                    --randomRollTimer;
                }
                // Outside the box of 54 to 1200 in x and 42 to 814 in y, the first edge check that
                // matches turns the boss inward and nudges it one step; the new speed then stays
                // in use for the rest of the running phase.
                if(!(rect.x >= 54 && rect.x <= 1200) || !(rect.y >= 42 && rect.y <= 814)){
                    if(rect.x < 54){
                        rmove = true;
                        lmove = false;
                        speedY = 0;
                        speedX = MathUtils.random(.5f,1);
                        rect.x += speedX;
                    }
                    else if(rect.x > 1550){
                        rmove = false;
                        lmove = true;
                        speedY = 0;
                        speedX = -MathUtils.random(.5f,1);
                        rect.x += speedX;
                    }
                    else if(rect.y < 42){
                        rmove = true;
                        lmove = false;
                        speedY = MathUtils.random(.5f,1);
                        speedX = 0;
                        rect.y += speedY;
                    }
                    else if(rect.y > 814){
                        rmove = false;
                        lmove = true;
                        speedY = -MathUtils.random(.5f,1);
                        speedX = 0;
                        rect.y += speedY;
                    }
                }
                // Speeds are pixels per frame with no dt, so a speed of 1 is 60 px/s at 60 fps.
                // The running timer drops by a random 0.001 to 2 each frame.
                if(timer > 0 && isTimer1Active) {
                    timer -=MathUtils.random(0.001f,2);
                    rect.x += speedX;
                    rect.y += speedY;

                }
                // The two phase flags are always set opposite each other, so only one of these two
                // blocks moves the boss in a given frame.
                if(timer2 > 0 && isTimer2Active) {
                    timer2 -= MathUtils.random(0.001f, 2);
                    rect.x += speedX;
                    rect.y += speedY;
                }
            }
        }
        TextureRegion region;
        // These three animations are built as looping, and passing true keeps them cycling.
        switch(currentState){
            case MAIN:
                region = main.getKeyFrame(_stateTimer,true);
                break;
            case ATTACK:
                region = attack.getKeyFrame(_stateTimer,true);
                break;
            case DEAD:
                region = dead.getKeyFrame(_stateTimer,true);
                break;
            default:
                region = main.getKeyFrame(_stateTimer,true);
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

    /**
     * DEAD outranks ATTACK, which outranks MAIN.
     */
    public State getState() {
        if(isDead){
            return State.DEAD;
        }else
        if(isAttacking){
            return State.ATTACK;
        }else return State.MAIN;
    }

    /**
     * White leaves the texture untinted; because drawing calls getFrame, each render also advances
     * the boss's behaviour by one frame.
     */
    public void render(p32 game, OrthographicCamera camera, float dt, Player player){
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera,dt,player),rect.x,rect.y);
    }
    /**
     * Releases the boss texture and death sound and every pooled explosion and enemy ball.
     */
    public void dispose(){
        texture.dispose();
        deathSound.dispose();
        for(Explosion2 explosion : explosions){
            explosion.dispose();
        }
        for(EnemyBall enemyBall : enemyBalls){
            enemyBall.dispose();
        }
    }


}
