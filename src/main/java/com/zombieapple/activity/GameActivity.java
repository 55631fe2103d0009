/*
 * Sets up the engine with a fixed landscape ratio policy and the game's camera, and loads only the
 * splash resources at start. A one-second timer then loads the menu and game resources, shows the
 * main menu and frees the splash. After that the activity routes the back key to the current
 * scene, pauses and resumes music along with the game, and posts ad requests to the UI thread. The
 * public data handler lets a message on the main looper trigger a save of the best level.
 */
package com.zombieapple.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.adnetwork.AdNetwork;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.scene.MainMenuScene;

import java.io.IOException;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: shows the splash, then the main menu, and hands the back key and the ads on.
 */
public class GameActivity extends BaseGameActivity {

	public static final boolean DEBUG = false;

	/**
	 * Created in onCreateEngineOptions and handed to ResourcesManager in onCreateResources, so
	 * that order of callbacks is required.
	 */
	private ShakeCamera camera;
	/**
	 * Only touched inside the runOnUiThread blocks below.
	 */
	private final AdNetwork mAds = new AdNetwork();

	/**
	 * Message 1, sent when a round is won, saves the best level.
	 */
	public final Handler data = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Any other what value is ignored.
			if (msg.what == 1) {
				savePreferences();
			}
		}
	};

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), camera);
		// Enables the engine's music and sound support, which the menu music depends on.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// Must run before any ResourcesManager load, since it gives the manager the engine,
		// activity, camera, context and buffer manager it works with.
		ResourcesManager.prepareManager(mEngine, this, camera, getApplicationContext(), getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadSplashScreen();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		Scene splashScene = new Scene();
		splashScene.attachChild(new Sprite(500, 300, ResourcesManager.getInstance().splash_region, getVertexBufferObjectManager()));
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// The splash stays for a second, then the menu replaces it.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removes the handler from the engine's update list once it has fired.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadMenuResources();
				// The menu's bird comes from the game's graphics.
				ResourcesManager.getInstance().loadGameResources();
				// The menu is set before the splash textures are unloaded, so the splash is off
				// screen before its textures go.
				SceneManager.getInstance().setScene(new MainMenuScene());
				ResourcesManager.getInstance().unloadSplashScreen();
				// Music starts only when the stored switch allows it; a stored off switch keeps
				// the menu silent.
				if (GameData.getInstance().getmMusicSwitch()) {
					SFXManager.playMusic();
				}
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// During the splash no scene has gone through SceneManager.setScene, so currentScene is
		// null and the key falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && SceneManager.getInstance().getCurrentScene() != null) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true stops the activity's own back handling, so the scene alone decides
			// what back does.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPauseGame() {
		// The superclass runs first, so the engine pauses before the music does.
		super.onPauseGame();
		SFXManager.pauseMusic();
	}

	@Override
	public void onResumeGame() {
		// The engine resumes before the music restarts.
		super.onResumeGame();
		SFXManager.resumeMusic();
	}

	public void savePreferences() {
		GameData.getInstance().saveBestScore();
	}

	public void loadInterstitialAds() {
		// Posted to the UI thread so callers on another thread, such as the engine's, can use it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAds.loadInterstitial();
			}
		});
	}

	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAds.showInterstitial();
			}
		});
	}

	/**
	 * The banner calls only flip the shown flag on the ad object.
	 */
	public void showBannerAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAds.setBannerShown(true);
			}
		});
	}

	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAds.setBannerShown(false);
			}
		});
	}
}
