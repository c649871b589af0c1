/*
 * Runs the opening prison-cell level as a libGDX Screen. The constructor loads the sounds and
 * music and sets up empty entity arrays. render then builds the level over several frames behind a
 * loading message, shows an intro text until Enter is pressed, and plays a timed chain of guard
 * lines that ends with a green candy spawning. State lives in boolean flags and frame-counting
 * timers on this object, plus static fields on p32 and Global_2 such as pause, mute, score and
 * health. Once the candy is eaten the player fires pooled balls toward the mouse, and walking into
 * the hallway after the bars break saves level 1 and switches to Hallway.
 */
package com.ld54.game;

import Global.Global_2;

import Level.Hallway;
import Level.JailCell;

import LevelElements.BreakingJailBars;
import LevelElements.HallwayCollider;
import LevelElements.JailBars;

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

import entities.Ball;
import entities.EvilDog;
import entities.GreenCandy;
import entities.Guard;
import entities.HotDog;
import entities.PausePerson;
import entities.Player;

import java.util.Iterator;

import u.UIDe;
import u.Uinput;
import u.UsefulMethods;

/**
 * render drives everything once per frame, so most fields below are flags or countdowns that one
 * part of render sets and a later part reads.
 */
public class PrisonCell implements Screen {
	final p32 game;
	
	private Music levelMusic;
	
	private OrthographicCamera camera;
	private Viewport vport;
	private Player player;
	int currentFrame = 1;
	int MAX_FRAMES = 5;
	
	/**
	 * Virtual world size taken from p32, used as the FitViewport size so the view keeps this
	 * aspect ratio at any window size.
	 */
	public int sw = p32.VW;
	public int sh = p32.VH;
	
	/**
	 * Number of frames the camera shakes once the player is dying; update takes one off per call
	 * and stops shaking at 0.
	 */
	private int cameraMoveTimer = 25;
	
	private Array<EvilDog> evilDogs;
	private Array<HotDog> hotDogs;
	private Array<Ball> balls;
	private Array<GreenCandy> greenCandys;
	
	/**
	 * Mouse position in world coordinates, recomputed with the viewport each time a ball is fired.
	 */
	private Vector3 mousePos;
	
	private PausePerson pp;
	
	 private Guard guard;
	
	private JailCell jailCell;
	private JailBars jailBars;
	
	private BreakingJailBars breakingJailBars;
	
	private HallwayCollider hallwayCollider;

	private Sound enter;
	private Sound enter2;
	
	private Sound death;
	
	private Sound drag;
	
	/**
	 * Set once the last loading stage has finished; until then render draws only the loading text.
	 */
	private boolean isEverythingLoaded;
	
	private String whatIsLoading;
	
	/**
	 * Frames to wait between loading stages: a stage sets it to DTSpd (2), render counts it down
	 * by one per frame, and the next stage runs only when it reaches 0.
	 */
	private int delayTimer;
	private int DTSpd = 2;
	
	private boolean isLevelAdded;
	private boolean isPlayerAdded;
	
	 private Sound click;
	  private Sound click2;
	  private Sound click3;
	  private Sound click4;
	  private Sound click5;
	  private Sound click6;
	  private Sound click7;
	  private Sound lowPing;
	  private Sound lowAmbiance;

	  
	  /**
	   * These flags chain the loading stages: the player stage sets hotDogLoop, and the hot dog
	   * stage sets evilDogLoop, which opens the last stage.
	   */
	  private boolean evilDogLoop;
	  private boolean isEvilDogsAdded;
	  
	  /**
	   * Start and end points of a shot; the copies ending in s sit 20 units lower and aim the
	   * ball's shadow.
	   */
	  private Vector2 sp;
	  private Vector2 sps;
	  private Vector2 ep;
	  private Vector2 eps;
	
	  
	  private boolean hotDogLoop;
	  	  private boolean ishotDogsAdded;
	  
	  /**
	   * Set by the input handler on Enter (or any key while the screen is touched) when not
	   * paused; until then the intro text is shown instead of gameplay.
	   */
	  private boolean isMessageDelivered;
	  
	  //Statement 1:
	  private boolean isStatement1;
	  /**
	   * Frames after the intro before the first guard line shows, then frames it stays on screen;
	   * statements 2 to 4 get their timers set to 10 and 300 when the one before finishes, so
	   * their start values here are overwritten.
	   */
	  private int statementTimer = 300;
	  private int displayTimer = 200;
	  
	  
	  //Statement 2:
	  private boolean isStatement2;
	  private int statementTimer2 = 300;
	  private int displayTimer2 = 200;
	  
	  //later statements:
	  private boolean isStatement1Done;
	  private boolean isStatement2Done;


		  
		//Statement 3:
		  private int statementTimer3;
		  private int displayTimer3;
		  private boolean isStatement3;
		  private boolean isStatement3Done;
		  
		//Statement 4:
		  private boolean isStatement4;
		  private int displayTimer4;
		  private int statementTimer4;
		  private boolean isStatement4Done;
		  
		  private boolean playDrag;

	  private boolean playClock;
	  private Sound clock;
	  private Sound eat;
	  
	  private int candyTimer;
	  private boolean isSpawnGreenCandy;

	  private int fireTimer;
	  
	  private boolean runOnce;
	  
	  private boolean isHallwayColliderAdded;
	  
	  //Statement 5:
	  private boolean isStatement5;
	  private boolean isStatement5Done;
	  private int statementTimer5;
	  private int displayTimer5;
	  
	  private boolean oneSound;
	  
	  private Color hotDogTextColor;
	  
	/**
	 * Creates everything that does not depend on the player; the level, player, hot dogs and candy
	 * are built later in render's loading stages.
	 */
	public PrisonCell(final p32 gam) {
	game = gam;
	camera = new OrthographicCamera();
	vport = new FitViewport(sw, sh, camera);

	System.out.println("trying to create all the things!");
	

	levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/p32MusicNoMenu.ogg"));
	levelMusic.setLooping(true);
	camera.position.set(vport.getWorldWidth() / 2f, vport.getWorldHeight() / 2f, 0);

	// Score restarts at 0 every time this screen is built, including a Q restart.
	p32.Score = 0;
	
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
	  lowAmbiance = Gdx.audio.newSound(Gdx.files.internal("sfx/LowAmbiance.ogg"));
	
	// Pause menu placed relative to the current window size, not the virtual world size.
	pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235f);
	enter = Gdx.audio.newSound(Gdx.files.internal("sfx/largeClick.ogg"));
	enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/trigger.ogg"));
	
	hotDogs = new Array<HotDog>();
	// Each colour channel is drawn from 0.1 to 1.0 with full alpha, so the dog counter gets a new
	// random tint every time the level is built.
	hotDogTextColor = new Color(MathUtils.random(0.1f,1.0f),MathUtils.random(0.1f,1.0f),MathUtils.random(0.1f,1.0f), 1.0f);


	greenCandys = new Array<GreenCandy>();

	evilDogs = new Array<EvilDog>();
	balls = new Array<Ball>();
	
	
	 // A single placeholder ball far off-screen, so balls is never empty before loadGun tops it
	 // up.
	 for(int i = 0; i < 1; i++) {
		 balls.add(new Ball(9000,9000, 9000, 9000));
		}
	

	// First mouse position, set before any shot so the field is never null.
	mousePos = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(),0));
	
		// Adds 1000 only when the timer is below 1000, so the value ends up at 1000 or more: 300
		// becomes 1300, while 1200 stays 1200.
		if(p32.TruckArriveTimer < 1000) {
			p32.TruckArriveTimer += 1000;
		}
	
	}
	
	/**
	 * Runs at the end of each gameplay frame. While the player is dying it shakes the camera for
	 * cameraMoveTimer frames and then leaves it where it ended; otherwise it centres the camera on
	 * the player's position floored to whole units.
	 */
	public void update (float dt) {
		if(player.isDying == true){
			if(cameraMoveTimer > 0){
			cameraMoveTimer--;
			UsefulMethods.MoveCameraAroundRandomly(camera);
			}
			 	
		} else {
		camera.position.x = (int) Math.floor(player.rect.x);
		camera.position.y = (int) Math.floor(player.rect.y);
		}
	}
	
	/**
	 * Installs the keyboard and mouse handler and starts the music; the handler only flips flags
	 * that render reads on later frames.
	 */
	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputAdapter(){
			 public boolean keyDown(int keyCode) {
				 // The Escape branches are ordered from the innermost menu outward: while paused,
				 // Escape first cancels a key being set, then closes key bindings, and only then
				 // unpauses.
				 if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused == false) {
					 if(Global_2.SetVolumeToZero == false) {
					 enter.play(2f);
					 }
					 Global_2.IsPaused = true;
	
				 } else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused == true && Global_2.IsKeyBindings == true && Global_2.IsSetKey == true) {
					 if(Global_2.SetVolumeToZero == false) {
					 enter2.play(2f);
					 }
					 Global_2.IsSetKey = false;
				 } else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused == true && Global_2.IsKeyBindings == true) {
					 if(Global_2.SetVolumeToZero == false) {
					 enter2.play(2f);
					 }
					 Global_2.IsKeyBindings = false;
					 pp.IsSwitchingToKeyBindings = true;
				 } else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused == true) {
					 if(Global_2.SetVolumeToZero == false) {
					 enter2.play(2f);
					 }
					 Global_2.IsPaused = false;
				 } else if((keyCode == Input.Keys.ENTER || Gdx.input.isTouched()) && Global_2.IsPaused == false) {
					 isMessageDelivered = true;
				 }
				 
				 // Runs after the branches above, so when Escape cancels key setting it has
				 // already cleared IsSetKey and Escape is not stored as the new key.
				 if(Global_2.IsSetKey == true) {
					 Global_2.KeycodeSet = keyCode;
				 }
				 return true;
			 }
			 
			 // While a key is being set in the pause menu, a mouse click stores its button code as
			 // the new binding.
			 public boolean touchDown(int x, int y, int pointer, int button) {
				 if(Global_2.IsSetKey == true  && Global_2.IsPaused == true) {
					 Global_2.KeycodeSet = button;
				 }
				 return true;
			 }
			
			 
		});
		levelMusic.setVolume(0.7f);
		// Music plays only if it is not paused globally; the volume is set either way so a later
		// resume starts at 0.7.
		if(Global_2.IsMusicPaused == false) {
		levelMusic.play();
		}
	}
	
	@Override
	public void render(float delta) {

		
		// Clears the frame, sets the batch to the camera's projection and begins the batch; each
		// branch below ends the batch itself.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		 ScreenUtils.clear(0f, 0f, 0f, 1f);
		 game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		
		// While paused, no loading, drawing or game logic below runs; the camera is moved to the
		// window centre for the menu and the gameplay camera position is lost until update sets it
		// again.
		if(Global_2.IsPaused == true){
			ScreenUtils.clear(0f, 0f, 0f, 1f);

			
			camera.position.y = (Gdx.graphics.getHeight() * 0.5f);
			camera.position.x = (Gdx.graphics.getWidth() * 0.5f);
			
			camera.update();
			
			pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
		} else {
		// At most one loading stage runs per frame, in the order level, player, hot dogs, green
		// candy. With DTSpd 2 and no wait after the player stage, the flag is set on about the
		// eighth frame.
		if(isEverythingLoaded == false) {

	        game.font.setColor(Color.GRAY);
	        // The same text is drawn twice, 2 units apart, grey under dark grey, so the lower copy
	        // shows as a shadow.
	        game.font.draw(game.batch, "Loading: " + whatIsLoading,  camera.position.x - 800f + 420, camera.position.y + 450f - 247);
	        
	        game.font.setColor(Color.DARK_GRAY);
	        game.font.draw(game.batch, "Loading: " + whatIsLoading,  camera.position.x - 800f + 418, camera.position.y + 450f - 245);
       
	        if(isLevelAdded == false && delayTimer <= 0) {
	        	System.out.println("doing the level");
	        	whatIsLoading = "there's supposed to be a level here. WHERE DID IT GO? Bring it back!";
	        	jailCell = new JailCell(0, 0);
	        	jailBars = new JailBars(0, 0);
	        	
	        	breakingJailBars = new BreakingJailBars(800, 450);

	        	isLevelAdded = true;
	        	delayTimer = DTSpd;
	        } else if(isPlayerAdded == false && delayTimer <= 0) {
	        	System.out.println("doing the Player");
	        	 whatIsLoading = "Constructing player"; 
	        	// The player must exist before loadGun, which reads its position and ammoSize.
	        	player = new Player (676, 382);
	        	
	        	guard = new Guard(891, 382);
	         	
	            	   loadGun();
	            
	        	 isPlayerAdded = true;
	        	 // This stage leaves delayTimer at 0, so the hot dog stage runs on the very next
	        	 // frame.
	        	 hotDogLoop = true;
	        	 	
	        } else if(ishotDogsAdded == false && delayTimer <= 0) {
	        	
	        	System.out.println("doing the hotDogs");
	        	if(hotDogLoop == true && delayTimer <= 0) {
	        		whatIsLoading = "Those hotDogs meeeeeeeeeeeeeeeeeeeeeeows!";
	        		if(delayTimer <= 0) {
	              System.out.println("hotDogs added (at least one!)");
	        		// Replaces the array from the constructor with a fresh one.
	        		hotDogs = new Array<HotDog>();

	            // The loop runs once with x = 0, so the check below is true on that pass and sets
	            // the flags and the delay.
	            for(int x = 0; x < 1; x++) {
	            	// Random whole-number position with x from 54 to 1550 and y from 42 to 814.
	            	hotDogs.add(new HotDog(MathUtils.random(54,1550) , MathUtils.random(42,814)));

	            	if(x+1 == 1) {
	              ishotDogsAdded = true;
	            	evilDogLoop = true;
	            	delayTimer = DTSpd;
	            	}
	            	}
	  	        ishotDogsAdded = true;
	        	}
	        	}
	        } else if(isEvilDogsAdded == false && delayTimer <= 0) {
	        	
	        	
	        	System.out.println("doing the green candy");
	        	if(evilDogLoop == true && delayTimer <= 0) {
	        		 whatIsLoading = "Those evilDogs, they descended from the rafters!"; 
	        		 if(delayTimer <= 0) {
	              System.out.println("evilDogs added (at least one!)");
	        		// Both arrays are replaced; the single candy placed here stays hidden until
	        		// isSpawnGreenCandy turns true.
	        		evilDogs = new Array<EvilDog>();
	        		
	        		 greenCandys = new Array<GreenCandy>();
	        	
	            for(int x = 0; x < 1; x++) {
	            	greenCandys.add(new GreenCandy(711, 362));
	
	            	if(x+1 == 1) {
	            	isEvilDogsAdded = true;
	            	delayTimer = DTSpd;

	            	}
	            	}
	        	
	        	}
	        	}
	        }
	        
	        // Loading counts as done only after the last stage has run and its delay has also run
	        // out.
	        if(isEvilDogsAdded == true && delayTimer <= 0) {
	        	System.out.println("now everything is done");
	        	isEverythingLoaded = true;
	        }
	        if(delayTimer > 0) {
	        delayTimer--;
	        }  
	        
	      // Ends the batch for the loading branch; the gameplay branches end it themselves.
	      game.batch.end();
		
	
		}   else {
			
		// Each line is drawn twice with a 1 unit vertical offset, white under a colour, to give a
		// shadowed look.
		if(isMessageDelivered == false) {
			game.batch.draw(jailCell.getTextureRegion(), 0, 0);
			
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "~-=:: Chapter One ::=-~",  Gdx.graphics.getWidth() / 2 - 150, 848);
            game.font.setColor(Color.GREEN);
            game.font.draw(game.batch, "~-=:: Chapter One ::=-~",  Gdx.graphics.getWidth() / 2 - 150, 849);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "It's been thousands of years since the God of Sweets was seen in public . . .",  Gdx.graphics.getWidth() / 2 - 550, 788);
            game.font.setColor(Color.GREEN);
            game.font.draw(game.batch, "It's been thousands of years since the God of Sweets was seen in public . . .",  Gdx.graphics.getWidth() / 2 - 550, 789);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "It wasn't because the God of Sweets, was sweet, no. It ate ALL sweets. No one could live with this!",  Gdx.graphics.getWidth() / 2 - 750, 728);
            game.font.setColor(Color.LIME);
            game.font.draw(game.batch, "It wasn't because the God of Sweets, was sweet, no. It ate ALL sweets. No one could live with this!",  Gdx.graphics.getWidth() / 2 - 750, 729);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "The soul was captured and placed in the only object known to seal its power",  Gdx.graphics.getWidth() / 2 - 550, 668);
            game.font.setColor(Color.FOREST);
            game.font.draw(game.batch, "The soul was captured and placed in the only object known to seal its power",  Gdx.graphics.getWidth() / 2 - 550, 669);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ". . .                     . . .                     the ALMIGHTY BOWLING BALL!",  Gdx.graphics.getWidth() / 2 - 775, 628);
            game.font.setColor(Color.FOREST);
            game.font.draw(game.batch, ". . .                     . . .                     the ALMIGHTY BOWLING BALL!",  Gdx.graphics.getWidth() / 2 - 775, 629);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "so, the time has come, to ESCAPE! . . .",  Gdx.graphics.getWidth() / 2 - 650, 588);
            game.font.setColor(Color.GREEN);
            game.font.draw(game.batch, "so, the time has come, to ESCAPE! . . .",  Gdx.graphics.getWidth() / 2 - 650, 589);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, " Press Enter To start!",  Gdx.graphics.getWidth() / 2 - 50, 588);
            game.font.setColor(Color.CHARTREUSE);
            game.font.draw(game.batch, " Press Enter To start!",  Gdx.graphics.getWidth() / 2 - 50, 589);
            
         // Ends the batch here because the intro frame returns without running input, collisions
         // or update.
         game.batch.end();
		} else {
		
	
		// Draw order sets the layering: background, breaking bars, guard and bars, player, bars
		// above the player, balls, then HUD text and dialogue on top.
		game.batch.draw(jailCell.getTextureRegion(), 0, 0);
		
		game.batch.draw(breakingJailBars.getFrame(camera, delta),707, 444);
		
		// Guard and bars appear only after the fourth guard line, and only until the candy is
		// eaten.
		if(isStatement4Done == true) {
			if(player.isGreenCandyEaten == false) {
		guard.render(game, camera, delta, isStatement4Done);
		
		jailBars.render(game, camera, delta);
			}
		if(Global_2.SetVolumeToZero == false) {
		// playDrag makes the drag loop start once instead of stacking a new loop every frame; when
		// muted it never starts.
		if(playDrag == false) {
		playDrag = true;
		
		drag.loop();
			}
		}
		}
		         
		
		game.batch.setColor(player.color);
        // Drawn 24 units left and 4 units down from the collision rect so the sprite lines up with
        // it.
        game.batch.draw(player.getFrame(delta, camera), player.rect.x - 24, player.rect.y - 4);
        
        game.batch.setColor(player.healthBar.color);
        player.healthBar.render(game, camera, delta, player.rect, p32.Health, p32.HealthMax);
        
        player.powerBar.render(game, camera, delta, player.rect, player.powerBarNumber, player.powerBarMax);
	
        // A live ball draws its shadow and then itself. A dead ball draws its explosion until the
        // explosion is also dead, so a killed ball's slot still shows its blast.
        for(int d = 0; d < balls.size; d++) {
        if(balls.get(d).isDead == false) {
       	 
       	 //shadows:
   	 game.batch.setColor(balls.get(d).shadow.color);
   	 game.batch.draw(balls.get(d).shadow.getFrame(camera, delta), balls.get(d).shadow.rect.x, balls.get(d).shadow.rect.y);
   	 
        
    game.batch.setColor(balls.get(d).color);
    game.batch.draw(balls.get(d).getFrame(camera, delta), balls.get(d).rect.x, balls.get(d).rect.y);
        } else if(balls.get(d).explosion.isDead == false) {
       	 game.batch.setColor(balls.get(d).explosion.getColor());
       	 game.batch.draw(balls.get(d).explosion.getFrame(camera, delta, hotDogs, breakingJailBars), balls.get(d).explosion.rect.x, balls.get(d).explosion.rect.y);
        }
        }
        
      game.font.setColor(Color.WHITE);
      game.batch.setColor(Color.WHITE);
       game.font.getData().setScale(1f);
       
       game.font.setColor(Color.WHITE);
       // HUD labels use the same two-copy shadow trick with a 1 unit offset.
       game.font.draw(game.batch, "Score: " + p32.Score,  12, 888);
       
       game.font.setColor(Color.FOREST);
       game.font.draw(game.batch, "Score: " + p32.Score,  13, 889);
       
       game.font.setColor(Color.WHITE);
       game.font.draw(game.batch, "ESCAPE!",  Gdx.graphics.getWidth() / 2 - 100, 888);
       
       game.font.setColor(Color.GREEN);
       game.font.draw(game.batch, "ESCAPE!",  Gdx.graphics.getWidth() / 2 - 100, 889);
       
       game.font.setColor(hotDogTextColor);
       game.font.draw(game.batch, "# of Dogs destroyed: " + p32.NumberOfHotDogsDestroyed,  1160, 884);
       
       game.font.setColor(Color.WHITE);
       game.font.draw(game.batch, "# of Dogs destroyed: " + p32.NumberOfHotDogsDestroyed,  1161, 885);
   	
       game.font.setColor(Color.BLACK);
       game.font.getData().setScale(1f);
          
       
       if(Global_2.SetVolumeToZero == false) {
       // playClock makes the ticking loop start only once per screen.
       if(playClock == false) {
       playClock = true;

       clock.loop();
       }
       }
         
       
       if(isStatement1 == true && displayTimer > 0) {
       displayTimer--;   
       game.font.setColor(Color.WHITE);
       game.font.draw(game.batch, "Guard1: Wow, I almost forgot that thing was in here.",  Gdx.graphics.getWidth() / 2 - 50, 588);
       game.font.setColor(Color.ROYAL);
       game.font.draw(game.batch, "Guard1: Wow, I almost forgot that thing was in here.",  Gdx.graphics.getWidth() / 2 - 50, 589);
       }
       
       // Runs when the first line's display time is used up; the Done flag keeps this from
       // re-arming statement 2 on later frames.
       if(isStatement1Done == false && displayTimer <= 0) {
       isStatement1=false;
       isStatement1Done = true;	
       statementTimer2 = 10;
   	   displayTimer2 = 300;
       }
       
       if(statementTimer > 0) {
          	statementTimer--;
           	}
       if(statementTimer <= 0) {
       	isStatement1 = true;
       }
       
       if(isStatement1Done ==true) { 
       if(isStatement2 == true && displayTimer2 > 0) {
       displayTimer2--;   
       game.font.setColor(Color.WHITE);
       game.font.draw(game.batch, "Guard2: Yeah, Lets head up to lunch.",  Gdx.graphics.getWidth() / 2 - 50, 588);
       game.font.setColor(Color.CYAN);
       game.font.draw(game.batch, "Guard2: Yeah, Lets head up to lunch.",  Gdx.graphics.getWidth() / 2 - 50, 589);	    	
       }
       }
       // Ends statement 2 and arms statement 3, the same way as statement 1 arms statement 2.
       if(isStatement1Done ==true && isStatement2Done == false && displayTimer2 <= 0) {
       isStatement2=false;
       isStatement2Done = true;	
   	   statementTimer3 = 10;
       displayTimer3 = 300;
       }
       
       if(isStatement1Done ==true) {
       if(statementTimer2 > 0) {
       	statementTimer2--;
        	}
       }
       if(isStatement1Done ==true) {
       if(statementTimer2 <= 0) {
       	isStatement2 = true;
       }
       }
       
       if(isStatement2Done ==true) { 
       if(isStatement3 == true && displayTimer3 > 0) {
       displayTimer3--;   
       game.font.setColor(Color.WHITE);
       game.font.draw(game.batch, "Guard1: What do we do with the girl?",  Gdx.graphics.getWidth() / 2 - 50, 588);
       game.font.setColor(Color.ROYAL);
       game.font.draw(game.batch, "Guard1: What do we do with the girl?",  Gdx.graphics.getWidth() / 2 - 50, 589);	    	
       }
       }
       // Ends statement 3 and arms statement 4.
       if(isStatement2Done ==true && isStatement3Done == false && displayTimer3 <= 0) {
       isStatement3=false;
       isStatement3Done = true;	
   	   statementTimer4 = 10;
       displayTimer4 = 300;
       }
       
       if(isStatement2Done ==true) {
       if(statementTimer3 > 0) {
       	statementTimer3--;
        	}
       }
       if(isStatement2Done ==true) {
       if(statementTimer3 <= 0) {
       	isStatement3 = true;
       }
       }
       
       if(isStatement3Done ==true) { 
       if(isStatement4 == true && displayTimer4 > 0) {
       displayTimer4--;   
       game.font.setColor(Color.WHITE);
       game.font.draw(game.batch, "Guard2: We'll put her in a cell up there!",  Gdx.graphics.getWidth() / 2 - 50, 588);
       game.font.setColor(Color.ROYAL);
       game.font.draw(game.batch, "Guard2: We'll put her in a cell up there!",  Gdx.graphics.getWidth() / 2 - 50, 589);	    	
       }
       }
       // Ending statement 4 starts the guard and bars drawing, the drag loop and the candy
       // countdown.
       if(isStatement3Done ==true && isStatement4Done == false && displayTimer4 <= 0) {
       isStatement4=false;
       isStatement4Done = true;	
       }
       
       if(isStatement3Done ==true) {
       if(statementTimer4 > 0) {
       	statementTimer4--;
        	}
       }
       // candyTimer is set back to 750 on every frame statement 4 is showing, so the 750-frame
       // countdown really starts only after statement 4 is done.
       if(isStatement3Done ==true && isStatement4Done == false) {
       if(statementTimer4 <= 0) {
       	isStatement4 = true;
       	candyTimer = 750;
       }
       }
         
      if(isStatement4Done ==true) {
      	if(candyTimer > 0) {
      		candyTimer--;
      	}
      }

      // displayTimer5 is held at 300 on every frame the candy is still uneaten, so the warning's
      // countdown starts only once the candy is eaten.
      if(isStatement4Done ==true) {
    	  if(player.isGreenCandyEaten == false) {
       if(candyTimer <= 0) {
       isSpawnGreenCandy = true;
       displayTimer5 = 300;
       }
    	  }
       }
      
      
      if(isStatement4Done ==true && isSpawnGreenCandy == true) {
    	  for(int d = 0; d < greenCandys.size; d++) {
    		  game.batch.setColor(greenCandys.get(d).color);
    		  greenCandys.get(d).render(game, camera, delta, true);
    	  }
      }
      
      // After eating, the warning and the fire hint show for 300 frames; the hint names the key
      // bound to Uinput.PPMasterFire through UIDe's mapping.
      if(isSpawnGreenCandy == true && player.isGreenCandyEaten == true) {
    	  if(displayTimer5 > 0) {
       displayTimer5--;   
       game.font.setColor(Color.WHITE);
       game.font.draw(game.batch, "GUARD2: WHAT HAVE YOU DONE?!?!?!?!?!?!! He's going to destroy us ALL.",  Gdx.graphics.getWidth() / 2 - 650, 588);
       game.font.setColor(Color.ROYAL);
       game.font.draw(game.batch, "GUARD2: WHAT HAVE YOU DONE?!?!?!?!?!?!! He's going to destroy us ALL.",  Gdx.graphics.getWidth() / 2 - 650, 589);	    	
       
       game.font.setColor(Color.WHITE);
       game.font.draw(game.batch, "Hold down " + UIDe.GetMappedKey(Uinput.PPMasterFire()) + " to fire." ,  Gdx.graphics.getWidth() / 2 - 550, 288);
       game.font.setColor(Color.GREEN);
       game.font.draw(game.batch, "Hold down " + UIDe.GetMappedKey(Uinput.PPMasterFire()) + " to fire.",  Gdx.graphics.getWidth() / 2 - 550, 289);
    	  }
    	  
      }
      
      // Once the candy has spawned and the warning's time has run out, statement 5 is marked done
      // and this block stops.
      if(isSpawnGreenCandy == true &&  isStatement5Done == false && displayTimer5 <= 0) {
    	  isStatement5=false;
    	  isStatement5Done = true;	
          }
      
      if(isStatement5Done ==true) {
    	  if(statementTimer5 > 0) {
    		  statementTimer5--;
    	  		}
    	  	}
      
      // statementTimer5 starts at 0, so isStatement5 turns true on the very frame the candy
      // spawns, and the low ambiance sound below plays then.
      if(isSpawnGreenCandy == true &&  isStatement5Done == false) {
    	  if(statementTimer5 <= 0) {
    		isStatement5 = true;
      }
      }	  
      
      // oneSound makes the ambiance play a single time, even though isStatement5 stays true.
      if(isStatement5 == true && oneSound == false) {
    	  oneSound = true;
    	  if(Global_2.SetVolumeToZero == false) {
    	  lowAmbiance.play();
    	   }
      }
      
       
	  // The batch ends before firing, collisions and camera updates, so their effects show from
	  // the next frame.
	  game.batch.end();
	  
	  // Refills as soon as the last ball is fired. The fired balls stay in the array and keep
	  // flying; each is fired again only after ammoSize more shots.
	  if(player.ammo <= 0 ) {
		  loadGun();
	  }
	
   // Firing needs the candy eaten. fireTimer is set to 20 on a shot and counts down only while the
   // button is held, so holding gives one shot every 20 frames, and a release pauses the
   // countdown.
   if(Gdx.input.isButtonPressed(Uinput.Fire()) && player.isGreenCandyEaten == true) {
       if(fireTimer <= 0) {
       	if(Global_2.SetVolumeToZero == false) {
       	lowPing.play(0.3f);}
       	fireTimer = 20;
       	
       	 // Unprojecting through the viewport turns window pixels into world coordinates and
       	 // accounts for the letterbox bars.
       	 mousePos = vport.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(),0));
       	
       	 //main ball
         sp = new Vector2(player.rect.x, player.rect.y);//the start vector
         sps = new Vector2(player.rect.x, player.rect.y);//the start vector
     	    sps.y -= 20;
         ep = new Vector2(mousePos.x, mousePos.y); //the end vector 
         eps = new Vector2(mousePos.x, mousePos.y); //the end vector 
         eps.y -= 20;
              
                 // ammo is lowered first and then used as the index, so with ammoSize 5 the shots
                 // use slots 4, 3, 2, 1, 0, and the next frame refills the gun.
                 player.ammo--;
                 balls.get(player.ammo).dir = UsefulMethods.GetDirection(sp, ep);
                 balls.get(player.ammo).rect.x = sp.x;
                 balls.get(player.ammo).rect.y = sp.y;
                 balls.get(player.ammo).fired = true;
                 // Resets the pooled ball: position at the player, direction toward the mouse,
                 // full life, and marked live so render draws it again.
                 balls.get(player.ammo).ballLife = 300;
                 balls.get(player.ammo).isDead = false;
             
                 //shadow
                 balls.get(player.ammo).shadow.dir = UsefulMethods.GetDirection(sp, ep);
                 // The shadow starts 20 units below the ball and flies the same direction, since
                 // its aim points were shifted by the same amount.
                 balls.get(player.ammo).shadow.rect.x = sps.x;
                 balls.get(player.ammo).shadow.rect.y = sps.y;
                 System.out.println("bullet is dead? " + balls.get(player.ammo).isDead);
                 
                 balls.get(player.ammo).shadow.firedOne = false;
                 balls.get(player.ammo).shadow.fired = true;
                 balls.get(player.ammo).shadow.isDead = false;
                 
                 // Lets the reused ball's explosion hit again after its last blast.
                 balls.get(player.ammo).explosion.canHit = true;
       }
       if(fireTimer > 0) {
       	fireTimer--;
       }      
   }
   // Collisions run after the frame is drawn, so their results appear on the next frame.
   checkPlayerCollisions(player);
   
   checkEvilDogCollisions(evilDogs);
	  
	  checkHotDogCollisions(hotDogs);
   
   checkGreenCandyCollisions(greenCandys);
	  
	  checkBallCollisions(balls);
	  
		
		// Q rebuilds the level. dispose frees this screen's assets and the camera is reset to the
		// origin before the new PrisonCell takes over.
		if(Gdx.input.isKeyJustPressed(Input.Keys.Q)) { // restart this level
		System.out.println("\r\r\r\r\r\r\r");
			dispose();
			
			camera.position.y = 0;
			camera.position.x = 0;
			camera.update();
			
			game.setScreen(new PrisonCell(game));

		}
	  // Camera follow or shake happens last, after any screen switch above.
	  update(delta);
		}}
		}
	}
	
		/**
		 * Tops balls up to ammoSize with new balls at the player's position and sets ammo back to
		 * full. The balls already there stay, so none in flight is lost.
		 */
		public void loadGun() {
			// Starting at the current size adds only the missing balls: with 1 ball and ammoSize 5
			// it adds 4, and if the array already holds ammoSize or more it adds none.
			for( int i = balls.size; i < player.ammoSize; i++) {
				 balls.add(new Ball(player.rect.x ,player.rect.y, 9000, 9000));
				}
			System.out.println("number of balls in array: " + balls.size + "player ammo size: " + player.ammoSize);
			player.ammo = player.ammoSize;
		}
	
	 
	 /**
	  * Handles the level's two player triggers: the first frame after the candy is eaten stops the
	  * drag loop, and the bars breaking opens the exit.
	  */
	 public void checkPlayerCollisions (Player player) {
		  if(player.isGreenCandyEaten == true && runOnce == false) {
		  	runOnce = true;
		  	if(Global_2.SetVolumeToZero == false) {
		drag.stop();
		  	}
		  }
		 
		  // The hallway collider is created once, at the same spot where the breaking bars are
		  // drawn.
		  if(breakingJailBars.health <= 0 && isHallwayColliderAdded == false) {
			  isHallwayColliderAdded= true;
			  hallwayCollider = new HallwayCollider(707, 444);
		  }
		  
		  // Short-circuit order matters: the overlap test runs only when health is 0, and by then
		  // the block above has already created hallwayCollider in this same call.
		  if(breakingJailBars.health <= 0 && player.rect.overlaps(hallwayCollider.rect)) {
			  camera.position.y = 0;
			  camera.position.x = 0;
			  camera.update();
			  dispose();
			  
			  // Level 1 is saved both in memory and in preferences, and flushed right away so it
			  // survives a restart.
			  Global_2.WhatLevel = 1;
			  p32.GameSettings.putInteger("level",1);
				p32.GameSettings.flush();
			  
				  game.setScreen(new Hallway(game));
		  }
		 }
	 
	 /**
	  * Only after the candy spawns, any fired ball that leaves the player's bounds is killed. The
	  * left and top edges get 20 extra units of margin. Balls are never removed from the pool,
	  * only marked dead for reuse.
	  */
	 public void checkBallCollisions(Array<Ball> balls) {
		   if(isSpawnGreenCandy == true) {
		Iterator<Ball> iter2 = balls.iterator();
        while(iter2.hasNext()) {
      	  Ball b = iter2.next();
      	if(b.rect.x > player.xMax && b.fired == true) { //out of bounds
      		killBall(b, balls);
      	} else  if(b.rect.x <= player.xMin - 20 && b.fired == true) {
      		killBall(b, balls);
      	} else if(b.rect.y <= player.yMin && b.fired == true) {
      		killBall(b, balls);
      	} else if(b.rect.y >= player.yMax + 20 && b.fired == true) {
      		killBall(b, balls);
      	} }
		   }
	 }
	 
	 /**
	  * Ends a ball's flight and starts its explosion 20 units up and left of it; render then draws
	  * the explosion instead of the ball until the explosion reports it is dead.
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
	  * Eating the candy needs health above 0 and an overlap. It unlocks firing, hides the guard
	  * and bars, stops the drag loop, removes and disposes the candy, and adds 20 to the score.
	  */
	 public void checkGreenCandyCollisions(Array<GreenCandy> greenCandys) {
		   if(isSpawnGreenCandy == true) {
		Iterator<GreenCandy> iter = greenCandys.iterator();
        while(iter.hasNext()) {
        	GreenCandy grC = iter.next();
        	
        	if(p32.Health > 0 && grC.rect.overlaps(player.rect)) { 
        		
        		player.isGreenCandyEaten = true;
        		if(Global_2.SetVolumeToZero == false) {
			eat.play();
        		}
			grC.isDying = true;
			greenCandys.removeValue(grC, true);
			grC.dispose();
        		
        		
        		p32.Score += 20;
        		
        		
        	}
		}
		   }
        
	 }
	 
/**
 * An evil dog hurts the player only if the player is not jumping, kicking or blocking and the dog
 * can hit and is not dying. A hit clears canHit, and any frame without a hit sets it again, so a
 * lasting overlap hurts every second frame. The first such hit also costs 100 points and starts
 * the player's dying state.
 */
public void checkEvilDogCollisions(Array<EvilDog> evilDogs) {
Iterator<EvilDog> iter = evilDogs.iterator();
	
	while(iter.hasNext()) {
		EvilDog d = iter.next();
		
		if(p32.Health > 0 && d.rect.overlaps(player.rect) && player.isJumping==false && player.isKicking==false && player.isBlocked == false && d.canHit == true && d.isDying == false){
			
			d.canHit = false;
			p32.Health--;
			if(Global_2.SetVolumeToZero == false) {
			player.playRandomHurtSound(6);
			}
			p32.Score--;
       	 	if(player.isDying != true && d.isEating != true && d.isFat != true) {
       	 		p32.Score-=100;
       	 	if(Global_2.SetVolumeToZero == false) {
				click.play();
				}
       	 	player.isDying = true;
       	 	d.isEating = true;
       	 	d.isJumping = false;
       	 	}
		} else {
			d.canHit = true;
		}
		
			// Blocking kills the dog for 4 points; a kick below kills it for 505. Both need health
			// above 0 and a dog that is not already dying.
			if(p32.Health > 0 && d.rect.overlaps(player.rect) && player.isBlocked == true && d.isDying == false) {
				if(Global_2.SetVolumeToZero == false) {
				player.playRandomHurtSound(6);
				}
				p32.Score+=4;
				
				d.isDying = true;
							}
		
			if(p32.Health > 0 && d.rect.overlaps(player.rect) && player.isKicking == true && d.isDying == false) {
				if(Global_2.SetVolumeToZero == false) {
				player.playRandomHurtSound(6);
				}
				p32.Score+=505;
				
				d.isDying = true;
				
			}	

	}
	
}


/**
 * Checks every hot dog against every evil dog. On overlap with a live evil dog that is not eating,
 * the hot dog dies and is removed, the evil dog starts eating, and the score drops by 1.
 */
public void checkHotDogCollisions(Array<HotDog> hotDogs) {
	
	Iterator<HotDog> iter = hotDogs.iterator();
	Iterator<EvilDog> iter2;
	while(iter.hasNext()) {
		HotDog k = iter.next();
	
		
		iter2 = evilDogs.iterator();
		while(iter2.hasNext()) {
			 EvilDog e = iter2.next();
		
		if(k.rect.overlaps(e.rect) && k.isDead == false && e.isEating == false && e.isDead == false) {
			
			
			p32.Score--;
   	 	if(Global_2.SetVolumeToZero == false) {
			click.play();
			}
		k.isDead = true;
		e.isEating = true;
		e.isJumping= false;

		hotDogs.removeValue(k, true);
		}
	}}
	
}
  		
 
 /**
  * Picks a number from 1 to numberOfSounds and plays the matching click. 1 to 6 map to click,
  * click2, click4, click5, click6 and click7 in that order, so with 6 each is equally likely and
  * any draw above 6 plays nothing.
  */
 public void playRandomClickSound(int numberOfSounds) {
	 int randomSound = MathUtils.random(1,numberOfSounds);
		if(Global_2.SetVolumeToZero == false) {
		if(randomSound == 1) {
			click.play();
		} else if(randomSound == 2) {
			click2.play();
		} else if(randomSound == 3) {
			click4.play();
		} else if(randomSound == 4) {
			click5.play();
		} else if(randomSound == 5) {
			click6.play();
		} else if(randomSound == 6) {
			click7.play();
		}
		}
 }
 
	/**
	 * Frees the sounds, music, level parts and pooled entities. Both shown callers, the Q restart
	 * and the hallway exit, run only after loading, so every field used here has been set.
	 */
	@Override
	public void dispose() { //get rid of all the things to save memory!
		enter.dispose();
		enter2.dispose();
		levelMusic.dispose();
	
		player.dispose(); click.dispose();  click2.dispose();  click3.dispose();  click4.dispose();  click5.dispose(); click6.dispose(); click7.dispose();
	
		death.dispose();
		clock.dispose();
		drag.dispose();
		eat.dispose();
		lowPing.dispose();
		lowAmbiance.dispose();

		jailCell.dispose();
		jailBars.dispose();
		breakingJailBars.dispose();
		guard.dispose();
		for(Ball b : balls) {
			b.dispose();
		}
		for(HotDog h : hotDogs) {
			h.dispose();
		}
		for(GreenCandy g : greenCandys) {
			g.dispose();
		}
	}

	@Override
	public void resize(int width, int height) {
		// The true argument re-centres the camera on the world, but the next gameplay frame moves
		// it back onto the player.
		vport.update(width, height, true);  
	}
	
	/**
	 * Left empty; the game's own pause comes from Global_2.IsPaused set by Escape, not from these
	 * lifecycle calls.
	 */
	@Override
	public void pause() {		
	}
	
	@Override
	public void resume() {
	
	}
	
	@Override
	public void hide() {
	}

}
