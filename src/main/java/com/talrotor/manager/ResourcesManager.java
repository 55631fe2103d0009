/*
 * Holds, as one eagerly created instance, the engine objects plus the texture regions and font the
 * scenes use. prepareManager must run first to store the engine, activity, camera, context and
 * vertex buffer manager, because every loader reads the activity's texture and font managers. Menu
 * and game assets load in separate groups: each loader sets the shared asset base path, creates
 * regions on atlases, then builds and loads them. The matching unload methods release those
 * atlases while the region fields stay set. BaseScene copies engine, activity, vbom and camera
 * from here in its constructor.
 */
package com.talrotor.manager;

import android.content.Context;

import com.zombieapple.activity.GameActivity;
import com.zombieapple.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	
	/**
	 * A fixed 1000x600 size, which nothing inside this class reads.
	 */
	public static final int CAMERA_WIDTH = 1000;
	public static final int CAMERA_HEIGHT = 600;
	
	/**
	 * Created when the class loads, so getInstance needs no locking and returns this same object
	 * each time.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	
	/**
	 * Filled by prepareManager and null until it runs.
	 */
	public GameActivity activity;
	public Engine engine;
	public ShakeCamera camera;
	public Context context;
	public VertexBufferObjectManager vbom;

	private BitmapTextureAtlas splashTextureAtlas;
	private BuildableBitmapTextureAtlas menuTextureAtlas;

	private BuildableBitmapTextureAtlas menuOtherAtlas;
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas GameBackground2TextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
	public BuildableBitmapTextureAtlas GuyTextureAtlas;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BuildableBitmapTextureAtlas CloudTextureAtlas;
	/**
	 * A plain atlas with a repeating wrap mode for the ground image, which is placed by hand
	 * instead of by a builder.
	 */
	private BitmapTextureAtlas texturedMeshT;

/*****************************************/
	/*Loading Screen*/
	public ITextureRegion splash_region;

/*****************************************/
	//Game Menu
	public ITextureRegion menu_background_region;
	public ITextureRegion mLogoRegion;
	public ITextureRegion mPlayButtonRegion;
	public ITiledTextureRegion soundMenuRegion;
	public ITextureRegion mExitButtonRegion;
	public ITextureRegion mShareButtonRegion;
	
	public ITextureRegion mLevelSelectBackgroundRegion;// 选关背景图
	public ITextureRegion mLevelSelectBackButtonRegion;
	public ITextureRegion mLevelSelectStarDarkRegion;
	public ITextureRegion mLevelSelectStarGlowRegion;
	public ITextureRegion mLevelSelectLockRegion;
	
	public ITextureRegion mWorldboxRegion;
	public ITextureRegion mLevelboxRegion;
	
	/*****************************************/
	// Game Basic
	
	public ITextureRegion mGameBackgroundRegion;
	public ITextureRegion mBoardMenu;
	public ITextureRegion mExitMenu,mRestartMenu,mNextMenu;
	public ITextureRegion mLifeRegion;
	public ITextureRegion mLifeDarkRegion;
	public ITextureRegion mParticleFireRegion,mParticleStarRegion;
	public ITextureRegion mMenuTimeRegion,mMenuRecordRegion;
	
	// Game Enemy
	public ITextureRegion mBoxRegion;
	public ITextureRegion mTreeRegion;
	public ITiledTextureRegion mBirdRegion;
	public ITextureRegion mFeatherRegion;
	public ITextureRegion mPassRegion;
	public ITextureRegion mFailedRegion;
	// Game Guy
	public ITextureRegion mBoyRegion;
	public ITextureRegion mBowRegion;
	public ITextureRegion mArmleftRegion;
	public ITextureRegion mArrRegion;
	public ITextureRegion mArrlaunchRegion;
	public ITiledTextureRegion mArmRegion;
	public ITiledTextureRegion mEyeRegion;
	// Ground
	public ITextureRegion mWall1Region;
	public ITextureRegion mMoonRegion;
	// Cloud
	public ITextureRegion mCloudbig1Region,mCloudbig2Region,mCloudsmall1Region,mCloudsmall2Region,mCloudsmall3Region,
	mHandRegion,mZombieHeadRegion,mZombieBodyRegion,mZombieLeftArmRegion,mZombieRightArmRegion,mZombieLeftLegRegion,mZombieRightLegRegion,
	mParticleMudRegion;
	/*****************************************/
	private void loadMenuGraphics() {
		// The base path is static state shared by all region creation, so each loader sets its own
		// path before naming any asset.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// The background gets a 1024x1024 atlas to itself, and the logo and buttons share a second
		// one.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
		this.mPlayButtonRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas,activity,"play.png");
		// Splits the image into 2 columns by 1 row, giving two tiles.
		this.soundMenuRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas,activity,"menu_sound.png",2,1);
		this.mExitButtonRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas,activity,"exit.png");
		this.mShareButtonRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");
		
		try {
			// Regions get their positions only when build packs the atlas, so build must come
			// before load; the builder's last argument, the source padding, is 1 here. If any
			// build throws, the error is only logged and the rest of the block, including every
			// later load, is skipped.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuTextureAtlas.load();
			this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuOtherAtlas.load();
		}catch (ITextureAtlasBuilder.TextureAtlasBuilderException e){
			Debug.e(e);
		}
	}
	
	private void loadMenuAudio(){
		
	}
	private void loadMenuFonts(){
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 48-pixel anti-aliased font on its own 1024x1024 texture, read from font/font.ttf.
		font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 48, true, -1);
		// Glyphs for these digits, signs and capital letters are prepared before the font is
		// loaded.
		font.prepareLetters("+1234567890:!ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray());
		font.load();
	}
	 /** Game Font载入 **/
    public Font font;
	/**************************************************************/
	private void loadNewGameGraphics(){
		// Follows the same pattern as the menu loader: set gfx/ as the base path, create regions
		// on six buildable atlases, then build and load them together.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.GameBackgroundTextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,
													TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The moon sits alone on one atlas and the sky alone on another, and both are built with
		// no padding.
		this.mMoonRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "moon.png");
		
		this.GameBackground2TextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mGameBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackground2TextureAtlas,activity,"sky.png");
		
		this.EnemyTextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTreeRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "tree.png");
		// A grid of 3 columns by 2 rows, giving six frames.
		this.mBirdRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "bird.png",3,2);
		this.mFeatherRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "particle_feather.png");
		this.mPassRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "pass.png");
		this.mFailedRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "failed.png");
		this.mBoxRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "basket.png");
		
		this.GameMenuTextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The menu board, its buttons, the life icons, the star particle, and the time and record
		// icons share this one atlas.
		this.mBoardMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas,activity,"menuboard.png");
		this.mExitMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas,activity,"menu_exit.png");
		this.mRestartMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas,activity,"menu_reset.png");
		this.mNextMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas,activity,"menu_next.png");
		this.mLifeRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "life.png");
		this.mLifeDarkRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "lifedark.png");
		this.mParticleStarRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "particle_star.png");
		this.mMenuTimeRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menutime.png");
		this.mMenuRecordRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menurecord.png");
		
		this.GuyTextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024,1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The boy, bow, arrow and arm parts share this atlas with the separate zombie body parts.
		this.mBoyRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas,activity,"boy.png");
		this.mBowRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas,activity,"bow.png");
		this.mArmleftRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas,activity,"armleft.png");
		this.mArrRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas,activity,"arr.png");
		// Three frames in one row.
		this.mArmRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtlas,activity,"arm.png",3,1);
		this.mArrlaunchRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas,activity,"launch.png");
		// A grid of 5 columns by 2 rows, giving ten frames.
		this.mEyeRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtlas,activity,"eye.png",5,2);
		this.mZombieHeadRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "head.png");
		this.mZombieBodyRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "body.png");
		this.mZombieLeftArmRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "leftarm.png");
		this.mZombieRightArmRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "rightarm.png");
		this.mZombieLeftLegRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "leftleg.png");
		this.mZombieRightLegRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "rightleg.png");
		
		this.CloudTextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Clouds share this atlas with the hand, mud and fire particles.
		this.mCloudbig1Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtlas, activity, "cloudbig1.png");
		this.mCloudbig2Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtlas, activity, "cloudbig2.png");
		this.mCloudsmall1Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtlas, activity, "cloudsmall1.png");
		this.mCloudsmall2Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtlas, activity, "cloudsmall2.png");
		this.mCloudsmall3Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtlas, activity, "cloudsmall3.png");
		this.mHandRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtlas, activity, "hand.png");
		this.mParticleMudRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtlas, activity, "particle_mud.png");
		this.mParticleFireRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtlas, activity, "particle_fire.png");
		
		
		// A 128x128 atlas with the ground image fixed at 0,0. It is loaded at once, outside the
		// try, so it is ready even if a later build fails.
		texturedMeshT=new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, 
											TextureOptions.REPEATING_BILINEAR);
		this.mWall1Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturedMeshT,activity,"ground.png",0,0);
		texturedMeshT.load();
		try{
			// The two background atlases use padding 0 and the other four use 1. All six are built
			// before any is loaded, so one failed build leaves none of the six loaded.
			this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.GameBackground2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GuyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.CloudTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameBackgroundTextureAtlas.load();
			this.GameBackground2TextureAtlas.load();
			this.EnemyTextureAtlas.load();
			this.GameMenuTextureAtlas.load();
			this.GuyTextureAtlas.load();
			this.CloudTextureAtlas.load();
		}catch (ITextureAtlasBuilder.TextureAtlasBuilderException e){
			Debug.e(e);
		}
		
	}
	
	private void loadGameFonts(){
		
	}
	/*****************************************/
	
	public void loadSplashScreen(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A small 256x256 atlas with plain bilinear filtering and a fixed region position, so no
		// build step is needed.
		splashTextureAtlas=new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}
	public void unloadSplashScreen(){
		// Needs loadSplashScreen to have run, because the atlas field is null until then;
		// afterwards splash_region is null as well.
		splashTextureAtlas.unload();
		splash_region=null;
	}
	public void loadMenuResources(){
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}
	public void loadGameResources(){
		loadNewGameGraphics();
		loadGameFonts();
	}
	public void unloadGameTextures(){
		// Needs loadGameResources to have run, or these fields are still null; it releases all
		// seven game atlases, including the ground texture.
		this.GameBackgroundTextureAtlas.unload();
		this.EnemyTextureAtlas.unload();
		this.GameMenuTextureAtlas.unload();
		this.GuyTextureAtlas.unload();
		this.GameBackground2TextureAtlas.unload();
		this.CloudTextureAtlas.unload();
		this.texturedMeshT.unload();
		// Region fields keep pointing at the unloaded atlases until loadGameResources creates new
		// ones.
		System.gc();
	}
	
	public void unloadMenuTextures(){
		// Only the background atlas is released, and menuOtherAtlas with the logo and buttons
		// stays loaded.
		menuTextureAtlas.unload();
	}
	public void loadMenuTextures(){
		// Reloads the same atlas object that was built earlier, so regions from loadMenuGraphics
		// can be used again without a rebuild; loadMenuGraphics must have run once.
		menuTextureAtlas.load();
	}
	/**
	 * Must run before any loader and before any BaseScene is constructed, because both read these
	 * fields.
	 */
	public static void prepareManager(Engine engine,GameActivity activity,
										ShakeCamera camera,Context context,VertexBufferObjectManager vbom){
		getInstance().engine=engine;
		getInstance().activity=activity;
		getInstance().camera=camera;
		getInstance().vbom=vbom;
		getInstance().context=context;
	}
	public static ResourcesManager getInstance(){
		return INSTANCE;
	}
}
