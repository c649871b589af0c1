/*
 * Runs one boss level as a libGDX screen. The level is loaded in stages over several frames: the
 * room, then the player and boss, then a crowd of hot dogs. Each frame after that draws the scene
 * and fires the player's balls toward the mouse. It then checks collisions and either moves to a
 * win or lose screen or lets the camera follow the player. Score, health, the truck timer and the
 * pause, mute and key-binding flags live in static fields of p32 and Global_2, which this screen
 * both reads and changes. render() must finish loading before update(), the firing code or
 * dispose() touch the player, boss or room, since these are null until their loading stage runs.
 */
package Level;

import Global.Global_2;

import LevelElements.TheeLargeRoom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ld54.game.LoseScreen;
import com.ld54.game.WinScreen;
import com.ld54.game.p32;

import entities.Ball;
import entities.BigBossMan;
import entities.EnemyBall;
import entities.EvilDog;
import entities.GreenCandy;
import entities.HotDog;
import entities.PausePerson;
import entities.Player;

import java.util.Iterator;

import u.Uinput;
import u.UsefulMethods;

/**
 * Holds all per-level state for one play of the large room; a restart or ending disposes this
 * instance and hands the game a new screen.
 */
public class LargeRoom implements Screen {
    /**
     * Supplies the shared SpriteBatch and font used for all drawing, and setScreen() for leaving
     * the level.
     */
    final p32 game;
    private Music levelMusic;

    private OrthographicCamera camera;
    private Viewport vport;

    private Player player;

    int currentFrame = 1;
    int MAX_FRAMES = 5;

    /**
     * World size for the FitViewport, in world units, taken from the game's fixed virtual width
     * and height.
     */
    public int sw = p32.VW;
    public int sh = p32.VH;
    /**
     * Number of frames the camera shakes once the player starts dying; after 25 shaking frames the
     * camera stays where it ended.
     */
    private int cameraMoveTimer = 25;
    private Array<HotDog> hotDogs;
    /**
     * Pool of the player's balls; the ball at index ammo, after ammo is decremented, is the one
     * fired next, so the pool must hold at least ammoSize entries.
     */
    private Array<Ball> balls;
    private Vector3 mousePos;
    private PausePerson pp;
    private TheeLargeRoom theeLargeRoom;
    private BigBossMan bigBossMan;

    private Sound enter;
    private Sound enter2;
    private Sound death;
    private Sound drag;
    /**
     * Frames left between health reaching 0 and the lose screen.
     */
    private int isDeadTimer = 40;

    /**
     * The loading flags below step render() through its loading stages in order; each stage runs
     * only when delayTimer has reached 0.
     */
    private boolean isEverythingLoaded;
    private String whatIsLoading;
    private int delayTimer;
    /**
     * Frames to wait after some loading stages before the next one may run.
     */
    private int DTSpd = 2;//delay timeSpeed
    private boolean isLevelAdded;
    private boolean isPlayerAdded;
    private Sound reverseSlide;
    private Sound click, click2, click3, click4, click5,click6,click7;
    private Sound lowPing;
    private boolean isEvilDogsAdded;
    /**
     * Start and end points of a shot, for the ball (sp, ep) and for its shadow (sps, eps), which
     * sits 20 units lower.
     */
    private Vector2 sp,sps,ep,eps;
    private boolean hotDogLoop;
    private boolean ishotDogsAdded;
    private boolean isMessageDelivered;
    private boolean playClock;
    private Sound clock;
    private Sound eat;
    private boolean isSpawnGreenCandy;
    /**
     * Cooldown in frames between shots while the fire button is held.
     */
    private int fireTimer;
    /**
     * Latch so the drag sound is stopped only once, the first time the candy is found eaten.
     */
    private boolean runOnce;
    private Color hotDogTextColor;
    /**
     * Frames to wait after the boss reports reallyOnlyOne before the victory screen.
     */
    private int shortTimer = 300;

    /**
     * Builds the camera, viewport, music and sounds and resets the score; the player, boss, room
     * and hot dogs are created later by render()'s loading stages.
     */
    public LargeRoom(final p32 game) { // get the game from the main menu
        this.game = game;
        camera = new OrthographicCamera();

        vport = new FitViewport(sw,sh,camera);
        System.out.println("dude, it's just a hallway...");

         levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/p32MusicNoMenu.ogg"));
         // Looping keeps the level music going until dispose(); it is started in show(), not here.
         levelMusic.setLooping(true);

         // Puts the camera at the world centre so the loading text is drawn relative to a known
         // position.
         camera.position.set(vport.getWorldWidth() / 2,vport.getWorldHeight()/2,0);//center the camera on the world

        p32.Score = 0;
        reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/drag.ogg"));
        death = Gdx.audio.newSound(Gdx.files.internal("sfx/MrCiSee.ogg"));
        click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
        click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
        click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/lowPing.ogg"));
        click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/shshsh.ogg"));
        click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/tone.ogg"));
        drag = Gdx.audio.newSound(Gdx.files.internal("sfx/drag.ogg"));
        clock = Gdx.audio.newSound(Gdx.files.internal("sfx/timeClicking.ogg"));
        eat = Gdx.audio.newSound(Gdx.files.internal("sfx/eat.ogg"));
        lowPing = Gdx.audio.newSound(Gdx.files.internal("sfx/lowPing.ogg"));

        // The pause menu is placed from the window size, not the world size, matching render(),
        // which centres the camera on half the window size while paused.
        pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210,Gdx.graphics.getHeight() - 235f);

        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/largeClick.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/trigger.ogg"));
        hotDogs = new Array<>();
        // Each channel is at least 0.1, so the random colour of the hot dog counter is never pure
        // black.
        hotDogTextColor = new Color(MathUtils.random(0.1f, 1f), MathUtils.random(0.1f, 1f), MathUtils.random(0.1f, 1f), 1f);
        balls = new Array<>();
        // The pool starts with one ball parked far off at 9000,9000; loadGun() later tops it up to
        // ammoSize.
        for (int i = 0; i < 1; i++) {
            balls.add(new Ball(9000,9000,9000,9000));
        }

        // Initial mouse position in world coordinates; it is recomputed through the viewport on
        // every shot.
        mousePos = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
        // Makes sure at least 1000 is on the truck timer: 200 becomes 1200, while 1500 is left
        // alone.
        if (p32.TruckArriveTimer < 1000) {
            p32.TruckArriveTimer += 1000;
        }
        // With this true, render() skips the intro text and goes straight to the play loop once
        // loading is done.
        isMessageDelivered = true;
        // There is no candy here; the player comes in having eaten it, so fired balls are culled at
        // the player's bounds from the start.
        isSpawnGreenCandy = true;
    }
    /**
     * Called at the end of each play-loop frame, so player is set by then. While the player is
     * dying the camera shakes for cameraMoveTimer frames; otherwise it follows the player.
     */
    public void update(float dt) {
        if (player.isDying) {
                if (cameraMoveTimer > 0) {
                    cameraMoveTimer--;
                    UsefulMethods.MoveCameraAroundRandomly(camera);
                }
        } else {
            // Flooring keeps the camera on whole units: a player at x 123.7 puts the camera at
            // 123.
            camera.position.x = (int) Math.floor(player.rect.x);//this will make it move with the player, ideally should only be used when the player is moving, and get fixed, when player is done moving.
            camera.position.y = (int) Math.floor(player.rect.y);
        }
    }
    /**
     * Installs this screen's keyboard and mouse handling and starts the music unless music is
     * globally paused.
     */
    @Override
    public void show() {
        // The Escape branches are ordered from the most specific paused state to the least. If the
        // plain paused case came first, Escape inside the key-binding menu would unpause the game
        // instead of backing out one level.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown (int keyCode) {
                if (keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
                    if (!Global_2.SetVolumeToZero) { enter.play(2f);}
                    Global_2.IsPaused = true;
                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
                    if (!Global_2.SetVolumeToZero) {enter2.play(2f);}
                    Global_2.IsSetKey = false;
                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
                    if (!Global_2.SetVolumeToZero) { enter2.play(2f);}
                    Global_2.IsKeyBindings = false;
                    pp.IsSwitchingToKeyBindings = true;
                }else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
                    if (!Global_2.SetVolumeToZero) { enter2.play(2f);}
                    Global_2.IsPaused = false;
                } else if ((keyCode == Input.Keys.ENTER || Gdx.input.isTouched()) && !Global_2.IsPaused) {
                    isMessageDelivered = true;
                }

            // While a key binding is being set, whatever key was pressed becomes the new key code.
            if (Global_2.IsSetKey) {
                Global_2.KeycodeSet = keyCode;
            }
            // Returning true marks every key event as handled by this processor.
            return true;
            }

            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                if (Global_2.IsSetKey && Global_2.IsPaused) {
                    Global_2.KeycodeSet = button;
                }
                System.out.println("x: " + x + " y: " + y + " pointer: " + pointer + " button: " + button);
                return true;
            }
        });
        // Volume is set even when the music stays off, so a later play() starts at 0.7.
        levelMusic.setVolume(0.7f);
        if (!Global_2.IsMusicPaused) {
            levelMusic.play(); //when the screen is shown we play the music
        }
    }
    /**
     * Each frame does exactly one of three things: draws the pause menu, advances loading by at
     * most one stage, or runs the play loop. The play loop may dispose this screen and return
     * early.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); //clear the screen
        ScreenUtils.clear(0,0,0,1);//just clear everything out, paint everything black.
        game.batch.setProjectionMatrix(camera.combined);// the batch is in the p32.java file, make sure it's public so we can access it and it's here too.
        game.batch.begin(); //set the projection matrix to be the combined matrix of the camera. When creating cameras, and looking/interacting with the screen, we need to apply the matrix.
        //whatever batch is tied to, any other stuff will be tied and interact with it.

        if (Global_2.IsPaused) {
            // Recentres the camera on half the window so the pause menu lands on screen wherever
            // the player was.
            ScreenUtils.clear(0,0,0,1);
            camera.position.y = Gdx.graphics.getHeight() * 0.5f;
            camera.position.x = Gdx.graphics.getWidth() * 0.5f;
            camera.update();
            pp.RenderEntirePauseMenu(delta,game,game.font, levelMusic, camera);
        } else if (!isEverythingLoaded) {
            // Each loading line is drawn twice, the second copy 2 units left and 2 up, giving a
            // shadowed look.
            game.font.setColor(Color.GRAY);
            game.font.draw(game.batch, "Loading: " + whatIsLoading, camera.position.x - 800 + 420 ,camera.position.y + 450 - 247);
            game.font.setColor(Color.DARK_GRAY);
            game.font.draw(game.batch, "Loading: " + whatIsLoading, camera.position.x - 800 + 418 ,camera.position.y + 450 - 245);
            // Stage timing: frame 1 adds the room and sets delayTimer to 2, which counts down to 0
            // by the end of frame 2. Frame 3 adds the player, with no delay. Frame 4 adds the hot
            // dogs and delays again, frame 5 counts down, and frame 6 finishes loading, so play
            // starts on frame 7.
            if (!isLevelAdded && delayTimer <= 0) {
                System.out.println("doing the level");
                whatIsLoading = "there's supposed to be a level here. WHERE DID IT GO? Bring it back!";
                theeLargeRoom = new TheeLargeRoom(0,0);
                isLevelAdded = true;
                delayTimer = DTSpd;
            } else if (!isPlayerAdded && delayTimer <= 0) {
                System.out.println("doing the Player");
                whatIsLoading = "Constructing player";
                // The boss is built with the player so it can refer to it; both must exist before
                // the play loop.
                player = new Player(15,370);
                bigBossMan = new BigBossMan(1100,450,player);
                // Must come after the player is created, since loadGun() reads the player's
                // ammoSize and position.
                loadGun();
                isPlayerAdded = true;
                // Lets the hot dog stage run on the next frame.
                hotDogLoop = true;
            } else if (!ishotDogsAdded && delayTimer <= 0) {
                System.out.println("doing the hotDogs");
                if (hotDogLoop && delayTimer <= 0) {
                    whatIsLoading = "Those hotDogs meeeeeeeeeeeeeeeeeeeeeeows!";
                    System.out.println("hotDogs added (at least one!)");
                    // Adds 1700 hot dogs at random spots, x from -15 to 1600 and y from 15 to 900.
                    // The stage flag and delay are set during the first pass, but the loop still
                    // adds all 1700 in this same frame.
                    hotDogs = new Array<>();
                    for (int x = 0; x < 1700; x++) {
                        hotDogs.add(new HotDog(MathUtils.random(-15, 1600), MathUtils.random(15, 900)));
                        if ((x + 1) == 1) {
                            ishotDogsAdded = true;
                            delayTimer = DTSpd;
                        }
                    }
                    ishotDogsAdded = true;
                }
            } else if (!isEvilDogsAdded && delayTimer <= 0) {
                isEvilDogsAdded = true;
            }

            // Loading ends only after the last stage has run and no delay is pending.
            if (isEvilDogsAdded &&  delayTimer <= 0) {
                System.out.println("now everything is done");
                isEverythingLoaded = true;
            }
            // The countdown runs after the stage checks, so a delay of 2 blocks only the following
            // frame.
            if (delayTimer > 0) {
                delayTimer--;
            }
            game.batch.end();
        } else { //the PLAYLOOP
            // Drawn only while isMessageDelivered is false; the constructor and the Enter handler
            // both set it true.
            if (!isMessageDelivered) {

                game.batch.draw(theeLargeRoom.getTextureRegion(),0,0);
                // Each line is drawn in white and then in colour 1 unit higher, for a thin
                // outline.
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "~-=:: Chapter One ::=-~", Gdx.graphics.getWidth() / 2 - 150, 848);
                game.font.setColor(Color.GREEN);
                game.font.draw(game.batch, "~-=:: Chapter One ::=-~", Gdx.graphics.getWidth() / 2 - 150, 849);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "It's been thousands of years since the God of Sweets was seen in public . . .", Gdx.graphics.getWidth() / 2 - 550, 788);
                game.font.setColor(Color.GREEN);
                game.font.draw(game.batch, "It's been thousands of years since the God of Sweets was seen in public . . .", Gdx.graphics.getWidth() / 2 - 550, 789);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "It wasn't because the God of Sweets, was sweet, no. It ate ALL sweets. No one could live with this!", Gdx.graphics.getWidth() / 2 - 750, 728);
                game.font.setColor(Color.LIME);
                game.font.draw(game.batch, "It wasn't because the God of Sweets, was sweet, no. It ate ALL sweets. No one could live with this!", Gdx.graphics.getWidth() / 2 - 750, 729);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "The soul was captured and placed in the only object known to seal its power", Gdx.graphics.getWidth() / 2 - 550, 668);
                game.font.setColor(Color.FOREST);
                game.font.draw(game.batch, "The soul was captured and placed in the only object known to seal its power", Gdx.graphics.getWidth() / 2 - 550, 669);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ". . .                     . . .                     the ALMIGHTY BOWLING BALL!", Gdx.graphics.getWidth() / 2 - 775, 628);
                game.font.setColor(Color.FOREST);
                game.font.draw(game.batch, ". . .                     . . .                     the ALMIGHTY BOWLING BALL!", Gdx.graphics.getWidth() / 2 - 775, 629);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "so, the time has come, to ESCAPE! . . .", Gdx.graphics.getWidth() / 2 - 650, 588);
                game.font.setColor(Color.GREEN);
                game.font.draw(game.batch, "so, the time has come, to ESCAPE! . . .", Gdx.graphics.getWidth() / 2 - 650, 589);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, " Press Enter To start!", Gdx.graphics.getWidth() / 2 - 50, 588);
                game.font.setColor(Color.CHARTREUSE);
                game.font.draw(game.batch, " Press Enter To start!", Gdx.graphics.getWidth() / 2 - 50, 589);
                game.batch.end();
            } else {

                // Draw order is back to front: room, hot dogs, player, bars, player balls, boss,
                // boss explosions, enemy balls, then the HUD text on top.
                game.batch.draw(theeLargeRoom.getTextureRegion(),0,0);

                for (int d = 0; d < hotDogs.size; d++) {
                    // The batch tint is set to each dog's colour before that dog renders itself.
                    game.batch.setColor(hotDogs.get(d).color);
                    hotDogs.get(d).render(game, player, delta);
                }

                game.batch.setColor(player.color);
                // The frame is offset 24 left and 4 down from the player's rectangle, so the
                // sprite and the hit box do not share an origin.
                game.batch.draw(player.getFrame(delta,camera, hotDogs), player.rect.x - 24, player.rect.y - 4);

                game.batch.setColor(player.healthBar.color);
                // The health bar shows the shared p32 health, not a field of the player.
                player.healthBar.render(game,camera,delta,player.rect, p32.Health, p32.HealthMax);
                player.powerBar.render(game,camera,delta,player.rect, player.powerBarNumber, player.powerBarMax);
                // A live ball draws its shadow and then itself; a dead ball draws its explosion
                // until the explosion marks itself dead.
                for (int d = 0; d < balls.size; d++) {
                    if (!balls.get(d).isDead) {
                        game.batch.setColor(balls.get(d).shadow.color);
                        game.batch.draw(balls.get(d).shadow.getFrame(camera,delta, hotDogs), balls.get(d).shadow.rect.x, balls.get(d).shadow.rect.y);
                        game.batch.setColor(balls.get(d).color);
                        game.batch.draw(balls.get(d).getFrame(camera,delta, hotDogs), balls.get(d).rect.x, balls.get(d).rect.y);
                    } else {
                        if (!balls.get(d).explosion.isDead) {
                            game.batch.setColor(balls.get(d).explosion.getColor());
                            game.batch.draw(balls.get(d).explosion.getFrame(camera,delta, hotDogs), balls.get(d).explosion.rect.x, balls.get(d).explosion.rect.y);
                        }
                    }
                }
                game.batch.setColor(Color.WHITE);
                // The boss is drawn untinted, since the batch colour is reset to white first.
                game.batch.draw(bigBossMan.getFrame(camera, delta, player),bigBossMan.rect.x, bigBossMan.rect.y);
                for (int d = 0; d < bigBossMan.explosions.size; d++) {
                    if (!bigBossMan.explosions.get(d).isDead) {
                        game.batch.setColor(bigBossMan.explosions.get(d).getColor());
                        game.batch.draw(bigBossMan.explosions.get(d).getFrame(camera,delta, hotDogs), bigBossMan.explosions.get(d).rect.x, bigBossMan.explosions.get(d).rect.y);
                    }
                }
                // Enemy balls come from the boss's own list and are drawn only while not dead,
                // shadow first.
                for (int eb = 0; eb < bigBossMan.enemyBalls.size; eb++) {
                    if (!bigBossMan.enemyBalls.get(eb).isDead) {
                        game.batch.setColor(bigBossMan.enemyBalls.get(eb).shadow.color);
                        game.batch.draw(bigBossMan.enemyBalls.get(eb).shadow.getFrame(camera,delta), bigBossMan.enemyBalls.get(eb).shadow.rect.x, bigBossMan.enemyBalls.get(eb).shadow.rect.y);
                        game.batch.setColor(bigBossMan.enemyBalls.get(eb).color);
                        game.batch.draw(bigBossMan.enemyBalls.get(eb).getFrame(camera,delta), bigBossMan.enemyBalls.get(eb).rect.x, bigBossMan.enemyBalls.get(eb).rect.y);
                    }
                }
                game.font.setColor(Color.WHITE);
                game.batch.setColor(Color.WHITE);
                game.font.getData().setScale(1);
                game.font.setColor(Color.WHITE); //still draw the text
                game.font.draw(game.batch, "Score: " + p32.Score, 12, 888);
                game.font.setColor(Color.FOREST);
                game.font.draw(game.batch, "Score: " + p32.Score, 13, 889);

                game.font.setColor(Color.WHITE); //still draw the text
                game.font.draw(game.batch, "Forget escaping, KILL THAT THING!", Gdx.graphics.getWidth() / 2 - 400, 888);
                game.font.setColor(Color.GREEN);
                game.font.draw(game.batch, "Forget escaping, KILL THAT THING!", Gdx.graphics.getWidth() / 2 - 400, 889);
                game.font.setColor(hotDogTextColor);
                // The counter is drawn in the random colour and then in white 1 unit up and right.
                game.font.draw(game.batch, "# of Dogs destroyed: " + p32.NumberOfHotDogsDestroyed,1160,884);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "# of Dogs destroyed: " + p32.NumberOfHotDogsDestroyed,1161,885);

                game.font.setColor(Color.BLACK);
                game.font.getData().setScale(1);
                // The ticking clock starts once per screen and only if sound is on; playClock
                // stays true, so muting later does not restart it.
                if (!Global_2.SetVolumeToZero && !playClock) {
                    playClock = true;
                    clock.loop();
                }
                // The batch is closed before the game logic, so the disposing exits below never
                // leave it open.
                game.batch.end();
                // The gun is refilled as soon as ammo reaches 0. The fired balls stay in the array
                // and keep flying; each is fired again only after ammoSize more shots.
                if (player.ammo <= 0) {
                    loadGun();
                }
                // Shooting needs the fire binding held and the green candy eaten. The cooldown
                // only counts down on frames that meet both, so releasing the button pauses it.
                if (Gdx.input.isButtonPressed(Uinput.Fire())) {
                    if  (player.isGreenCandyEaten) {
                    if (fireTimer <= 0) {

                        if (!Global_2.SetVolumeToZero) {lowPing.play(0.3f);}
                        fireTimer = 10;
                        //Start point
                        mousePos = vport.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
                        sp = new Vector2(player.rect.x, player.rect.y);
                        sps = new Vector2(player.rect.x, player.rect.y);
                        sps.y -= 20;
                        ep = new Vector2(mousePos.x, mousePos.y);
                        eps = new Vector2(mousePos.x, mousePos.y);
                        eps.y -= 20;
                        // Decrementing first makes ammo the index of the ball to fire: with 5
                        // shots, balls 4, 3, 2, 1 and 0 go out in that order.
                        player.ammo--;

                        // The ball and its shadow share one direction, from the player toward the
                        // mouse, so the shadow tracks 20 units below.
                        balls.get(player.ammo).dir = UsefulMethods.GetDirection(sp, ep);
                        balls.get(player.ammo).rect.x = sp.x;
                        balls.get(player.ammo).rect.y = sp.y;
                        balls.get(player.ammo).fired = true;
                        // Each shot reuses a pooled ball, so every flag that killBall() cleared is
                        // set back here.
                        balls.get(player.ammo).ballLife = 300;
                        balls.get(player.ammo).isDead = false;
                        balls.get(player.ammo).shadow.dir = UsefulMethods.GetDirection(sp, ep);
                        balls.get(player.ammo).shadow.rect.x = sps.x;
                        balls.get(player.ammo).shadow.rect.y = sps.y;

                        System.out.println("bullet is dead? " + balls.get(player.ammo).isDead);
                        // Resets the shadow's own state and re-arms the explosion so this shot can
                        // hit again.
                        balls.get(player.ammo).shadow.firedOne = false;
                        balls.get(player.ammo).shadow.fired = true;
                        balls.get(player.ammo).shadow.isDead = false;
                        balls.get(player.ammo).explosion.canHit = true;
                    }


                    if (fireTimer > 0) {
                        fireTimer--;
                    }


                    }
                }

                // Collisions run after firing, so a ball fired this frame is already checked this
                // frame.
                checkPlayerCollisions(player);
                checkBigBossManCollisions(bigBossMan);
                checkHotDogCollisions(hotDogs);
                checkEnemyBallCollisions(bigBossMan);
                checkBallCollisions(balls);
                // Q restarts the level: this screen is disposed, a fresh one is set, and the
                // return stops this frame from using the freed resources.
                if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
                    System.out.println("\r\r\r\r\r\r\r");
                    dispose();
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    game.setScreen(new LargeRoom(game));
                    return;
                }

                // Falling far below the room empties the truck timer, which enables the endings
                // that test it.
                if (player.rect.y < -2000) {
                    p32.TruckArriveTimer = 0;
                }
                // A lose by being eaten needs the timer run out, hot dogs still alive, and the
                // player dying.
                if (p32.TruckArriveTimer <= 0 && hotDogs.size > 0 && player.isDying) {
                    //You get Eaten.
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();

                    dispose();
                    Global_2.WhatLevel = 0;
                    // Every ending saves level 0 to the preferences and flushes it before
                    // switching screens.
                    p32.GameSettings.putInteger("level", 0);
                    p32.GameSettings.flush();
                    game.setScreen(new LoseScreen(game,"You got EATEN"));
                    return;
                }
                // The death lose screen waits until the death countdown below has run out.
                if (p32.Health <= 0 && isDeadTimer <= 0) {
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    Global_2.WhatLevel = 0;
                    p32.GameSettings.putInteger("level", 0);
                    p32.GameSettings.flush();
                    game.setScreen(new LoseScreen(game,"no health == loss!"));
                    return;
                }

                // With the timer run out and every hot dog gone, this ending wins instead.
                if (p32.TruckArriveTimer <= 0 && hotDogs.size <= 0) {
                    //you win!
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    Global_2.WhatLevel = 0;
                    p32.GameSettings.putInteger("level", 0);
                    p32.GameSettings.flush();
                    game.setScreen(new WinScreen(game,"SECRET ENDING You killed ALL the hotDogs die! Muah hahahaha"));
                    return;
                }

                // Health at or below 0 sets isDying, which makes update() shake the camera for
                // cameraMoveTimer frames instead of following the player. The death sound starts
                // on the first of those frames.
                if (p32.Health <= 0 && isDeadTimer > 0) {
                    // The countdown is checked above before it is decremented, so the lose screen
                    // comes on the 41st frame at zero health.
                    isDeadTimer--;
                    if (!player.isDying && !Global_2.SetVolumeToZero) {
                        death.play();
                    }
                    player.isDying = true;
                }

                // Multiplies the score by the kill count: a score of 50 with 10001 kills becomes
                // 500050.
                if (p32.NumberOfHotDogsDestroyed > 10000 && !player.isDying) {
                    //a win screen. You must be really good at this game
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();

                    dispose();
                    p32.Score *= p32.NumberOfHotDogsDestroyed;
                    Global_2.WhatLevel = 0;
                    p32.GameSettings.putInteger("level", 0);
                    p32.GameSettings.flush();
                    if (!Global_2.SetVolumeToZero) {reverseSlide.play();}
                    game.setScreen(new WinScreen(game,"Super Secret Ending! I can't believe you did this."));
                    return;
                }

                // shortTimer counts down even while the player is dying; the win needs the player
                // alive once it reaches 0.
                if (bigBossMan.reallyOnlyOne && shortTimer > 0) {
                    shortTimer--;
                }
                if (bigBossMan.reallyOnlyOne && !player.isDying && shortTimer <= 0) {
                    //a win screen. The boss is beaten
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    p32.Score *= p32.NumberOfHotDogsDestroyed;
                    Global_2.WhatLevel = 0;
                    p32.GameSettings.putInteger("level", 0);
                    p32.GameSettings.flush();
                    if (!Global_2.SetVolumeToZero) {reverseSlide.play();}
                    game.setScreen(new WinScreen(game,"True Ending! You are Victorious!"));
                    return;
                }
                // Runs only on frames that did not end the level, so the camera never moves after
                // dispose().
                update(delta);
            }
        }
    }

    /**
     * Tests every ball against the boss's rectangle; a ball that is already dead, including the
     * parked ones, cannot hit.
     */
    private void checkBigBossManCollisions(BigBossMan bigBossMan) {
        Iterator<Ball> iter2 = balls.iterator();
        while (iter2.hasNext()) {
            Ball b = iter2.next();
            // Each hit takes one health from the boss and kills the ball, which then shows its
            // explosion. A hit at 0 health marks the boss dead, so a boss with 3 health dies on the
            // 4th hit.
            if (!b.isDead && bigBossMan.rect.overlaps(b.rect)) {
                if (bigBossMan.health <= 0) {
                    bigBossMan.isDead = true;

                } else if (bigBossMan.health > 0) {
                    bigBossMan.health--;
                }
                // The ball stays in the pool, only marked dead, so it can be fired again later.
                killBall(b, balls);
            }
        }
        // Touching the boss costs one health a frame, however many balls there are.
        if (p32.Health > 0 && bigBossMan.rect.overlaps(player.rect) && !bigBossMan.isDead) {
            p32.Health--;
            if (!Global_2.SetVolumeToZero) {player.playRandomHurtSound(6);}
            // Each frame of contact also takes 2 from the score.
            p32.Score -= 2;
        }
    }


    /**
     * Called once while loading and then each time ammo reaches 0. If ammoSize were 5 and the pool
     * held the one parked ball, four new balls are added at the player's position. If the pool is
     * already bigger than ammoSize, nothing is added and only the ammo count resets.
     */
    public void loadGun() {
        // Tops the array up to ammoSize new balls, keeping those already there, so the number of
        // balls always matches the ammo count set below.
        for (int i = balls.size; i < player.ammoSize; i++) {
            balls.add(new Ball(player.rect.x,player.rect.y,9000,9000));
        }
        System.out.println("number of balls in array: " + balls.size + "player ammo size: " + player.ammoSize);
        player.ammo = player.ammoSize;
    }

    /**
     * Once the candy is eaten, stops the drag sound a single time; the latch is set even when
     * muted, so the stop is then skipped for good.
     */
    public void checkPlayerCollisions(Player player) {
        if (player.isGreenCandyEaten && !runOnce) {
            runOnce = true;
            if (!Global_2.SetVolumeToZero) {drag.stop();}
        }
    }
    /**
     * Kills any fired ball that leaves the player's movement bounds, with 20 extra units past the
     * left and top edges. With xMax at 1600, a ball at x 1601 dies. Unfired and already killed
     * balls have fired false and are skipped.
     */
    public void checkBallCollisions(Array<Ball> balls) {
        if (isSpawnGreenCandy) {
            Iterator<Ball> iter2 = balls.iterator();
            while (iter2.hasNext()) {
                Ball b = iter2.next();
                if (b.rect.x > player.xMax && b.fired) {
                    killBall(b, balls);
                } else if (b.rect.x <= player.xMin-20 && b.fired) {
                    killBall(b, balls);
                } else if (b.rect.y <= player.yMin && b.fired) {
                    killBall(b, balls);
                } else if (b.rect.y >= player.yMax+20 && b.fired) {
                    killBall(b, balls);
                }
            }
        }
    }

    /**
     * Puts the ball and its shadow into the dead state and starts the explosion 20 units left of
     * and below the ball. render() then draws the explosion until it finishes.
     */
    private void killBall(Ball b, Array<Ball> balls) {
        System.out.println("this is the kill the ball method. Just how much is this being hit?");
        b.isDead = true;
        b.fired = false;
        b.ballLife = 0;
        b.shadow.isDead = true;
        b.shadow.fired = false;
        b.shadow.ballLife = 0;
        b.explosion.rect.x = b.rect.x - 20;
        b.explosion.rect.y = b.rect.y - 20;
        b.explosion.isDead = false;
        b.explosion.isResetAnimation = false;
    }

    /**
     * On overlap with a living player, marks the candy eaten, gives 20 points and removes that
     * candy from the array by identity.
     */
    public void checkGreenCandyCollisions(Array<GreenCandy> greenCandys) {
        if (isSpawnGreenCandy) {
            Iterator<GreenCandy> iter = greenCandys.iterator();
            while (iter.hasNext()) {
                GreenCandy grC = iter.next();
                if (p32.Health > 0 && grC.rect.overlaps(player.rect)) {
                    player.isGreenCandyEaten = true;
                    if (!Global_2.SetVolumeToZero) {eat.play();}
                    grC.isDying = true;
                    greenCandys.removeValue(grC, true);
                    p32.Score += 20;
                }
            }
        }
    }
    /**
     * Contact hurts only when the player is not jumping, kicking or blocking and the dog can hit.
     * canHit turns false after a hit and true again on the next frame without such a hit, so
     * steady contact costs health every second frame.
     */
    public void checkEvilDogCollisions(Array<EvilDog> evilDogs) {
        Iterator<EvilDog> iter = evilDogs.iterator();
        while (iter.hasNext()) {
            EvilDog d = iter.next();
            if (p32.Health > 0 && d.rect.overlaps(player.rect) && !player.isJumping && !player.isKicking && !player.isBlocked && d.canHit && !d.isDying) {
                d.canHit = false;
                p32.Health--;
                if (!Global_2.SetVolumeToZero) {player.playRandomHurtSound(6);}
                p32.Score--;
                // The first hit from a dog that is neither eating nor fat costs 100 more points
                // and starts both the player's death and the dog's eating.
                if (!player.isDying && !d.isEating && !d.isFat) {
                    p32.Score -= 100;
                    if (!Global_2.SetVolumeToZero) {click.play();}
                    player.isDying = true;
                    d.isEating = true;
                    d.isJumping = false;
                }
            } else {
                d.canHit = true;
            }
            // Blocking and kicking are checked on their own, so a blocked or kicked dog is marked
            // dying for 4 or 505 points.
            if (p32.Health > 0 && d.rect.overlaps(player.rect) && player.isBlocked && !d.isDying) {
                if (!Global_2.SetVolumeToZero) {player.playRandomHurtSound(6);}
                p32.Score += 4;
                d.isDying = true;
            }

            if (p32.Health > 0 && d.rect.overlaps(player.rect) && player.isKicking && !d.isDying) {
                if (!Global_2.SetVolumeToZero) {player.playRandomHurtSound(6);}
                p32.Score += 505;
                d.isDying = true;
            }
        }
    }
    /**
     * Each enemy ball that is fired, alive and touching a living player costs 110 health and 2
     * points: health 200 drops to 90, and health 100 drops to -10. The ball is then marked dead so
     * it hits only once.
     */
    public void checkEnemyBallCollisions(BigBossMan bigBossMan) {
        Iterator<EnemyBall> iter2 = bigBossMan.enemyBalls.iterator();
        while (iter2.hasNext()) {
            EnemyBall b = iter2.next();
            if (p32.Health > 0 && b.rect.overlaps(player.rect) && b.fired && !b.isDead) {
                if ( p32.Health > 0) {
                    p32.Health -= 110; //OUCH!
                    System.out.println("health: " + p32.Health);
                    if (!Global_2.SetVolumeToZero) {player.playRandomHurtSound(6);}
                }
                b.isDead = true;
                p32.Score -= 2;
            }
        }
    }
    /**
     * Called every frame from render() and does nothing.
     */
    public void checkHotDogCollisions(Array<HotDog> hotDogs) {
    }

    /**
     * Picks a number from 1 to numberOfSounds and plays the matching click; with 6, each of the
     * six mapped sounds has a one in six chance, and numbers above 6 play nothing.
     */
    public void playRandomClickSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1,numberOfSounds);
        if (!Global_2.SetVolumeToZero) {
            if (randomSound == 1) {
                click.play();
            } else if (randomSound == 2) {
                click2.play();
            } else if (randomSound == 3) {
                click4.play();
            } else if (randomSound == 4) {
                click5.play();//ping!
            } else if (randomSound == 5) {
                click6.play();
            } else if (randomSound == 6) {
                click7.play();
            }
        }
    }
    /**
     * Frees the sounds, the music, the room, the boss, the player and every pooled ball and hot
     * dog. It calls dispose on the player, room and boss, so it needs loading to have finished.
     */
    @Override
    public void dispose() {
        enter.dispose();
        enter2.dispose();
        levelMusic.dispose();
        player.dispose();
        click.dispose();
        click2.dispose();
        click3.dispose();
        click4.dispose();
        click5.dispose();
        click6.dispose();
        click7.dispose();
        death.dispose();
        clock.dispose();
        drag.dispose();
        eat.dispose();
        lowPing.dispose();
        theeLargeRoom.dispose();
        bigBossMan.dispose();
        for (Ball b : balls) {
            b.dispose();
        }
        for (HotDog h : hotDogs) {
            h.dispose();
        }
    }

    /**
     * Passing true recentres the camera on the world; in the play loop, update() moves it back to
     * the player on the next frame.
     */
    @Override
    public void resize(int width, int height) {
        vport.update(width,height,true);
    }
    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

}
