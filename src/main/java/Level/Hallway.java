/*
 * Runs the hallway level as a libGDX Screen. The constructor loads audio and sets up the camera,
 * show() installs key and mouse handling for pausing and key rebinding, and render() drives every
 * frame. An unpaused frame first builds the level, player and hot dogs one stage at a time. After
 * that it draws the scene and HUD, fires balls from a reusable pool, runs the collision checks,
 * picks an ending and calls update to move the camera. Shared game state lives in static fields of
 * p32 and Global_2 (score, health, truck timer, pause and mute flags), which this screen reads and
 * writes.
 */
package Level;

import Global.Global_2;

import LevelElements.LargeRoomCollider;
import LevelElements.TheeHallway;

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
import entities.EvilDog;
import entities.GreenCandy;
import entities.HotDog;
import entities.PausePerson;
import entities.Player;

import java.util.Iterator;

import u.Uinput;
import u.UsefulMethods;

/**
 * One instance per play-through: restarting with Q disposes this one and builds a new Hallway.
 */
public class Hallway implements Screen {

    /**
     * Owns the shared batch and font that every draw in render goes through.
     */
    final p32 game;

    private Music levelMusic;
    private OrthographicCamera camera;
    private Viewport vport;

    private Player player;

    int currentFrame = 1;
    int MAX_FRAMES = 5;

    /**
     * Virtual world size taken from p32; the FitViewport keeps this aspect ratio at any window
     * size.
     */
    public int sw = p32.VW, sh = p32.VH;
    /**
     * Frames of random camera shake while the player is dying; update counts it down and stops
     * shaking at zero.
     */
    private int cameraMoveTimer = 25;

    private Array<HotDog> hotDogs;
    private Array<Ball> balls;

    private Vector3 mousePos;

    private PausePerson pp;

    private TheeHallway theeHallway;
    private LargeRoomCollider largeRoomCollider;

    private Sound enter, enter2;
    private Sound death;
    private Sound drag;
    /**
     * Frames of dying between health reaching zero and the lose screen; render counts it down.
     */
    private int isDeadTimer = 40;

    //=-~ =-~ =-~ =-~ =-~
    // Staged loading
    private boolean isEverythingLoaded;
    /**
     * Loading-screen text for the stage that ran last.
     */
    private String whatIsLoading;
    /**
     * Frames to wait before the next loading stage may run; a stage that wants a pause sets it to
     * DTSpd.
     */
    private int delayTimer;
    private int DTSpd = 2;

    private boolean isLevelAdded;
    private boolean isPlayerAdded;
    private Sound reverseSlide, click, click2, click3, click4, click5, click6, click7;
    private Sound lowPing;

    private boolean isEvilDogsAdded;

    /**
     * Fire vectors: the ball starts at the player, the shadow 20 pixels lower, and ep and eps hold
     * the mouse aim point in world units.
     */
    private Vector2 sp, sps, ep, eps;// startPos, etc...

    /**
     * Set when the player stage finishes; the hot dog stage only fills the array once this is
     * true.
     */
    private boolean hotDogLoop;
    private boolean ishotDogsAdded;
    private boolean isMessageDelivered;

    /**
     * Makes the looping clock sound start only once, on the first unmuted gameplay frame.
     */
    private boolean playClock;
    private Sound clock, eat;
    private boolean isSpawnGreenCandy;

    /**
     * Frames left before another ball may be fired; it only counts down while the fire button is
     * held.
     */
    private int fireTimer;
    /**
     * Guards the one-time stop of the drag sound after the green candy is eaten.
     */
    private boolean runOnce;
    /**
     * Picked once per level with each channel between 0.1 and 1, so the counter text is never
     * fully black.
     */
    private Color hotDogTextColor;

    /**
     * Builds everything that does not need the player: camera and viewport, music and sounds,
     * pause menu, exit collider and the ball pool. The score is reset here, so a restart with Q
     * also clears it.
     */
    public Hallway(p32 game) {
        this.game = game;
        this.camera = new OrthographicCamera();
        this.vport = new FitViewport(sw, sh, camera);

        System.out.println("dude, it's just a hallway...");
        this.levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/p32MusicNoMenu.ogg"));
        this.levelMusic.setLooping(true);

        // Centres the camera on the virtual world before the player exists; update later follows
        // the player instead.
        this.camera.position.set(vport.getWorldWidth() / 2f, vport.getWorldHeight() / 2f, 0);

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
        // The pause menu is placed from the window size, not the virtual size.
        this.pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, (Gdx.graphics.getHeight() - 235f));
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/largeClick.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/trigger.ogg"));
        hotDogs = new Array<>();
        hotDogTextColor = new Color(MathUtils.random(0.1f, 1f), MathUtils.random(0.1f, 1f), MathUtils.random(0.1f, 1f), 1);
        // Exit to the large room; checkPlayerCollisions tests the player against it on each
        // playing frame.
        largeRoomCollider = new LargeRoomCollider(1490, 380);

        balls = new Array<>();
        for(int i = 0; i < 1; i ++){
            // The one ball parked at 9000,9000 keeps the array non-empty before the player exists;
            // loadGun tops the array up once the player is built.
            balls.add(new Ball(9000,9000,9000,9000));
        }
        mousePos = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(),0));
        // Tops the shared truck timer up on entry, e.g. 300 becomes 1300 while 1500 is left alone,
        // so the level starts with time on it.
        if(p32.TruckArriveTimer < 1000){
            p32.TruckArriveTimer += 1000;
        }
        // Already true, so render passes over the story text branch and play starts right after
        // loading.
        isMessageDelivered = true;
        // There is no candy here; the player comes in having eaten it, so fired balls are culled at
        // the player's bounds from the start.
        isSpawnGreenCandy = true;
    }
    @Override
    public void show() {
        // libGDX calls this processor between frames, so the flags it sets are read by the next
        // render.
        Gdx.input.setInputProcessor(new InputAdapter() {

            @Override
            public boolean keyDown(int keyCode) {
                // Escape is resolved in order: unpaused pauses; paused while picking a key cancels
                // the pick; paused on the key bindings page goes back; otherwise it unpauses. Each
                // branch clicks unless sound is muted.
                if (keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
                    if(!Global_2.SetVolumeToZero){
                        enter.play(2);
                    }
                    Global_2.IsPaused = true;
                } else if ((keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) && (Global_2.IsKeyBindings && Global_2.IsSetKey)) {
                    if(!Global_2.SetVolumeToZero){
                        enter2.play(2);
                    }
                    Global_2.IsSetKey = false;
                } else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings)
                {
                    if(!Global_2.SetVolumeToZero){
                        enter2.play(2);
                    }
                    Global_2.IsKeyBindings = false;
                    pp.IsSwitchingToKeyBindings = true;
                }
                else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused)
                {
                    if(!Global_2.SetVolumeToZero){
                        enter2.play(2);
                    }
                    Global_2.IsPaused = false;
                }
                else if((keyCode == Input.Keys.ENTER || Gdx.input.isTouched()) && !Global_2.IsPaused)
                {
                    isMessageDelivered = true;
                }
                // While a key is being picked, the pressed code is stored for the pause menu. In
                // the cancel branch IsSetKey is cleared first, so that Escape is not stored.
                if (Global_2.IsSetKey) {
                    Global_2.KeycodeSet = keyCode;
                }

                return true;
            }
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // Mouse buttons can be bound too: their code goes into the same KeycodeSet slot as
                // keyboard codes.
                if (Global_2.IsSetKey && Global_2.IsPaused) {
                    Global_2.KeycodeSet = button;
                }

                System.out.println("x: " + x + " y: " + y + " pointer: " + pointer + " button: " + button);
                return true;
            }
        });

        // The volume is set either way, but music only starts if it has not been paused from the
        // menu.
        levelMusic.setVolume(0.7f);
        if (!Global_2.IsMusicPaused) {
            levelMusic.play();
        }
    }

    @Override
    public void render(float delta) {
        // Each frame takes one of three paths: pause menu, staged loader or play. Only play runs
        // collisions, endings and update.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        ScreenUtils.clear(0, 0, 0, 1);
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();


        if (Global_2.IsPaused) {
            ScreenUtils.clear(0, 0, 0, 1);
            // The pause menu is drawn around the window centre, so the camera is moved there; on
            // the next playing frame update puts it back on the player unless the player is dying.
            camera.position.y = Gdx.graphics.getHeight() * 0.5f;
            camera.position.x = Gdx.graphics.getWidth() * 0.5f;
            camera.update();

            pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
        } else {
            // Staged loading, one step per frame -=~
            if (!isEverythingLoaded) {
                game.font.setColor(Color.GRAY);
                // The text is drawn twice, two pixels apart, in grey and then dark grey, to give
                // it a drop shadow.
                game.font.draw(game.batch, "Loading: " + whatIsLoading, (camera.position.x - 800) + 420, (camera.position.y + 450) - 247);

                game.font.setColor(Color.DARK_GRAY);
                game.font.draw(game.batch, "Loading: " + whatIsLoading, (camera.position.x - 800) + 418, (camera.position.y + 450) - 245);

                if (!isLevelAdded && delayTimer <= 0) {
                    System.out.println("doing the level");
                    whatIsLoading = "there's supposed to be a level here. WHERE DID IT GO? Bring it back!";
                    theeHallway = new TheeHallway(0, 0);

                    isLevelAdded = true;
                    delayTimer = DTSpd;

                } else if (!isPlayerAdded && delayTimer <= 0) {
                    System.out.println("doing the Player");
                    whatIsLoading = "Constructing player";

                    // loadGun reads the player's ammoSize and position, so it must run after the
                    // player is built.
                    player = new Player(700, 430);
                    loadGun();
                    isPlayerAdded = true;

                    hotDogLoop = true;

                } else if (!ishotDogsAdded && delayTimer <= 0) {
                    System.out.println("doing the hotDogs");

                    if (hotDogLoop && delayTimer <= 0){
                        whatIsLoading = "Those hotDogs meeeeeeeeeeeeeeeeeeeeeeows!";

                        System.out.println("hotDogs added (at least one!)");
                        hotDogs = new Array<>();
                        // Scatters 500 hot dogs along the hallway with x from -15 to 1600 and y
                        // from 430 to 455. The delay is set on the first one, so the next stage
                        // waits two frames.
                        for (int x = 0; x < 500; x++) {
                            hotDogs.add(new HotDog(MathUtils.random(-15, 1600), MathUtils.random(430, 455)));

                            if (x + 1 == 1) {
                                ishotDogsAdded = true;
                                delayTimer = DTSpd;
                            }
                        }

                        ishotDogsAdded = true;
                    }
                }
                else if (!isEvilDogsAdded && delayTimer <= 0) {
                    // No evil dogs are built in this level; the stage only sets its flag so
                    // loading can finish.
                    isEvilDogsAdded = true;
                }
                if (isEvilDogsAdded && delayTimer <= 0) {
                    System.out.println("now everything is done");
                    isEverythingLoaded = true;
                }
                if (delayTimer > 0) {
                    delayTimer--;
                }
                game.batch.end();

            } else if (!isMessageDelivered) {
                // Story screen, shown while isMessageDelivered is false. Each line is drawn in
                // white and then in colour one pixel higher, for an outline effect.
                game.batch.draw(theeHallway.getTextureRegion(), 0, 0);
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
                game.font.draw(game.batch, "so, the time has come, to ESCAPE?! . . .", Gdx.graphics.getWidth() / 2 - 650, 588);
                game.font.setColor(Color.GREEN);
                game.font.draw(game.batch, "so, the time has come, to ESCAPE?! . . .", Gdx.graphics.getWidth() / 2 - 650, 589);

                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, " Press Enter To start!", Gdx.graphics.getWidth() / 2 - 50, 588);
                game.font.setColor(Color.CHARTREUSE);
                game.font.draw(game.batch, " Press Enter To start!", Gdx.graphics.getWidth() / 2 - 50, 589);
                game.batch.end();
            } else {
                game.batch.draw(theeHallway.getTextureRegion(), 0, 0);
                // The batch tint is set from each entity's colour just before its draw and reset
                // to white after the hot dog loop, so one tint does not carry into the next
                // sprite.
                game.batch.setColor(player.color);
                game.batch.draw(player.getFrame(delta, camera), (player.rect.x - 24), (player.rect.y - 4));

                game.batch.setColor(player.healthBar.color);
                player.healthBar.render(game, camera, delta, player.rect, p32.Health, p32.HealthMax);

                player.powerBar.render(game, camera, delta, player.rect, player.powerBarNumber, player.powerBarMax);

                // A live ball draws its shadow first, so the ball sits on top. A dead ball draws
                // its explosion until that is dead too, and the explosion's frame call is handed
                // the hot dog array.
                for(int d = 0; d < balls.size; d ++) {
                    if (!balls.get(d).isDead) {
                        game.batch.setColor(balls.get(d).shadow.color);
                        game.batch.draw(balls.get(d).shadow.getFrame(camera,delta), balls.get(d).shadow.rect.x, balls.get(d).shadow.rect.y);

                        game.batch.setColor(balls.get(d).color);
                        game.batch.draw(balls.get(d).getFrame(camera, delta), balls.get(d).rect.x, balls.get(d).rect.y);
                    } else {
                        if (!balls.get(d).explosion.isDead) {
                            game.batch.setColor(balls.get(d).explosion.getColor());
                            game.batch.draw(balls.get(d).explosion.getFrame(camera, delta, hotDogs), balls.get(d).explosion.rect.x, balls.get(d).explosion.rect.y);
                        }
                    }
                }

                for (int d = 0; d < hotDogs.size; d++) {
                    game.batch.setColor(hotDogs.get(d).color);
                    hotDogs.get(d).render(game, player,delta);
                }
                // HUD lines are drawn after the world so they sit on top, each as a white copy
                // with a coloured copy one pixel up and right.
                game.font.setColor(Color.WHITE);
                game.batch.setColor(Color.WHITE);
                game.font.getData().setScale(1.0f);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "Score: " + p32.Score, 12, 888);
                game.font.setColor(Color.FOREST);
                game.font.draw(game.batch, "Score: " + p32.Score, 13, 889);

                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "ESCAPE!? What in the world?", Gdx.graphics.getWidth() / 2 - 300, 888);
                game.font.setColor(Color.GREEN);
                game.font.draw(game.batch, "ESCAPE!? What in the world?", Gdx.graphics.getWidth() / 2 - 300, 889);

                game.font.setColor(hotDogTextColor);
                game.font.draw(game.batch, "# of Dogs destroyed: " + p32.NumberOfHotDogsDestroyed, 1160, 884);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, "# of Dogs destroyed: " + p32.NumberOfHotDogsDestroyed, 1161, 885);
                game.font.setColor(Color.BLACK);
                game.font.getData().setScale(1.0f);

                if(!Global_2.SetVolumeToZero && !playClock){
                    playClock = true;
                    clock.loop();
                }
                // The batch is ended before the game logic, so any screen change below happens
                // outside begin and end.
                game.batch.end();

                // Reloads on the frame after the last ball is fired.
                if(player.ammo <= 0){
                    loadGun();
                }
                // Shooting needs the fire binding held and the green candy eaten. Firing sets the
                // timer to 20 and the same pass lowers it to 19, so after 19 more held frames it
                // is 0 and the 20th fires again. Releasing the button freezes the countdown.
                if(Gdx.input.isButtonPressed(Uinput.Fire()) && player.isGreenCandyEaten) {
                    if(fireTimer <= 0) {

                        if(!Global_2.SetVolumeToZero) {
                            lowPing.play(0.3f);
                        }
                        fireTimer = 20;
                        // Unprojecting through the viewport takes letterboxing into account and
                        // gives the aim point in world units.
                        mousePos = vport.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(),0));
                        sp = new Vector2(player.rect.x, player.rect.y);
                        sps = new Vector2(player.rect.x, player.rect.y);
                        sps.y -= 20;
                        ep = new Vector2(mousePos.x, mousePos.y);
                        eps = new Vector2(mousePos.x, mousePos.y);
                        eps.y -= 20;
                        // ammo is lowered before it is used as an index, so with ammoSize 5 the
                        // shots take balls 4, 3, 2, 1 and 0. After loadGun, balls.size is at least
                        // ammoSize, so these indices are in range.
                        player.ammo--;
                        // A fired ball is a pooled one brought back: its position, direction, life
                        // of 300 and flags are reset, and its explosion is armed to hit again.
                        balls.get(player.ammo).dir = UsefulMethods.GetDirection(sp, ep);
                        balls.get(player.ammo).rect.x = sp.x;
                        balls.get(player.ammo).rect.y = sp.y;
                        balls.get(player.ammo).fired = true;
                        balls.get(player.ammo).ballLife = 300;
                        balls.get(player.ammo).isDead= false;

                        // The shadow starts 20 pixels below the ball and is given the same
                        // direction.
                        balls.get(player.ammo).shadow.dir = UsefulMethods.GetDirection(sp,ep);
                        balls.get(player.ammo).shadow.rect.x = sps.x;
                        balls.get(player.ammo).shadow.rect.y = sps.y;
                        System.out.println("bullet is dead? " +balls.get(player.ammo).isDead);
                        balls.get(player.ammo).shadow.firedOne = false;
                        balls.get(player.ammo).shadow.fired = true;
                        balls.get(player.ammo).shadow.isDead = false;
                        balls.get(player.ammo).explosion.canHit = true;
                    }
                    if(fireTimer > 0){
                        fireTimer--;
                    }
                }
                // Player, then hot dogs, then balls. The player check can dispose this screen and
                // switch to the large room.
                checkPlayerCollisions(player);
                checkHotDogCollisions(hotDogs);
                checkBallCollisions(balls);

                // Q restarts the level: resources are freed and a fresh Hallway is built, whose
                // constructor resets the score.
                if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
                    System.out.println("\r\r\r\r\r\r\r");
                    dispose();
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    game.setScreen(new Hallway(game));
                    return;
                }

                // Falling far below the hallway zeroes the timer, which hands the outcome to the
                // ending checks below.
                if (player.rect.y < -2000) {
                    p32.TruckArriveTimer = 0;
                }
                // Endings are checked in this order, and the first match disposes the screen and
                // returns: eaten (timer out, hot dogs left, player dying), died (health gone and
                // death countdown over), no hot dogs left when the timer runs out, then the win.
                // Eaten must come before the win, because only isDying tells them apart.
                if (p32.TruckArriveTimer <= 0 && hotDogs.size > 0 && player.isDying) {//you lose!
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    game.setScreen(new LoseScreen(game, "You got EATEN"));
                    return;
                }
                if (p32.Health <= 0 && isDeadTimer <= 0) {//you lose!
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    game.setScreen(new LoseScreen(game, "i'm sorry, but you died!"));
                    return;
                }
                if (p32.TruckArriveTimer <= 0 && hotDogs.size <= 0) {// you lose!
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    game.setScreen(new LoseScreen(game, "You let ALL the hotDogs die?"));
                    return;
                }
                // After health hits zero there are 40 frames of dying, with camera shake and the
                // death sound started on the first of them, before the lose screen is shown.
                if (p32.Health <= 0 && isDeadTimer > 0) {
                    isDeadTimer--;
                    // The death sound plays only on the first dying frame, since isDying is set
                    // right after.
                    if (!player.isDying && !Global_2.SetVolumeToZero) {
                        death.play();
                    }
                    player.isDying = true;
                }

                // The score is multiplied by the hot dogs left, e.g. 120 points with 480 left
                // gives 57600, and 1 is saved as the level before the win screen.
                if (p32.TruckArriveTimer <= 0 && hotDogs.size > 0 && !player.isDying) {// you win!!!
                    camera.position.y = 0;
                    camera.position.x = 0;
                    camera.update();
                    dispose();
                    p32.Score *= hotDogs.size;
                    Global_2.WhatLevel = 1;
                    p32.GameSettings.putInteger("level", 1);
                    p32.GameSettings.flush();
                    if (!Global_2.SetVolumeToZero) {
                        reverseSlide.play();
                    }
                    game.setScreen(new WinScreen(game, "Unknown Ending! somehow, you won... How did this happen???"));
                    return;
                }

                // Moves the camera after all of this frame's logic.
                update(delta);
            }
        }
    }
    /**
     * Called once when the player is built and again each time ammo runs out.
     */
    public void loadGun(){
        // The array is topped up to ammoSize rather than rebuilt, so balls still in flight stay;
        // player.ammo is set last so it matches balls.size for the indexing in render.
        for(int i = balls.size; i < player.ammoSize; i ++) {
            balls.add(new Ball(player.rect.x,player.rect.y,9000,9000));
        }
        System.out.println("number of balls in array: " + balls.size + "player ammo size: " + player.ammoSize);
        player.ammo = player.ammoSize;

    }

    /**
     * Stops the drag sound once, after the candy is eaten. Touching the exit collider saves 3 as
     * the level and switches to the large room.
     */
    public void checkPlayerCollisions(Player player) {
        if(player.isGreenCandyEaten && !runOnce){
            runOnce = true;
            if(!Global_2.SetVolumeToZero) {
                drag.stop();
            }
        }

        if (player.rect.overlaps(largeRoomCollider.rect)) {
            camera.position.y = 0;
            camera.position.x = 0;
            camera.update();
            dispose();
            Global_2.WhatLevel = 3;
            p32.GameSettings.putInteger("level", 3);
            p32.GameSettings.flush();
            game.setScreen(new LargeRoom(game));
        }
    }
    /**
     * Only fired balls are culled, so unfired pool balls, including the one parked at 9000, are
     * skipped. The margins differ by side: x past xMax or y at or below yMin kills at once, while
     * the left and top sides allow 20 extra pixels.
     */
    public void checkBallCollisions(Array<Ball> balls){
        if(isSpawnGreenCandy) {
            Iterator<Ball> iter2 = balls.iterator();
            while (iter2.hasNext()) {
                Ball b = iter2.next();
                // kill fired balls that leave the player's bounds
                if (b.rect.x > player.xMax && b.fired) {
                    killBall(b, balls);
                } else if (b.rect.x <= player.xMin - 20 && b.fired) {
                    killBall(b, balls);
                } else if (b.rect.y <= player.yMin && b.fired) {
                    killBall(b, balls);
                } else if (b.rect.y >= player.yMax + 20 && b.fired) {
                    killBall(b, balls);
                }
            }
        }
    }
    /**
     * Retires a ball without removing it from the pool. Ball and shadow stop and are marked dead,
     * and the explosion is placed 20 pixels left of and below the ball and started, so render
     * draws it instead. The next shot reuses the same Ball.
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
     * While isSpawnGreenCandy is set and the player is alive, touching a candy enables shooting,
     * plays the eat sound, gives 20 points and removes that candy by identity.
     */
    public void checkGreenCandyCollisions(Array<GreenCandy> greenCandys){
        if(isSpawnGreenCandy) {
            Iterator<GreenCandy> iter = greenCandys.iterator();
            while (iter.hasNext()) {
                GreenCandy grC = iter.next();

                if (p32.Health > 0 && grC.rect.overlaps(player.rect)) {
                    player.isGreenCandyEaten = true;
                    if (!Global_2.SetVolumeToZero) {
                        eat.play();
                    }
                    grC.isDying = true;
                    greenCandys.removeValue(grC, true);
                    p32.Score += 20;
                }
            }
        }
    }
    /**
     * Checks each evil dog touching the player three ways: an unguarded hit, a blocked hit and a
     * kick.
     */
    public void checkEvilDogCollisions(Array<EvilDog> evilDogs)
    {

        Iterator<EvilDog> iter = evilDogs.iterator();
        while(iter.hasNext())
        {
            EvilDog d = iter.next();

        // An unguarded hit needs the player not jumping, kicking or blocking, and the dog able to
        // hit. canHit is cleared on a hit and set again on any frame this test fails, so a dog in
        // steady contact hits every second frame: frame 1 hits, frame 2 fails on canHit and resets
        // it, frame 3 hits.
        if (p32.Health > 0 && d.rect.overlaps(player.rect) && !player.isJumping && !player.isKicking && !player.isBlocked && d.canHit && !d.isDying)
        {
            d.canHit = false;
            p32.Health--;
            if(!Global_2.SetVolumeToZero) {

                player.playRandomHurtSound(6);
            }
            p32.Score--;
            // The first such hit from a dog that is neither eating nor fat costs 100 more points
            // and starts the player's death, and the dog switches to eating.
            if (player.isDying == false && !d.isEating && !d.isFat)
            {
                p32.Score-=100;
                if(!Global_2.SetVolumeToZero) {
                    click.play();
                }
                player.isDying = true;
                d.isEating = true;
                d.isJumping = false;
            }
        } else { d.canHit = true;}

            // Touching a dog while blocking kills it for 4 points. The dog's isDying flag keeps
            // the kick check from paying for it again.
            if (p32.Health > 0 && d.rect.overlaps(player.rect) && player.isBlocked && !d.isDying) {
                if(!Global_2.SetVolumeToZero) {
                    player.playRandomHurtSound(6);
                }
                p32.Score += 4;

                d.isDying = true;
            }//end if hit enemy when blocking
            // Kicking a dog kills it for 505 points, unless it is already dying.
            if (p32.Health > 0 && d.rect.overlaps(player.rect) && player.isKicking && !d.isDying) {
                if(!Global_2.SetVolumeToZero) {
                    player.playRandomHurtSound(6);
                }
                p32.Score += 505;
                d.isDying = true;
            }//end if hit enemy when kicking
        }//end while loop

    }

    /**
     * A hot dog that touches the player is lost: a point is taken and the destroyed count goes up.
     */
    public void checkHotDogCollisions(Array<HotDog> hotDogs){
        Iterator<HotDog> iter2 = hotDogs.iterator();
        while(iter2.hasNext()){
            HotDog k = iter2.next();
            if(k.rect.overlaps(player.rect) && !k.isDead){
                p32.Score--;
                if(!Global_2.SetVolumeToZero){
                    click.play();
                }

                k.isDead = true;
                p32.NumberOfHotDogsDestroyed++;
                // A touched hot dog is gone, so hotDogs.size counts only those left for the endings.
                iter2.remove();

            }
        }
    }

    /**
     * Picks one sound by number: 1 to 6 map to click, click2, click4, click5, click6 and click7 in
     * turn, and a number above 6 plays nothing.
     */
    public void playRandomClickSound(int numberOfSounds){
        int randomSound = MathUtils.random(1,numberOfSounds);
        if(!Global_2.SetVolumeToZero) {
            if (randomSound == 1) {
                click.play();
            } else if (randomSound == 2) {
                click2.play();
            } else if (randomSound == 3) {
                click4.play();
            } else if (randomSound == 4) {
                click5.play();
            } else if (randomSound == 5) {
                click6.play();
            } else if (randomSound == 6) {
                click7.play();
            }
        }
    }

    /**
     * While the player is dying the camera shakes for 25 frames and then stays where the shake
     * left it. Otherwise it snaps to the player's position rounded down to whole units.
     */
    public void update(float deltaTime)
    {
        if(player.isDying){
            if (cameraMoveTimer > 0) {
                cameraMoveTimer--;
                UsefulMethods.MoveCameraAroundRandomly(camera);
            }
        } else {
            camera.position.x = (int) (Math.floor(player.rect.x));
            camera.position.y = (int) (Math.floor(player.rect.y));
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    /**
     * Frees every sound, the music, the player, the level art, all pooled balls and the remaining
     * hot dogs. Each screen change in this class calls it first, so nothing here may be used after
     * that.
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
        theeHallway.dispose();
        for (Ball b : balls) {
            b.dispose();
        }
        for (HotDog h : hotDogs) {
            h.dispose();
        }
    }

    @Override
    public void resize(int width, int height) {
        // The true argument recentres the camera in the viewport; the next playing frame moves it
        // back to the player.
        vport.update(width, height, true);
    }

}
