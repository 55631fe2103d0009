/*
 * Builds the main menu: a background, the best-level text, a sound toggle, a share button, a
 * rocking logo, an animated bird, play and exit buttons, and a HUD that holds an ADboard. The
 * button callbacks act on touch release. The exit button and the back key both show the ADboard,
 * and play resets the selection to chapter 1, level 1 before asking SceneManager to load the game
 * scene. The sound toggle drives SFXManager, whose setters also save the switches to GameData, and
 * disposeScene detaches and clears everything the scene registered.
 */
package com.talrotor.scene;

import android.content.Intent;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {
	
	private AnimatedSprite birdAnimatedSprite;

	public Sprite logo, playbutton, exitbutton, sharebutton;
	public AnimatedSprite soundMenu;
	
	private Text mBestText;
	
	private HUD hud;
	private ADboard mADboard;

	@Override
	public void createScene() {
		// Loaded first, because the best score and the music switch are read further down.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		createBackground();

		/**Show your top level**/
		mBestText = new Text(10,570, ResourcesManager.getInstance().font,"0",34, vbom);
		attachChild(mBestText);
		mBestText.setScale(0.6f);
		// An X anchor of 0 makes x=10 the left edge, so longer scores grow to the right.
		mBestText.setAnchorCenterX(0);
		// The 34-glyph capacity given at construction leaves 16 characters for the score after
		// this 18-character prefix.
		mBestText.setText("You best level is "+ String.valueOf(GameData.getInstance().bestscore));
		

		soundMenu = new AnimatedSprite(0, 0,ResourcesManager.getInstance().soundMenuRegion, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{

				if ( pSceneTouchEvent.isActionUp() )
				{
					// Tile 0 shows sound on and tile 1 sound off; a release flips the tile and
					// mutes or unmutes both the effects and the music together.
					if (this.getCurrentTileIndex()==0) 
					{
						this.setCurrentTileIndex(1);
						SFXManager.pauseMusic();
						SFXManager.setSoundMuted(true);
					    SFXManager.setMusicMuted(true);
						
					} 
					else {
						this.setCurrentTileIndex(0);
						SFXManager.setSoundMuted(false);
					    SFXManager.setMusicMuted(false);
						SFXManager.playMusic();
					}
				}


				return true;
			}
		};

		// Positions are centre points, so subtracting half the size puts the sprite flush with the
		// camera's top-right corner.
		soundMenu.setPosition(ResourcesManager.CAMERA_WIDTH-soundMenu.getWidth()*0.5f, ResourcesManager.CAMERA_HEIGHT-soundMenu.getHeight()*0.5f);
		this.registerTouchArea(soundMenu);
		this.attachChild(soundMenu);

		// The starting tile follows only the music switch, even though a tap changes both
		// switches.
		if (!GameData.getInstance().getmMusicSwitch()) 
		{
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		} 
		else
		{
			soundMenu.setCurrentTileIndex(0);
		}
		
		
		//share
		sharebutton = new Sprite(0, 0,ResourcesManager.getInstance().mShareButtonRegion, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{

				if ( pSceneTouchEvent.isActionDown() )
				{
					this.setScale(1.1f);
				}

				if ( pSceneTouchEvent.isActionUp() )
				{
					this.setScale(1f);
					// Builds a plain-text send intent carrying the best level and the app's
					// package name, and shows it through a chooser.
					Intent share = new Intent(android.content.Intent.ACTION_SEND);
					share.setType("text/plain");
					share.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"SHARE FUNNY GAME");
					share.putExtra(android.content.Intent.EXTRA_TEXT,
							"My best level is "+ String.valueOf(GameData.getInstance().bestscore)
							+ " #99 Arrows: Bird# \nComing to challenge me!\nhttps://play.google.com/store/apps/details?id="
							+ resourcesManager.activity.getApplicationContext().getPackageName());

					share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					resourcesManager.activity.startActivity(Intent.createChooser(share,
							resourcesManager.activity.getTitle()+ " SHARE"));
				}


				return true;
			}
		};

		// The centre sits 1.6 sound-button heights below the top edge, just under the sound
		// toggle.
		sharebutton.setPosition(ResourcesManager.CAMERA_WIDTH-sharebutton.getWidth()*0.5f,  ResourcesManager.CAMERA_HEIGHT-soundMenu.getHeight()*1.6f);
		this.registerTouchArea(sharebutton);
		this.attachChild(sharebutton);
		
		
		logo = new Sprite(490,390,
				ResourcesManager.getInstance().mLogoRegion,vbom);

		// Rotates between -2 and 2 degrees, 0.9 s each way, and a count of -1 repeats the loop
		// without end.
		logo.registerEntityModifier(
				new LoopEntityModifier(null, -1, null,
						new SequenceEntityModifier(new RotationModifier(0.9f,-2,2),
								new RotationModifier(0.9f,2,-2))));

		// Z index 9 and the sort after it draw the logo above the children attached earlier; the
		// bird, attached after the sort, is drawn after it.
		logo.setZIndex(9);
		attachChild(logo);

		sortChildren(); 
		birdAnimatedSprite = new AnimatedSprite(730, 410, ResourcesManager.getInstance().mBirdRegion, vbom);
		attachChild(birdAnimatedSprite);	
		// Shows each frame for 100 ms and loops.
		birdAnimatedSprite.animate(100,true);
		
		
		playbutton = new Sprite(650,300,
				ResourcesManager.getInstance().mPlayButtonRegion,vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{


				if ( pSceneTouchEvent.isActionUp() )
				{
					// Play always starts from chapter 1, level 1.
					GameData.getInstance().SelectedChapter=1;
					GameData.getInstance().SelectedLevel=1;
					// Prepares the interstitial ad and hides the banner before the scene switch.
					ResourcesManager.getInstance().activity.loadInterstitialAds();
					ResourcesManager.getInstance().activity.hideBannerAds();
					SceneManager.getInstance().loadGameScene(engine);


				}

				return true;
			}
		};

		this.registerTouchArea(playbutton);
		this.attachChild(playbutton);
		
		
		exitbutton = new Sprite(650,210,
				ResourcesManager.getInstance().mExitButtonRegion,vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{


				if ( pSceneTouchEvent.isActionDown() )
				{
					this.setScale(1.1f);

				}
				if ( pSceneTouchEvent.isActionUp() )
				{


					this.setScale(1f);
					// mADboard is created by createHUD at the end of createScene.
					mADboard.show();
				}

				return true;
			}
		};

		this.registerTouchArea(exitbutton);
		this.attachChild(exitbutton);


		createHUD();
		
	}
	
	private void createHUD() {
		this.hud = new HUD();

		// The board spans the full camera width and is 128 high; a centre at y = -64 places it
		// wholly below the bottom edge of the screen until it is shown.
		mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
		mADboard.setPosition(500, -mADboard.getHeight()*0.5f);
		// The board is initialised with the HUD before being attached, and the HUD is set on the
		// camera so it draws over the scene.
		mADboard.init(hud);
		hud.attachChild(mADboard);

		ResourcesManager.getInstance().camera.setHUD(hud);
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// Returns false so scene-level touches are not consumed; the buttons respond through their
		// registered touch areas.
		return false;
	}

	@Override
	public void onBackKeyPressed() {
		mADboard.show();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

		// Children are detached and modifiers, handlers and touch areas cleared before dispose
		// releases the scene; System.gc only requests a collection.
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();


		dispose();	
		System.gc();

	}
	
	private void createBackground() 
	{
		attachChild(new Sprite(500, 300, resourcesManager.menu_background_region, vbom));
	}
}
