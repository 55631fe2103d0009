/*
 * Runs one archery level on a Box2D world. createScene calls init to reset per-level state, then
 * builds the background, a fixed-step physics world with a contact listener, loads the chapter's
 * TMX map and passes each map object to Entities.addEntity, and finally adds the sling, a pool of
 * ten arrows, a mud particle system and the HUD. Touches drive each shot: a down touch arms it,
 * moves aim the bow and draw the arm back, and the next non-move event fires the next pooled arrow
 * through shootArrow. The public hit methods pin arrows to bodies with zero-range revolute joints,
 * spray mud or feathers, take lives or end the round. roundWon and GameOver share the isover flag,
 * so only the first of them to run has any effect. The pause, won and failed screens all reuse one
 * board sprite in the HUD.
 */
package com.talrotor.scene;

import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.talrotor.base.BaseScene;
import com.talrotor.base.CoolDown;
import com.talrotor.base.GameData;
import com.talrotor.base.Stats;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.tiledmap.Arrow;
import com.talrotor.tiledmap.Bird;
import com.talrotor.tiledmap.Entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXObjectGroupProperty;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathConstants;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener
{

	public HashMap<String, Vector2> mPaths;
	/**
	 * Scene coordinates where the next arrow's body is placed. A down touch sets them to the bow
	 * position, and a release overwrites them with mLaunchCoordinates. shootArrow uses them both
	 * as the start point and as the origin of the velocity vector.
	 */
	public float launchpx,launchpy; 
	/**
	 * True between the down touch that arms a shot and the event that fires it. While it is true,
	 * every touch event goes to the aim-or-fire branch of onSceneTouchEvent.
	 */
	private boolean mDragReady;
	/**
	 * Scene position of the arming down touch. Drag length and aim angle are both measured from
	 * this point.
	 */
	private float firsttouchx,firsttouchy;

	/**
	 * While false, the head update handler registered in createBoss keeps pushing the boss head
	 * upward.
	 */
	private boolean isdead;
	public boolean iscontacted;
	/**
	 * True while boardMenu is shown as the pause, won or failed screen. It blocks arming a new
	 * shot, and it decides whether the back key hides or shows the pause board.
	 */
	private boolean ismenushowed;
	/**
	 * Set once by roundWon or GameOver. It keeps both from running twice and stops the back key
	 * from toggling the pause board after the round has ended.
	 */
	private boolean isover;

	public Rectangle mTreeRectangle;
	public Rectangle mWallRectangle;
	public Sprite mBodySprite;
	private Sprite mLegLeftSprite;
	private Sprite mLegRightSprite;
	private Sprite mArmLeftSprite;
	private Sprite mArmRightSprite;
	public Sprite mHandSprite;
	public Sprite mHeadSprite;
	private float camcenterX,camcenterY;

	private Entity firstlayer;
	private Entity lastlayer;

	private Line mSlingLeft;
	private Line mSlingRight;

	public Sprite mBoySprite;
	public Sprite mArmleftSprite;
	public Sprite mBow;
	private Rectangle slingRectangle;
	private ContactListener mContactListener;
	private ArrayList<Sprite> mZombies;

	public AnimatedSprite mArmSprite;
	public Bird birdGoal;

	private CoolDown mCoolDown;
	public boolean ismissed = false;
	private Body mMainBody;
	public Body mHeadBody;
	private Body mArmLeftBody;
	private Body mArmRightBody;
	private Body mLegLeftBody;
	private Body mLegRightBody;
	public Rectangle mHeadRectangle;
	private float[] mLaunchCoordinates;
	private ParallaxBackground2d mBackground;

	public FixedStepPhysicsWorld mPhysicsWorld;
	private HUD hud;
	private Sprite mMoon;
	private Sprite mCloudsmall1;
	private Sprite mCloudsmall2;
	private Sprite mCloudsmall3;
	private Sprite mPass;
	private Sprite mFailed;

	private Text mLevelText;
	private Text mHighScoreText;
	private Text mGoalScoreText;
	private Text mDistanceText;
	private Text mArrownumText;
	public Vector2 mContactVector;

	private ArrayList<Arrow> mArrows;
	private int arrowindex;

	/**
	 * Each boss body gets a freshly allocated map in createBoss. If one map were shared, every
	 * body would end up reporting the "type" written last.
	 */
	private static HashMap<String, String> userData;
	private ArrayList<Sprite> mLifes;
	private ArrayList<Sprite> mLifeDarks;
	private int mAttempts;
	private long mTime;
	private long mPauseTime;
	private int mChapter;
	private int mLevel;

	/**
	 * Seconds left before the mud particle system stops spawning. The scene update handler counts
	 * it down and disables spawning once it is zero or below. The hit methods set it back to 0.10.
	 */
	public float mudTime = 0.01f;

	



	public static final float SCALE_FACTOR = 0.20f;


	/**
	 * Collision categories, one bit each: WALL 1, OBJECT 2, GOALHALF 4, ARROW 8, GOALFULL 16, FIX
	 * 32, ZOMBIEBODY 64, BASKET 128. In Box2D, two fixtures collide only when each one's category
	 * bit is set in the other's mask.
	 */
	final static private short WALL = 0x0001;
	final static private short OBJECT = 0x0002;
	final static private short ARROW = 0x0008;
	final static private short ZOMBIEBODY = 0x0040;
	final static private short GOALHALF = 0x0004;
	final static private short FIX = 0x0020;
	final static private short GOALFULL = 0x0010;
	final static private short BASKET = 128;

	/**
	 * Worked masks: MASK_ZOMBIEBODY is 17, MASK_FIX is 18 and MASK_GOALFULL is 96. A boss part
	 * (category 64, mask 17) hits a wall (category 1, mask 99) because 64 is in 99 and 1 is in 17.
	 * It passes through an OBJECT (category 2), because 2 is not in 17.
	 */
	private final static short MASK_BASKET = BASKET;
	private final static short MASK_ARROW = BASKET;
	private final static short MASK_ZOMBIEBODY = WALL|GOALFULL;
	private final static short MASK_FIX = OBJECT|GOALFULL;
	private final static short MASK_GOALHALF = FIX;
	private final static short MASK_GOALFULL = FIX|ZOMBIEBODY;

	/**
	 * MASK equals 99. Fixtures using it meet WALL, OBJECT, FIX and ZOMBIEBODY fixtures, and ignore
	 * ARROW, GOALHALF, GOALFULL and BASKET.
	 */
	private final static short MASK = WALL|OBJECT|FIX|ZOMBIEBODY;

	/**
	 * Last aim angle in degrees, as computed by rotateFromPointToPoint. Because it is static,
	 * every GameScene instance shares this value.
	 */
	private static float sRotation;
	private float[] mCoordinates;
	public Random mRandom;
	public Body mWallBody;

	/**
	 * Last drag length in pixels, kept between 0 and 330 by the move branch.
	 */
	private float tempr;

	private Sprite mMenuRecord;

	private Sprite mMenuTime;

	private Sprite nextMenu;

	private Sprite restartMenu;

	private Sprite exitMenu;

	private Sprite boardMenu;

	private Text mBoardLine1Text;

	private Text mBoardLine2Text;

	private Sprite mLaunch;

	private float[] mBowCoordinates;

	private TMXTiledMap mTMXTiledMap;

	/**
	 * The arguments are density, restitution, friction, sensor flag, category bits, mask bits and
	 * group index. A group index of 0 leaves filtering to category and mask alone.
	 * STATIC_GOAL_FIXTURE_DEF is the only sensor here, so its fixtures report contacts but never
	 * push bodies.
	 */
	public final static FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.2f, 0.9f, false,WALL,MASK, (short) 0);
	public final static FixtureDef STATIC_GOAL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0f, 10f, true,WALL,MASK, (short) 0);
	public final static FixtureDef ARROW_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.0f, 0.4f, false,ARROW,MASK_ARROW, (short) 0);
	public final static FixtureDef OBJECT_LEVEL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.2f, 0.1f, 0.4f, false,OBJECT, MASK, (short) 0);
	public final static FixtureDef OBJECT_FIX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f, false,FIX, MASK_FIX, (short) 0);
	public final static FixtureDef OBJECT_SPRINGBOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.9f, 0.5f, false,WALL, MASK, (short) 0);
	public final static FixtureDef OBJECT_GOALHALF_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0f, 0f, false,GOALHALF, MASK_GOALHALF, (short) 0);
	public final static FixtureDef OBJECT_ICEBOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.8f, 0.8f, false,OBJECT,MASK, (short) 0);
	public final static FixtureDef OBJECT_BOMBBOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2f, 0f, 1f, false,OBJECT,MASK, (short) 0);
	public final static FixtureDef OBJECT_MOVEBOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 1.0f, 0.5f, false, OBJECT,MASK, (short) 0);
	public final static FixtureDef OBJECT_GOALFULL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0f, 0f, false,GOALFULL, MASK_GOALFULL, (short) 0);
	public final static FixtureDef OBJECT_BASKET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0f, 1.0f, false,BASKET, MASK_BASKET, (short) 0);
	public final static FixtureDef OBJECT_BIRD_FIXTURE_DEF = PhysicsFactory.createFixtureDef(5.0f, 0f, 0.9f, false,OBJECT, MASK, (short) 0);

	/**
	 * Boss fixtures use the ZOMBIEBODY category and mask WALL|GOALFULL. The legs are ten times
	 * denser than the body (5.0 against 0.5), which puts the ragdoll's mass low.
	 */
	private final static FixtureDef BOSS_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.9f, 0.9f, false,ZOMBIEBODY,MASK_ZOMBIEBODY, (short) 0);
	private final static FixtureDef BOSSLEG_FIXTURE_DEF = PhysicsFactory.createFixtureDef(5.0f, 0.1f, 0.9f, false,ZOMBIEBODY,MASK_ZOMBIEBODY, (short) 0);



	/**
	 * This scene reports no scene type and returns null.
	 */
	@Override
	public SceneManager.SceneType getSceneType()
	{
		return null;
	}

	/**
	 * Must run first in createScene, because later steps add to the lists created here. It also
	 * clears the engine's update handlers, including any particle timers that addFlystar left
	 * registered on the engine by an earlier scene.
	 */
	private void init(){

		mAttempts = 0;			
		arrowindex  = 0;
		mDragReady = false;
		iscontacted = false;
		ismissed = false;
		ismenushowed = false;
		isover = false;
		isdead = false;
		mJointDart = null;

		mChapter = GameData.getInstance().SelectedChapter;
		mLevel = GameData.getInstance().getCurrentLevel();
		mPaths = new HashMap<String, Vector2>();
		userData = new HashMap<String, String>();
		mRandom = new Random();
		mZombies = new ArrayList<Sprite>();
		mArrows = new ArrayList<Arrow>();
		mLifes = new ArrayList<Sprite>();
		mLifeDarks = new ArrayList<Sprite>();

		// Stats file suffix: chapter 1 uses no suffix, while chapter 3, for example, uses
		// "_chapter3".
		String extra = "";
		if(mChapter>1){
			extra = "_chapter"+mChapter;
		}
		Stats temp = new Stats(ResourcesManager.getInstance().activity, "stats_data",extra);
		Stats read = temp.readObject(ResourcesManager.getInstance().activity);
		// A stored Stats object is reused and pointed at the same file name and suffix. If none
		// can be read, a fresh Stats is created instead.
		if(read != null){
			GameData.sStats = read;
			GameData.sStats.setFile("stats_data",extra);
		}else{
			GameData.sStats = new Stats(ResourcesManager.getInstance().activity, "stats_data",extra);
		}
		// shootArrow fires only when this shared cooldown's checkValidity passes. The delay it
		// uses is set to 500 here.
		mCoolDown = CoolDown.sharedCoolDown();
		mCoolDown.setCooldownDelay(500);
		ResourcesManager.getInstance().engine.clearUpdateHandlers();		
	}

	/**
	 * The physics world is unregistered from both the engine and the scene before it is disposed,
	 * so no update steps a disposed world. It is then set to null so onSceneTouchEvent ignores
	 * further touches.
	 */
	public void disposeScene(){

		if(mPhysicsWorld!=null){
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		this.dispose();
		System.gc();
	}

	@Override
	public void onBackKeyPressed()
	{
		// After the round ends, the back key does nothing. Before that, it toggles the pause
		// board.
		if(!isover){
			if(ismenushowed){
				hideMenu();
			}else{
				showMenu();
			}
		}
	}

	/**
	 * Resets the run in GameData to level 1, score 0, 3 lives and 99 arrows. It then undoes the
	 * zoom that createScene applied, by centring the camera at (500, 300) with zoom 1, and parks
	 * the HUD out of view before the menu scene is built.
	 */
	private void exitGameScene()
	{

		ResourcesManager.getInstance().activity.savePreferences();
		GameData.getInstance().setCurrentlevel(1);
		GameData.getInstance().score = 0;
		GameData.getInstance().life = 3;
		GameData.getInstance().arrownum = 99;
		hud.setPosition(-1000f, -1000f);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(500, 300);
		resourcesManager.camera.setZoomFactor(1f);
		SceneManager.getInstance().createMenuFromGameScene(engine);

	}

	private void createHUD()
	{
		// hud must exist before initLifes, because initLifes attaches its life sprites to hud.
		hud = new HUD();
		initLifes();
		
		mMenuRecord = new Sprite(0, 0, resourcesManager.mMenuRecordRegion, vbom);
		// Positions are sprite centres. Adding half the width puts the left edge at x 20, and
		// subtracting half the height plus 5 puts the top edge 5 below the camera top.
		mMenuRecord.setPosition(20+mMenuRecord.getWidth()*0.5f,ResourcesManager.CAMERA_HEIGHT-mMenuRecord.getHeight()*0.5f-5);
		mMenuTime = new Sprite(0, 0, resourcesManager.mMenuTimeRegion, vbom);
		// The top edge of the time badge sits one record-badge height below the top of the screen,
		// so the two badges stack.
		mMenuTime.setPosition(20+mMenuTime.getWidth()*0.5f,ResourcesManager.CAMERA_HEIGHT-mMenuTime.getHeight()*0.5f-mMenuRecord.getHeight());
		hud.attachChild(mMenuTime);
		hud.attachChild(mMenuRecord);
	
		// Text positions are in the parent badge's local coordinates. The int argument is the
		// text's character capacity, so this label can hold up to 10 characters.
		mArrownumText = new Text(mMenuTime.getWidth()*0.5f+18, mMenuTime.getHeight()*0.5f-18,  ResourcesManager.getInstance().font, "0", 10, vbom);
		mArrownumText.setScale(0.6f);
		
		mMenuTime.attachChild(mArrownumText);
		mLevelText = new Text(mMenuRecord.getWidth()*0.5f, mMenuRecord.getHeight()*0.5f,  ResourcesManager.getInstance().font, "0", 14, vbom);
		mMenuRecord.attachChild(mLevelText);
		mLevelText.setText("Level "+String.valueOf(mLevel));

		mDistanceText = new Text(500, 540,  ResourcesManager.getInstance().font, "0", 14, vbom);
		hud.attachChild(mDistanceText);
		// Level 4, for example, shows "40 FT".
		mDistanceText.setText(String.valueOf(mLevel*10)+" FT");

		// bestscore here tracks the highest level number reached. It is raised whenever the
		// current level is higher.
		if(mLevel > GameData.getInstance().bestscore ){
			GameData.getInstance().bestscore = mLevel;
		}

		
		mHighScoreText = new Text(1000, 1000,  ResourcesManager.getInstance().font, "0", 14, vbom);

		mHighScoreText.setScale(0.6f);
		hud.attachChild(mHighScoreText);
		mHighScoreText.setText(String.valueOf(GameData.getInstance().bestscore));
	
		// initBoard attaches to hud, so it runs after hud is created and before the HUD is handed
		// to the camera.
		initBoard();
		resourcesManager.camera.setHUD(hud);
	}

	/**
	 * Builds the shared board hidden at (1000, 1000), with exit, restart and next buttons plus the
	 * pass and failed banners as children. restartMenu and nextMenu sit on the same spot.
	 * showMenuWon, showMenuFail and showMenu each keep exactly one of them visible and registered.
	 */
	private void initBoard()
	{
		boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, vbom);
		boardMenu.setPosition(1000,1000);
		boardMenu.setVisible(false);
		boardMenu.setCullingEnabled(true);
		hud.attachChild(boardMenu);

		mBoardLine1Text = new Text(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.75f, ResourcesManager.getInstance().font, "PAUSE", 10, vbom);
		mBoardLine1Text.setCullingEnabled(true);
		boardMenu.attachChild(mBoardLine1Text);

		mBoardLine2Text = new Text(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.6f, ResourcesManager.getInstance().font, "Level "+mLevel, 10, vbom);
		mBoardLine2Text.setCullingEnabled(true);
		boardMenu.attachChild(mBoardLine2Text);

		exitMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY)
			{
				// Each board button grows to 1.1 on down, then returns to 1.0 and acts on up. It
				// returns true so the event stops at the button.
				if(pSceneTouchEvent.isActionDown()){
					setScale(1.1f);
				}
				if(pSceneTouchEvent.isActionUp()){
					ResourcesManager.getInstance().activity.hideBannerAds();
					setScale(1.0f);
					// hideMenu runs before leaving, so pause flags and timers are restored first.
					hideMenu();
					exitGameScene();
				}
				return true;
			}
		};
		exitMenu.setPosition(boardMenu.getWidth()*0.25f, boardMenu.getHeight()*0.4f);
		exitMenu.setCullingEnabled(true);
		hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);

		restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					setScale(1.1f);
				}
				if(pSceneTouchEvent.isActionUp()){
					setScale(1.0f);
					ResourcesManager.getInstance().activity.hideBannerAds();
					// resetGame resets the run to level 1, 3 lives and 99 arrows, and loads a new
					// game scene.
					resetGame();
				}
				return true;
			}
		};
		restartMenu.setPosition(boardMenu.getWidth()*0.75f, boardMenu.getHeight()*0.4f);
		restartMenu.setCullingEnabled(true);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);
		

	
		nextMenu = new Sprite(0, 0, ResourcesManager.getInstance().mNextMenu, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					setScale(1.1f);
				}
				if(pSceneTouchEvent.isActionUp()){
					setScale(1.0f);
					ResourcesManager.getInstance().activity.hideBannerAds();
					// The level is clamped to GameData.MAXLEVELS / GameData.MAXWORLDS. With N
					// levels per chapter, tapping next on level N loads level N again.
					mLevel++;
					if(mLevel>(GameData.MAXLEVELS/GameData.MAXWORLDS)){
						mLevel--;
						SceneManager.getInstance().LoadLevel(mLevel);
					}else{
						SceneManager.getInstance().LoadLevel(mLevel);
					}

				}
				return true;
			}
		};
		nextMenu.setPosition(boardMenu.getWidth()*0.75f, boardMenu.getHeight()*0.4f);
		nextMenu.setCullingEnabled(true);
		hud.registerTouchArea(nextMenu);
		boardMenu.attachChild(nextMenu);

		// The banners start far outside the board. showStarEffect moves one of them into place.
		mPass = new Sprite(-1000, -1000, ResourcesManager.getInstance().mPassRegion, vbom);
		mPass.setCullingEnabled(true);
		boardMenu.attachChild(mPass);

		mFailed = new Sprite(-1000, -1000, ResourcesManager.getInstance().mFailedRegion, vbom);
		mFailed.setCullingEnabled(true);
		boardMenu.attachChild(mFailed);


	}

	@Override
	public void createScene()
	{
		init();

		
		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();

		// getFirstChild() and getLastChild() are used throughout to reach layers by their position
		// among the scene's children. The order of attachChild calls on the scene therefore
		// decides which entity they return.
		firstlayer = new Entity();
		attachChild(firstlayer);

		lastlayer = new Entity();
		attachChild(lastlayer);

		createBackground();

		// The world steps 60 times per second with gravity four times Earth's, about -39.2 m/s² on
		// y. Bodies never sleep, and the solver uses 8 velocity and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -SensorManager.GRAVITY_EARTH * 4), false, 8, 3);
		mContactListener = new WorldContact(resourcesManager.activity, this);
		mPhysicsWorld.setContactListener(mContactListener);

		try
		{
			final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), engine.getTextureManager(), vbom);
			// The map path is built from the chapter and level numbers. Chapter 2, level 5, for
			// example, loads "tmx/Chapter2/Level5.tmx".
			mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter"+mChapter+"/Level"+mLevel+".tmx");

		}
		catch (final TMXLoadException e)
		{
		}
		float mMapWidth = 0;
		float mMapHeight = 0;
		// Each map layer is detached from the map before being attached to the scene at z-index 8,
		// because an AndEngine entity cannot be attached while it still has a parent.
		for(final TMXLayer tmxLayer : mTMXTiledMap.getTMXLayers())
		{
			if(mMapWidth==0 && mMapHeight==0){
				mMapWidth = tmxLayer.getWidth();
				mMapHeight = tmxLayer.getHeight();
			}
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}

		for(final TMXObjectGroup tmxObjectGroup : this.mTMXTiledMap.getTMXObjectGroups())
		{
			for(final TMXObject tmxObject : tmxObjectGroup.getTMXObjects())
			{
				// An object's name starts as the value of its group's first property. If the
				// object has its own "type" property, that value replaces it. All object
				// properties are copied into objdata for Entities.addEntity.
				String name = "";
				if(tmxObjectGroup.getTMXObjectGroupProperties().size()>0){
					name = tmxObjectGroup.getTMXObjectGroupProperties().get(0).getValue();
				}
				HashMap<String, String> objdata =new HashMap<String, String>();
				int size = tmxObject.getTMXObjectProperties().size();
				for(int i=0;i<size;i++){
					objdata.put(tmxObject.getTMXObjectProperties().get(i).getName(), tmxObject.getTMXObjectProperties().get(i).getValue());
				}
				if(objdata.containsKey("type"))
					name = objdata.get("type");

				Entities.addEntity(ResourcesManager.getInstance().activity,this,tmxObject.getX(),tmxObject.getY(),
						tmxObject.getWidth(),tmxObject.getHeight(),name,mTMXTiledMap.getWidth(),mTMXTiledMap.getHeight(),objdata);

			}
		}

		
		// Centres the camera on the map, with the map's top aligned to the camera top. The zoom
		// fits the map width to 1000 units, so a map 2000 wide gets zoom 0.5.
		resourcesManager.camera.setCenter(mTMXTiledMap.getWidth()*0.5f, ResourcesManager.CAMERA_HEIGHT-mTMXTiledMap.getHeight()*0.5f);
		resourcesManager.camera.setZoomFactor(1000f/mTMXTiledMap.getWidth());
		
		mLaunch = new Sprite(0, 0, resourcesManager.mArrlaunchRegion, vbom);
		mLaunch.setVisible(false);
		getFirstChild().attachChild(mLaunch);


		// The sling setup dereferences mBow, and the touch handling later uses mArmSprite,
		// mBoySprite and mArmleftSprite. None of these are assigned in this class, so they must be
		// set on this scene by the time these lines run.
		slingRectangle = new Rectangle(mBow.getX()-mBow.getWidth()*0.35f,mBow.getY(),8,8,vbom);
		slingRectangle.setColor(Color.WHITE);
		getFirstChild().attachChild(slingRectangle);

		// The two sling lines run from the bow tips to the 8-by-8 pull point. The scene update
		// handler re-anchors them on every frame.
		mSlingLeft = new Line(mBow.getX()-mBow.getWidth()*0.35f,mBow.getY()-mBow.getHeight()*0.35f,slingRectangle.getX(),slingRectangle.getY(),vbom);

		mSlingLeft.setAlpha(0.7f);
		mSlingLeft.setColor(Color.WHITE);
		mSlingLeft.setLineWidth(1.5f);
		getFirstChild().attachChild(mSlingLeft);

		mSlingRight = new Line(mBow.getX()-mBow.getWidth()*0.35f,mBow.getY()+mBow.getHeight()*0.35f,slingRectangle.getX(),slingRectangle.getY(),vbom);
		mSlingRight.setAlpha(0.7f);
		mSlingRight.setColor(Color.WHITE);
		mSlingRight.setLineWidth(1.5f);
		getFirstChild().attachChild(mSlingRight);

		// Stays hidden out of view until showGoalScoreText moves and shows it.
		mGoalScoreText = new Text(-1000,-1000,ResourcesManager.getInstance().font,"0",10,vbom);
		mGoalScoreText.setVisible(false);
		getLastChild().attachChild(mGoalScoreText);
		
		initArrows();
		initPSystem();

		// Sorting applies the z-indexes set so far, such as -1 for pooled arrows and -10 for the
		// moon.
		getFirstChild().sortChildren();
		getLastChild().sortChildren();

		createHUD();



		setOnSceneTouchListener(this);
		// The physics world is registered on the scene, not the engine. So showMenu's
		// setIgnoreUpdate(true) also freezes physics while the game is paused.
		registerUpdateHandler(mPhysicsWorld);


		if(resourcesManager.activity.DEBUG){
			final DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom);
			attachChild(debugdraw);
		}
		// mTime is the level start in milliseconds and is passed to saveLevel on a win. hideMenu
		// moves it forward by the time spent paused.
		mTime = System.currentTimeMillis();
		GameData.getInstance().mCountTime = System.currentTimeMillis();
		GameData.getInstance().starttime = GameData.getInstance().temstarttime;
		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// A hit sets mudTime to 0.10, so at 60 frames per second spawning runs for about
				// six frames before it is switched off.
				if(mudTime>0){
					mudTime -= pSecondsElapsed;
				}else{
					particleSystem.setParticlesSpawnEnabled(false);
				}
				if(mSlingLeft!=null){
					
					// Local bow points (14, 40) and (13, 188) are converted to scene coordinates
					// on every frame. This keeps the sling ends on the bow tips while the bow
					// rotates.
					mCoordinates = mBow.convertLocalCoordinatesToSceneCoordinates(14, 40);
					mSlingLeft.setPosition(mCoordinates[0],mCoordinates[1],slingRectangle.getX(),slingRectangle.getY());
				}
				if(mSlingRight!=null){
					
					mCoordinates = mBow.convertLocalCoordinatesToSceneCoordinates(13, 188);
					mSlingRight.setPosition(mCoordinates[0],mCoordinates[1],slingRectangle.getX(),slingRectangle.getY());

				}
				mArrownumText.setText(String.valueOf(GameData.getInstance().arrownum));
			}

		});

	}

	/**
	 * Declines every area touch passed to the scene listener. The board buttons handle their own
	 * touches.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY)
	{


		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent){

		// Touches count only while a physics world exists and arrows remain. arrowindex wraps
		// within 0..9, so against the ten pooled arrows the index check always passes.
		if(mPhysicsWorld != null && GameData.getInstance().arrownum>0 && arrowindex<mArrows.size()){	


			// Once armed, a move updates the aim, and any other event fires, whether it is an up,
			// a cancel or another down.
			if(mDragReady){

				if(pSceneTouchEvent.isActionMove() ){

					// tempr is the drag distance from the first touch, capped at 330 px. Because
					// tempr and sRotation are fields, a release with no move in between reuses the
					// previous drag's values.
					tempr = (float) Math.sqrt((pSceneTouchEvent.getX()-firsttouchx)*(pSceneTouchEvent.getX()-firsttouchx)+(pSceneTouchEvent.getY()-firsttouchy)*(pSceneTouchEvent.getY()-firsttouchy));

					if(tempr>=330){
						tempr = 330;
					}
					// The angle points from the finger back toward the first touch. Pulling down
					// and to the left therefore aims up and to the right.
					sRotation = rotateFromPointToPoint(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(),firsttouchx,firsttouchy);
					mArmSprite.setCurrentTileIndex(1);
					// The arm pulls back in proportion to the drag. A drag of 330 with an arm 110
					// wide moves it 90 left of the boy over 0.3 s.
					final float mmove = (tempr*30)/mArmSprite.getWidth();
				
					mArmSprite.registerEntityModifier(new MoveModifier(0.3f, mArmSprite.getX(), mArmSprite.getY(), mBoySprite.getX()-mmove,  mBoySprite.getY()+20));

					// Only the bow, arm, sling and launch marker are limited to -85..45 degrees.
					// shootArrow receives sRotation as computed.
					if(sRotation>=-85 && sRotation<=45){
						mBow.setRotation(sRotation);
						mArmleftSprite.setRotation(sRotation);
						slingRectangle.setRotation(sRotation);
						mLaunch.setRotation(sRotation);

					}
					// The marker's local point (0, half height) becomes the launch point used on
					// release.
					mLaunchCoordinates = mLaunch.convertLocalCoordinatesToSceneCoordinates(0, mLaunch.getHeight()*0.5f);
					mLaunch.setVisible(true);
					// The sling's pull point follows the drawn arm, a quarter of the arm's width
					// right of its centre. The marker sits half its own width further right.
					slingRectangle.setPosition(mArmSprite.getX()+mArmSprite.getWidth()*0.25f, mArmSprite.getY());
					mLaunch.setPosition(slingRectangle.getX()+mLaunch.getWidth()*0.5f,slingRectangle.getY());

				}else{

					mArmSprite.setCurrentTileIndex(2);
					
					
					mLaunch.setVisible(false);
					mLaunch.setScale(1.0f);
					mLaunch.setRotation(0);
					if(mBow != null){
						mBowCoordinates = mBow.convertLocalCoordinatesToSceneCoordinates(0, mBow.getHeight()*0.5f);
					}
					// mLaunchCoordinates is also set on the down touch, so a release with no move
					// in between still has a launch point.
					launchpx = mLaunchCoordinates[0];
					launchpy = mLaunchCoordinates[1];
					
					// Clearing first makes the new 1.6 s elastic snap-back start from the pull
					// point's current position.
					slingRectangle.clearEntityModifiers();
					
					slingRectangle.registerEntityModifier(new MoveModifier(1.6f, slingRectangle.getX(), slingRectangle.getY(), mBowCoordinates[0], mBowCoordinates[1],EaseElasticOut.getInstance()));
					
					mArmSprite.setPosition(mBoySprite.getX(),mBoySprite.getY()+15);
					
					ismissed = false;
					rotateArm();
					// The arm swing, sling snap-back and fly sound all run even when the cooldown
					// inside shootArrow rejects the shot.
					shootArrow(tempr,sRotation);
					SFXManager.playsFlySound(1.0f, 1.0f);
					
					mDragReady = false;
				}
				return true;
			}
			// A shot can be armed only while no board is shown. Returning false leaves the down
			// event unconsumed.
			if(pSceneTouchEvent.isActionDown() && !ismenushowed){
				firsttouchx = pSceneTouchEvent.getX();
				firsttouchy = pSceneTouchEvent.getY();
				mLaunch.setVisible(true);
				mLaunch.setPosition(mBow.getX()+20, mBow.getY());
				// Rotation centres are fractions of width, so -0.05 makes the marker turn around a
				// point just left of its left edge.
				mLaunch.setRotationCenterX(-0.05f);

				mLaunchCoordinates = mLaunch.convertLocalCoordinatesToSceneCoordinates(-mLaunch.getWidth()*0.5f, mLaunch.getHeight()*0.5f);
				SFXManager.playsBowSound(1.0f,1.0f);
				if(!mDragReady){
					launchpx = mBow.getX();
					launchpy = mBow.getY();
				}
				mDragReady = true;
				return false;
			}
		}
		return false;
	}

	/**
	 * Clears the arm's modifiers, including the drag MoveModifiers, then swings it to -25 degrees
	 * and back over 0.8 s. The pivot is the arm's left edge, because rotation centre X is 0.
	 */
	private void rotateArm()
	{
		mArmSprite.setRotationCenterX(0);
		mArmSprite.clearEntityModifiers();
		mArmSprite.registerEntityModifier(new SequenceEntityModifier(
				(new RotationModifier(0.4f, 0f, -25f,EaseSineInOut.getInstance())),
				(new RotationModifier(0.4f, -25f, 0f,EaseSineInOut.getInstance()))));

	}


	private void createBackground()
	{
		// The background is one sprite centred at (500, 300). The moon turns around a point to its
		// right, 1.41 of its width away: it bounces to 25 degrees in 2 s, then creeps to 180
		// degrees over 120 s.
		mBackground = new ParallaxBackground2d(0, 0, 0);

		mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0.0f, 0,new Sprite(500, 300, resourcesManager.mGameBackgroundRegion, vbom), false, false,true));
		setBackground(mBackground);
		mMoon  = new Sprite(60, 0, ResourcesManager.getInstance().mMoonRegion, vbom);
		getFirstChild().attachChild(mMoon);
		mMoon.setRotationCenterX(1.41f);
		
		mMoon.setZIndex(-10);
		mMoon.registerEntityModifier(new SequenceEntityModifier((new RotationModifier(2.0f, 0.0f, 25.0f,EaseBounceOut.getInstance())),(new RotationModifier(120.0f, 25.0f,180.0f))));
	}

	private void createBackCloud()
	{
		// Positions are random within fixed bands. Cloud 1 gets x 50..199 and y 420..499, cloud 2
		// gets x 450..549 and y 500..599, and cloud 3 gets x 750..849 and y 480..579.
		Sprite cloudsmall1  = new Sprite(mRandom.nextInt(150)+50, mRandom.nextInt(80)+420, ResourcesManager.getInstance().mCloudsmall1Region, vbom);
		getFirstChild().attachChild(cloudsmall1);
		Sprite cloudsmall2  = new Sprite(mRandom.nextInt(100)+450, mRandom.nextInt(100)+500, ResourcesManager.getInstance().mCloudsmall2Region, vbom);
		getFirstChild().attachChild(cloudsmall2);
		Sprite cloudsmall3  = new Sprite(mRandom.nextInt(100)+750, mRandom.nextInt(100)+480, ResourcesManager.getInstance().mCloudsmall3Region, vbom);
		getFirstChild().attachChild(cloudsmall3);
	}

	private void createFrontCloud()
	{
		// Big clouds go on the last child, with cloud 1 at x 300..419, y 380..459 and cloud 2 at x
		// 680..779, y 400..479. A loop count of -1 rocks each one between -2 and 2 degrees without
		// end.
		Sprite mCloudbig1 = new Sprite(mRandom.nextInt(120)+300, mRandom.nextInt(80)+380, ResourcesManager.getInstance().mCloudbig1Region, vbom);
		getLastChild().attachChild(mCloudbig1);

		mCloudbig1.registerEntityModifier(
				new LoopEntityModifier(null, -1, null,
				(new SequenceEntityModifier(
						(new RotationModifier(0.9f, -2, 2)), 
						(new RotationModifier(0.9f,2,-2))))));

		Sprite mCloudbig2 = new Sprite(mRandom.nextInt(100)+680, mRandom.nextInt(80)+400, ResourcesManager.getInstance().mCloudbig2Region, vbom);
		getLastChild().attachChild(mCloudbig2);

		mCloudbig2.registerEntityModifier(
				new LoopEntityModifier(null, -1, null,
				(new SequenceEntityModifier(
						(new RotationModifier(0.9f, -2, 2)), 
						(new RotationModifier(0.9f,2,-2))))));
	}

	public void roundWon()
	{
		// The isover guard means only the first win or game over shows a board and saves results.
		if(!isover){
			isover = true;
			showMenuWon();
			showStarEffect(1);

			GameData.sStats.saveLevel(mLevel, mAttempts, mTime);

			ResourcesManager.getInstance().activity.data.sendEmptyMessage(1);
			if(mLevel<GameData.MAXLEVELS){
				// The next level is unlocked only when this level's global index matches the
				// current level. The global index is (chapter-1) × levels per chapter + level, so
				// with 10 per chapter, chapter 2 level 3 is 13.
				if((mChapter-1)*(GameData.MAXLEVELS/GameData.MAXWORLDS)+mLevel==GameData.getInstance().getCurrentLevel()){
					GameData.getInstance().unlockNextLevel();
				}
			}
			// Levels 3, 6, 9 and so on show an interstitial ad, and every other won level shows a
			// banner.
			if(mLevel%3==0){
				ResourcesManager.getInstance().activity.showInterstitialAds();
				
			}else{
				ResourcesManager.getInstance().activity.showBannerAds();
			}
			

		}
		
	}


	public void GameOver()
	{
		if(!isover){
			isover = true;
			showMenuFail();
			showStarEffect(2);
			GameData.getInstance().saveBestScore();
			// nextInt(10) returns 0..9, so values 0 and 1 give a 2-in-10 chance of an interstitial
			// ad. Otherwise a banner is shown.
			if(mRandom.nextInt(10)<2){
				ResourcesManager.getInstance().activity.showInterstitialAds();
				
			}else{
				ResourcesManager.getInstance().activity.showBannerAds();
			}
			
		}



	}

	public void resetGame()
	{
		// Uses the same run reset values as exitGameScene, but reloads the game scene instead of
		// the menu.
		resourcesManager.activity.savePreferences();
		GameData.getInstance().score = 0;
		GameData.getInstance().life = 3;
		GameData.getInstance().arrownum = 99;
		GameData.getInstance().setCurrentlevel(1);
		SceneManager.getInstance().loadGameScene(engine); 
		
		
	}
	/**
	 * attemp 1 animates the pass banner, and any other value animates the failed banner. The
	 * banner drops from 300 above to 98% of the board's height while shrinking from 10x to 1x over
	 * 0.3 s, then a star burst fills its area and a bang plays.
	 */
	private void showStarEffect(int attemp){
		
		final float star1XX = boardMenu.getWidth()*0.5f;
		final float star1YY = boardMenu.getHeight()*0.98f;
		if(attemp==1){
			mPass.registerEntityModifier(new  ParallelEntityModifier(
					new IEntityModifier.IEntityModifierListener()
					{
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
						{

						}

						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
						{							
							addFlystar(star1XX,star1YY,mPass.getWidth(),mPass.getHeight(),ResourcesManager.getInstance().mParticleStarRegion,SceneManager.getInstance().getCurrentScene());
							SFXManager.playsBang(1.0f, 0.5f);
						}			
					},
					new MoveModifier(0.3f, star1XX, star1YY+300,star1XX, star1YY,EaseExponentialOut.getInstance()),
					new ScaleModifier(0.3f, 10f, 1.0f, EaseExponentialOut.getInstance())));
		}else{
			mFailed.registerEntityModifier(new  ParallelEntityModifier(
					new IEntityModifier.IEntityModifierListener()
					{
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
						{

						}

						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
						{							
							addFlystar(star1XX,star1YY,mFailed.getWidth(),mFailed.getHeight(),ResourcesManager.getInstance().mParticleStarRegion,SceneManager.getInstance().getCurrentScene());
							SFXManager.playsBang(1.0f, 0.5f);
						}			
					},
					new MoveModifier(0.3f, star1XX, star1YY+300,star1XX, star1YY,EaseExponentialOut.getInstance()),
					new ScaleModifier(0.3f, 10f, 1.0f, EaseExponentialOut.getInstance())));
			
		}
	}

	private void addFlystar(final float pX, final float pY , float dx,float dy, ITextureRegion pTexture,final Scene pScene)
	{
	
		// The emitter covers a dx-by-dy rectangle around (pX, pY). Particles use additive blending
		// (GL_ONE), so overlapping stars brighten one another.
		final IParticleEmitter emitter = new RectangleParticleEmitter(pX,pY,dx,dy);

		// Initialize System
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 60.0f, 100.0f, 200, pTexture, vbom);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-40, 40, 30, 60));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -100));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
		particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.6f));
		
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1.0f, 1.0f, 0.6f));
		// Each star scales from 1.4 to 0.2 over its first 2 s of life and fades from 0.7 to 0
		// alpha over the same span.
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2.0f, 1.4f, 0.2f));
	
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.5f, 2.8f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2.0f, 0.7f, 0.0f));
		particleSystem.setZIndex(9);
		boardMenu.attachChild(particleSystem);
		sortChildren();
		// Both timers are registered on the engine, not the scene, so they keep running while the
		// scene ignores updates. Spawning stops after 0.2 s, and the system is detached after 1.0
		// s.
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback()
		{

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				particleSystem.setParticlesSpawnEnabled(false);
				resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
			}
		}));
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				particleSystem.detachChildren();
				boardMenu.detachChild(particleSystem);
				resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
			}
		}));
		
		
	}

	private void showMenuWon()
	{
		// If the board is already visible, for example as the pause board, nothing changes. Unlike
		// showMenu, this leaves scene updates running.
		if(!boardMenu.isVisible()){

			ismenushowed = true;
			mBoardLine1Text.setVisible(false);
			mBoardLine2Text.setVisible(false);

			restartMenu.setVisible(false);
			hud.unregisterTouchArea(restartMenu);
			nextMenu.setVisible(true);
			hud.registerTouchArea(nextMenu);

			boardMenu.setPosition(500, 300);
			boardMenu.setVisible(true);
		}
	}
	private void showMenuFail()
	{
		// Shows restart and hides next, which is the reverse of showMenuWon. It has the same early
		// return when the board is already up.
		if(!boardMenu.isVisible()){
			ismenushowed = true;
			mBoardLine1Text.setVisible(false);
			mBoardLine2Text.setVisible(false);
			restartMenu.setVisible(true);
			hud.registerTouchArea(restartMenu);
			nextMenu.setVisible(false);
			hud.unregisterTouchArea(nextMenu);

			boardMenu.setPosition(500, 300);
			boardMenu.setVisible(true);

		}
	}
	private void showMenu()
	{
		ismenushowed = true;
		// Stops the scene's updates, which includes the physics step and the sling handler. The
		// pause start time is recorded for hideMenu.
		setIgnoreUpdate(true);
		mPauseTime = System.currentTimeMillis();
		
		mBoardLine1Text.setVisible(false);
		mBoardLine2Text.setVisible(false);
		restartMenu.setVisible(true);
		hud.registerTouchArea(restartMenu);
		nextMenu.setVisible(false);
		hud.unregisterTouchArea(nextMenu);

		boardMenu.setPosition(500, 300);
		boardMenu.setVisible(true);

	}
	/**
	 * Resuming moves the level start time on by the time spent paused, so that time is not
	 * counted, and restarts the other level timers from now.
	 */
	private void hideMenu()
	{
		ismenushowed = false;
		// Resuming scene updates lets the physics world step again.
		setIgnoreUpdate(false);
		boardMenu.setPosition(1000,1000);
		boardMenu.setVisible(false);
		mTime += System.currentTimeMillis() - mPauseTime;
		GameData.getInstance().mCountTime = System.currentTimeMillis();
		GameData.getInstance().starttime = GameData.getInstance().temstarttime;

	}

	public void hitTree(Arrow pArrow)
	{
		// The tree's body is found through the physics connector registered for mTreeRectangle.
		Body facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(mTreeRectangle);
		mudTime = 0.10f;
		particleSystem.setParticlesSpawnEnabled(true);
		// Mud bursts from the tree's left edge at the arrow's height. The particles fly left at
		// 60..100 and vertically between -40 and 200.
		ppe.setCenter(mTreeRectangle.getX()-mTreeRectangle.getWidth()*0.5f, pArrow.mArrCoordinates[1]);
		// initialv is the one velocity initializer shared by the mud system, so these ranges apply
		// to every mud particle spawned afterwards.
		initialv.setVelocityX(-60, -100);
		initialv.setVelocityY(-40, 200);
		fixArrowtoBody(facePhysicsConnector,pArrow);

	}
	public void hitGround(Arrow pArrow)
	{
		mudTime = 0.10f;
		particleSystem.setParticlesSpawnEnabled(true);
		ppe.setCenter(mWallRectangle.getX()-mWallRectangle.getWidth()*0.5f, pArrow.mArrCoordinates[1]);
		initialv.setVelocityX(-60, -100);
		initialv.setVelocityY(-40, 200);
		// Instead of jointing the arrow to the ground, its body is made static where it stands,
		// and its stored joint is set to null. shootArrow later turns the body dynamic again.
		pArrow.getBody().setType(BodyDef.BodyType.StaticBody);
		pArrow.setJoint(null);
	}
	/**
	 * Pins the arrow to the boss's main body and costs a life. hitZombieHead does the same with
	 * the head body.
	 */
	public void hitZombieBody(Arrow pArrow)
	{
		fixArrowtoBody(mMainBody,pArrow);
		removeLife(pArrow);
	}

	public void hitZombieHead(Arrow pArrow)
	{
		fixArrowtoBody(mHeadBody,pArrow);
		removeLife(pArrow);
	}
	public void hitBird(Arrow pArrow){
		// Feathers burst from the bird, the bird is hidden, and a new Bird is attached at the
		// arrow's centre in the arrow's local coordinates, so it travels with the arrow. roundWon
		// follows 2 s later.
		addFeather(birdGoal.getX(), birdGoal.getY(), birdGoal.getWidth()*0.5f,birdGoal.getHeight()*0.5f,ResourcesManager.getInstance().mFeatherRegion, SceneManager.getInstance().getCurrentScene());
	
		birdGoal.setVisible(false);

		Bird fakeBird = new Bird(pArrow.getWidth()*0.5f,pArrow.getHeight()*0.5f,ResourcesManager.getInstance().mBirdRegion,vbom,this);
		pArrow.attachChild(fakeBird);
		fakeBird.registerEntityModifier(new DelayModifier(2.0f,new IEntityModifier.IEntityModifierListener() 
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0,
					IEntity arg1) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1)
			{
				roundWon();
			}
		}));
	}



	/**
	 * A revolute joint whose lower and upper limits are both 0 allows no relative rotation, so it
	 * holds the arrow rigidly to the body. It is anchored at the body's origin. The joint is
	 * stored on the arrow so shootArrow can destroy it before the arrow is reused.
	 */
	public void fixArrowtoBody(Body chainLinkBody1,Arrow pArrow){

		final RevoluteJointDef chainLinkDef = new RevoluteJointDef();
		chainLinkDef.collideConnected = false;
		chainLinkDef.initialize(chainLinkBody1, pArrow.getBody(), chainLinkBody1.getPosition());

		chainLinkDef.enableMotor = false;
		chainLinkDef.motorSpeed = 0;
		chainLinkDef.enableLimit = true;
		chainLinkDef.lowerAngle = MathUtils.degToRad(0);
		chainLinkDef.upperAngle = MathUtils.degToRad(0); 

		pArrow.setJoint(mPhysicsWorld.createJoint(chainLinkDef));

	}

	/**
	 * Builds the same rigid zero-range joint as fixArrowtoBody, but keeps no reference to it.
	 */
	public void joinRopeBodies2(Body chainLinkBody1,Body chainLinkBody2){
		final RevoluteJointDef chainLinkDef = new RevoluteJointDef();
		chainLinkDef.collideConnected = false;
		chainLinkDef.initialize(chainLinkBody1, chainLinkBody2, chainLinkBody1.getPosition());

		chainLinkDef.enableMotor = false;
		chainLinkDef.motorSpeed = 0;
		chainLinkDef.enableLimit = true;
		chainLinkDef.lowerAngle = MathUtils.degToRad(0);
		chainLinkDef.upperAngle = MathUtils.degToRad(0);

		mPhysicsWorld.createJoint(chainLinkDef);

	}

	/**
	 * First touch (500, 300) with the finger at (400, 200) gives -45 degrees. Finger at (600, 200)
	 * gives 45+180 = 225. A vertical drag gives ±90 through an infinite tangent, and a zero-length
	 * drag gives NaN.
	 */
	private float rotateFromPointToPoint(float fromx,float fromy,float tox,float toy)
	{

		float k1 = (fromy-toy);
		float k2 = (tox-fromx);
		final float tan = k1/k2;
		final float angle = (float) Math.atan(tan);
		float rotation = (float) Math.toDegrees(angle);
		if(tox<fromx){
			rotation = (float) Math.toDegrees(angle)+180;
		}
		return rotation;
	}

	public void showGoalScoreText(String pText,float x, float y){
		mGoalScoreText.setVisible(true);
		mGoalScoreText.setText(pText);
		// Clearing first cancels a float still running, so the new text restarts its 2 s rise of
		// 50 and then hides.
		mGoalScoreText.clearEntityModifiers();
		IEntityModifier entityModifier = new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier,
					IEntity pEntity)
			{
				mGoalScoreText.setVisible(false);
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem)
			{
				
			}
			
		},new MoveModifier(2.0f, x, y,x,y+50,EaseStrongOut.getInstance()));
		mGoalScoreText.registerEntityModifier(entityModifier);
	}
	/**
	 * Feather particles go on pScene's last child, and their timers run on pScene, so they pause
	 * with it. Spawning runs for 0.1 s at 40..60 per second, and the system is removed after 3.0
	 * s.
	 */
	private void addFeather(final float pX, final float pY, float dx ,float dy,ITextureRegion pTexture,final Scene pScene)
	{
		final IParticleEmitter emitter = new RectangleParticleEmitter(pX,pY,dx,dy);

		// Initialize System
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 40.0f, 60.0f, 180, pTexture, ResourcesManager.getInstance().vbom);

		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-50.0f, 50.0f, 10.0f, 20.0f));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0.0f, -50.0f));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(-45.0f, 90.0f)); 
		particleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.5f, 1.0f));

		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.1f, 3.1f));

		pScene.getLastChild().attachChild(particleSystem);
		pScene.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				particleSystem.setParticlesSpawnEnabled(false);
				pScene.unregisterUpdateHandler(pTimerHandler);
			}
		}));
		pScene.registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				particleSystem.detachChildren();
				pScene.getLastChild().detachChild(particleSystem);
				pScene.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
	/**
	 * There is one mud system for all hits. Its emitter and velocity initializer are fields so
	 * each hit can move the spawn point and change the spray direction.
	 */
	public SpriteParticleSystem particleSystem;
	public PointParticleEmitter ppe;
	public VelocityParticleInitializer<Sprite> initialv;
	/**
	 * Mud spawns at 20 per second with at most 50 particles, falls with -400 acceleration and
	 * expires after 1 s. The initial mudTime of 0.01 lets it spawn for about one frame before the
	 * update handler turns it off.
	 */
	void initPSystem(){
		ppe = new PointParticleEmitter(0, 0);

		// Initialize System
		particleSystem = new SpriteParticleSystem(ppe, 20.0f, 20.0f, 50, ResourcesManager.getInstance().mParticleMudRegion, ResourcesManager.getInstance().vbom);
		initialv = new VelocityParticleInitializer<Sprite>(0, 0, 0, 0);

		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
		particleSystem.addParticleInitializer(initialv);  
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -400));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1.0f, 0.6f, 0.3f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1.0f, 1.0f, 0.6f));
		getLastChild().attachChild(particleSystem);

	}


	/**
	 * Emits from the outline of a 36-by-64 circle around (pX, pY). The system is returned with
	 * spawning off and is not attached, so the caller must attach it and enable spawning.
	 */
	private static SpriteParticleSystem addFire(final float pX, final float pY )
	{
		final IParticleEmitter emitter = new CircleOutlineParticleEmitter(pX,pY,36,64);

		// Initialize System
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 60.0f, 100.0f, 300, ResourcesManager.getInstance().mParticleFireRegion, ResourcesManager.getInstance().vbom);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0, 0, 30, 90));
		particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 0.3f, 0.0f));

		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.5f, 2.8f));

		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2.0f, 1.5f, 0.2f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2.0f, 1, 0.0f));
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, 2.0f, 1.0f, 1.0f, 0.3f, 0.3f, 0, 0f));

		particleSystem.setParticlesSpawnEnabled(false);

		return particleSystem;
	}



	/**
	 * The offsets are half the sprite size converted from pixels to metres. The result is the
	 * body's bottom-left corner, ignoring rotation.
	 */
	Vector2 getLeftPoint(Sprite sprite,Body body) {
		final float w = sprite.getWidth() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final float h = sprite.getHeight() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		// libgdx Body.getPosition returns a vector the body reuses. Changing it does not move the
		// body, but the result must be used before the next getPosition call on that body.
		Vector2 pnt = body.getPosition();
		pnt.x -= w;
		pnt.y -= h;
		return pnt;
	}
	/**
	 * Gives the bottom-right corner, while getTopPoint and getBottomPoint give the top and bottom
	 * centres. All of them ignore rotation.
	 */
	Vector2 getRightPoint(Sprite sprite,Body body) {
		final float w = sprite.getWidth() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final float h = sprite.getHeight() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt = body.getPosition();
		pnt.x += w;
		pnt.y -= h;
		return pnt;
	}
	Vector2 getTopPoint(Sprite sprite,Body body) {
		final float h = sprite.getHeight() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt = body.getPosition();
		pnt.y += h;
		return pnt;
	}
	Vector2 getBottomPoint(Sprite sprite,Body body) {
		final float h = sprite.getHeight() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt = body.getPosition();
		pnt.y -= h;
		return pnt;
	}

	


	/**
	 * Builds a six-part ragdoll. Each part is given a sprite, a dynamic body, its own user-data
	 * map with a "type" entry, a physics connector and an entry in mZombies. The limbs are then
	 * jointed to the main body.
	 */
	public void createBoss(float startX, float startY)
	{
		RevoluteJointDef jd;
		userData = new HashMap<String, String>();
		mBodySprite = new Sprite(0, 0, ResourcesManager.getInstance().mZombieBodyRegion, vbom);
		// A Y scale centre of 0 makes the looping 1.0 to 1.04 stretch grow upward from the body's
		// bottom edge.
		mBodySprite.setScaleCenterY(0);
		mBodySprite.registerEntityModifier(
				new LoopEntityModifier(null, -1, null,
				(new SequenceEntityModifier(
						(new ScaleModifier(0.7f, 1.0f, 1.0f, 1.0f,1.04f,EaseSineInOut.getInstance())), 
						(new ScaleModifier(0.7f, 1.0f, 1.0f,1.04f, 1.0f,EaseSineInOut.getInstance()))))));
		
		// createBoxBody reads the sprite's current position and size, so the sprite must be placed
		// before its body is created.
		mBodySprite.setPosition(startX,startY-56);
		mMainBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mBodySprite, BodyDef.BodyType.DynamicBody, BOSS_FIXTURE_DEF);
		userData.put("type", "bossbody");
		mMainBody.setUserData(userData);
		
		mBodySprite.setUserData(mMainBody);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBodySprite, mMainBody));

		getLastChild().attachChild(mBodySprite);
		mZombies.add(mBodySprite);
		
		
		mHeadSprite = new Sprite(startX, startY, ResourcesManager.getInstance().mZombieHeadRegion, vbom);
		mHeadBody = PhysicsFactory.createCircleBody(mPhysicsWorld, mHeadSprite, BodyDef.BodyType.DynamicBody, BOSS_FIXTURE_DEF);
		
		// keeps the head floating against gravity while the boss is alive
		mHeadSprite.registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void reset(){}

			@Override
			public void onUpdate(final float pSecondsElapsed)
			{
				// The upward force is 1.3 times the head's weight, so the head pulls upward on its
				// joint instead of sagging.
				if(!isdead){
					mHeadBody.applyForce(0, - mPhysicsWorld.getGravity().y *mHeadBody.getMass()*1.3f, mHeadBody.getWorldCenter().x , mHeadBody.getWorldCenter().y, true);
				}
			}
		});
		

		userData = new HashMap<String, String>();
		userData.put("type", "bosshead");
		mHeadBody.setUserData(userData);
		mHeadSprite.setUserData(mHeadBody);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mHeadSprite, mHeadBody, true,true));
		getLastChild().attachChild(mHeadSprite);
		mZombies.add(mHeadSprite);
		
		// The rectangle covers 70% of the head, is centred in head-local coordinates and stays
		// hidden.
		mHeadRectangle = new Rectangle(mHeadSprite.getWidth()*0.5f,mHeadSprite.getHeight()*0.5f,mHeadSprite.getWidth()*0.7f,mHeadSprite.getHeight()*0.7f,vbom);
		mHeadSprite.attachChild(mHeadRectangle);
		mHeadRectangle.setVisible(false);
		
		mArmLeftSprite = new Sprite(0, 0, ResourcesManager.getInstance().mZombieLeftArmRegion, vbom);
		// The arms sit at the body's left and right edges. The legs sit at a quarter of the body's
		// width either side of centre, below 30% of its height.
		mArmLeftSprite.setPosition(mBodySprite.getX()-mBodySprite.getWidth()*0.5f,mBodySprite.getY());
		mArmLeftBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mArmLeftSprite, BodyDef.BodyType.DynamicBody, BOSS_FIXTURE_DEF);

		userData = new HashMap<String, String>();
		userData.put("type", "bossarmleft");
		mArmLeftBody.setUserData(userData);
		mArmLeftSprite.setUserData(mArmLeftBody);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mArmLeftSprite, mArmLeftBody));
		getLastChild().attachChild(mArmLeftSprite);
		mZombies.add(mArmLeftSprite);
		
		mArmRightSprite = new Sprite(0, 0, ResourcesManager.getInstance().mZombieRightArmRegion, vbom);
		mArmRightSprite.setPosition(mBodySprite.getX()+mBodySprite.getWidth()*0.5f,mBodySprite.getY());
		mArmRightBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mArmRightSprite, BodyDef.BodyType.DynamicBody, BOSS_FIXTURE_DEF);

		userData = new HashMap<String, String>();
		userData.put("type", "bossarmright");
		mArmRightBody.setUserData(userData);
		mArmRightSprite.setUserData(mArmRightBody);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mArmRightSprite, mArmRightBody));
		getLastChild().attachChild(mArmRightSprite);
		mZombies.add(mArmRightSprite);
		
		mLegLeftSprite = new Sprite(0, 0, ResourcesManager.getInstance().mZombieLeftLegRegion, vbom);
		mLegLeftSprite.setPosition(mBodySprite.getX()-mBodySprite.getWidth()*0.25f,mBodySprite.getY()-mBodySprite.getHeight()*0.3f-mLegLeftSprite.getHeight()*0.5f);
		mLegLeftBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mLegLeftSprite, BodyDef.BodyType.DynamicBody, BOSSLEG_FIXTURE_DEF);

		userData = new HashMap<String, String>();
		userData.put("type", "bosslegleft");
		mLegLeftBody.setUserData(userData);
		mLegLeftSprite.setUserData(mLegLeftBody);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mLegLeftSprite, mLegLeftBody));
		getFirstChild().attachChild(mLegLeftSprite);
		mZombies.add(mLegLeftSprite);
		
		mLegRightSprite = new Sprite(0, 0, ResourcesManager.getInstance().mZombieRightLegRegion, vbom);
		mLegRightSprite.setPosition(mBodySprite.getX()+mBodySprite.getWidth()*0.25f,mBodySprite.getY()-mBodySprite.getHeight()*0.3f-mLegRightSprite.getHeight()*0.5f);
		mLegRightBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mLegRightSprite, BodyDef.BodyType.DynamicBody, BOSSLEG_FIXTURE_DEF);

		userData = new HashMap<String, String>();
		userData.put("type", "bosslegright");
		mLegRightBody.setUserData(userData);
		mLegRightSprite.setUserData(mLegRightBody);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mLegRightSprite, mLegRightBody));
		getFirstChild().attachChild(mLegRightSprite);
		mZombies.add(mLegRightSprite);

		// limb joints to the main body
		jd = new RevoluteJointDef();
		// The joint def is reused for every joint. Each initialize call sets the bodies and the
		// anchor, and the limits are set just before it. The arm and leg ranges mirror each other:
		// left arm -85..130 against right arm -130..85.
		jd.enableLimit = true;
		jd.collideConnected = false;
		jd.lowerAngle = -40* MathConstants.DEG_TO_RAD;
		jd.upperAngle = 40* MathConstants.DEG_TO_RAD;
		// The head joint is anchored at the main body's top centre. The arm and leg joints are
		// anchored at the top centre of each limb.
		jd.initialize(mMainBody, mHeadBody, getTopPoint(mBodySprite, mMainBody));
		mJointHeadBody = mPhysicsWorld.createJoint(jd);

		jd.lowerAngle = -85* MathConstants.DEG_TO_RAD;
		jd.upperAngle = 130* MathConstants.DEG_TO_RAD;
		jd.initialize(mMainBody, mArmLeftBody, getTopPoint(mArmLeftSprite, mArmLeftBody));
		mJointArmLBody = mPhysicsWorld.createJoint(jd);
		
		jd.lowerAngle = -130* MathConstants.DEG_TO_RAD;
		jd.upperAngle = 85* MathConstants.DEG_TO_RAD;
		jd.initialize(mMainBody, mArmRightBody, getTopPoint(mArmRightSprite, mArmRightBody));
		mJointArmRBody = mPhysicsWorld.createJoint(jd);
		
		jd.lowerAngle = -25* MathConstants.DEG_TO_RAD;
		jd.upperAngle = 45* MathConstants.DEG_TO_RAD;
		jd.initialize(mMainBody, mLegLeftBody, getTopPoint(mLegLeftSprite, mLegLeftBody));
		mJointLegLBody = mPhysicsWorld.createJoint(jd);
		
		jd.lowerAngle = -45* MathConstants.DEG_TO_RAD;
		jd.upperAngle = 25* MathConstants.DEG_TO_RAD;
		jd.initialize(mMainBody, mLegRightBody, getTopPoint(mLegRightSprite, mLegRightBody));
		mJointLegRBody = mPhysicsWorld.createJoint(jd);

	}

	
	/**
	 * Builds the same rigid zero-range joint and keeps it in mJointDart, which init resets to
	 * null.
	 */
	public void joinDartBodies(Body chainLinkBody1,Body chainLinkBody2){
		final RevoluteJointDef chainLinkDef = new RevoluteJointDef();
		chainLinkDef.collideConnected = false;
		chainLinkDef.initialize(chainLinkBody1, chainLinkBody2, chainLinkBody1.getPosition());

		chainLinkDef.enableMotor = false;
		chainLinkDef.motorSpeed = 0;
		chainLinkDef.enableLimit = true;
		chainLinkDef.lowerAngle = MathUtils.degToRad(0);
		chainLinkDef.upperAngle = MathUtils.degToRad(0); 

		mJointDart = mPhysicsWorld.createJoint(chainLinkDef);

	}


	private Joint mJointHeadBody;


	private Joint mJointArmLBody;


	private Joint mJointArmRBody;

	private Joint mJointLegLBody;

	private Joint mJointLegRBody;

	private Joint mJointDart;



	/**
	 * Builds a pool of exactly ten arrows, parked at x -1000, -1100 and so on down to -1900, with
	 * y -2000. They ignore updates until fired, and shootArrow cycles through them by arrowindex.
	 */
	private void initArrows()
	{

		for(int i=0;i<10;i++ ){
			

			final Arrow mArrow = new Arrow( -1000-i*100,-2000, ResourcesManager.getInstance().mArrRegion, vbom,this);
			
			mArrows.add(mArrow);
			getFirstChild().attachChild(mArrow);

			mArrow.setZIndex(-1);
			mArrow.setCullingEnabled(true);
			mArrow.setIgnoreUpdate(true);


		}
	}

	private void shootArrow(final float tempr,final float pRotation)
	{
		
		// A rejected cooldown check skips the whole shot, so no arrow is used up.
		if(mCoolDown.checkValidity()){
			
			GameData.getInstance().arrownum--;
			final float x = launchpx + (float)Math.cos(Math.toRadians(pRotation))*tempr;
			final float y = launchpy - (float)Math.sin(Math.toRadians(pRotation))*tempr;

			// A reused arrow first loses any joint left from its last hit. Its type must be set
			// back to dynamic before the velocity, because Box2D ignores velocity on static
			// bodies, and hitGround makes arrows static.
			mArrows.get(arrowindex).resetDead();
			if(mArrows.get(arrowindex).getJoint()!=null){
			  mPhysicsWorld.destroyJoint(mArrows.get(arrowindex).getJoint());
			  mArrows.get(arrowindex).setJoint(null);
			}
			mArrows.get(arrowindex).setIgnoreUpdate(false);
			mArrows.get(arrowindex).getBody().setTransform(launchpx/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, launchpy/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, (float) Math.toRadians(pRotation));
			mArrows.get(arrowindex).getBody().setType(BodyDef.BodyType.DynamicBody);
			// The velocity is 0.2 times the drag vector. A drag of 330 at -45 degrees gives
			// offsets of about (233, 233) and a velocity of about (46.7, 46.7).
			mArrows.get(arrowindex).getBody().setLinearVelocity((x-launchpx)*0.2f, (y-launchpy)*0.2f);

			// When the last arrow leaves, birdGoal.flytoleft runs 1.5 s later through a delay on
			// that arrow.
			if(GameData.getInstance().arrownum==0){
				
				mArrows.get(arrowindex).registerEntityModifier(new DelayModifier(1.5f,new IEntityModifier.IEntityModifierListener() 
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> arg0,
							IEntity arg1) {

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1)
					{
						birdGoal.flytoleft();
					}
				}));
			}
			// After arrow 9, arrowindex wraps to 0, so the 11th shot reuses the first arrow.
			arrowindex++;
			if(arrowindex >9){
				arrowindex = 0;
			}

		}
	}

	
	
	private void initLifes()
	{
		// One lit sprite is created per current life, at x 820, 892, 964 and so on. The dark
		// sprites always number three, are hidden and use the same slots.
		for (int i=0;i<GameData.getInstance().life ;i++) {
			final Sprite star1 = new Sprite(820+i*72, 540, ResourcesManager.getInstance().mLifeRegion, vbom);
			hud.attachChild(star1);
			mLifes.add(star1);
			
		}
		for (int i=0;i<3 ;i++) {
			final Sprite starglow1 = new Sprite(820+i*72, 540, ResourcesManager.getInstance().mLifeDarkRegion, vbom);
			hud.attachChild(starglow1);
			starglow1.setVisible(false);
			mLifeDarks.add(starglow1);
			
			
		}
	}
	
	public void removeLife(Arrow pArrow)
	{
		// The life count is decremented first, so the new count is the index of the slot to
		// darken. Going from 3 to 2 darkens slot 2 at x 964 and pops it to 1.5x and back.
		GameData.getInstance().life--;
		if(GameData.getInstance().life>=0){
			mLifeDarks.get(GameData.getInstance().life).setVisible(true);
			mLifes.get(GameData.getInstance().life).setVisible(false);
			
			mLifeDarks.get(GameData.getInstance().life).registerEntityModifier(new SequenceEntityModifier((new ScaleModifier(0.6f, 1.0f,1.5f,EaseElasticOut.getInstance())),(new ScaleModifier(0.3f,1.5f,1.0f,EaseStrongIn.getInstance()))));
		}
		// At zero lives the bird is sent off. Clearing the arrow's modifiers also cancels any
		// last-arrow delay still pending on that arrow.
		if(GameData.getInstance().life<=0){
			birdGoal.flytoleft();
			
			pArrow.clearEntityModifiers();
			
		}
	}



}
