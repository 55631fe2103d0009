package com.zombieapple.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talrotor.base.BaseScene;
import com.talrotor.base.CoolDown;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

/**
 * Starts GameActivity the way the device does and plays it through touches on its view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void startGame() throws Exception {
		// The game's singletons outlive one test's app: let them read this test's storage again.
		GameData.gamePreferences = null;
		set(CoolDown.sharedCoolDown(), "mUsed", false);
		start();
	}

	private void start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// The sound manager is made once per test run: give it this start's stored switches
		// before the splash ends and starts the music.
		GameData.getInstance().init(activity);
		SFXManager.getInstance().mMusicMuted = !GameData.getInstance().getmMusicSwitch();
		SFXManager.getInstance().mSoundsMuted = !GameData.getInstance().getmSoundSwitch();
		idle(1.5f);
	}

	/** Leaves the game and starts it again, as a player would the next day. */
	protected void restart() {
		controller.pause().stop().destroy();
		GameData.gamePreferences = null;
		start();
	}

	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("GAMEAPPLE", Context.MODE_PRIVATE);
	}

	protected static void idle(float pSeconds) {
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** A touch at HUD coordinates (1000 x 600, y up), sent to the game's view in its pixels. */
	protected void touch(int pAction, float pX, float pY) {
		final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final float w = view.getWidth() > 0 ? view.getWidth() : 1000;
		final float h = view.getHeight() > 0 ? view.getHeight() : 600;
		final MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, pX / 1000f * w, (1 - pY / 600f) * h, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle(0.05f);
	}

	/** A touch at scene coordinates, through the camera's centre and zoom. */
	protected void touchScene(int pAction, float pX, float pY) {
		final ShakeCamera camera = ResourcesManager.getInstance().camera;
		touch(pAction, 500 + (pX - camera.getCenterX()) * camera.getZoomFactor(), 300 + (pY - camera.getCenterY()) * camera.getZoomFactor());
	}

	/** Presses and releases the middle of an entity on the HUD or in a menu at zoom 1. */
	protected void tap(IEntity pEntity) {
		final float[] c = pEntity.convertLocalCoordinatesToSceneCoordinates(pEntity.getWidth() * 0.5f, pEntity.getHeight() * 0.5f);
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		touch(MotionEvent.ACTION_UP, c[0], c[1]);
	}

	protected static Music music() throws Exception {
		return (Music) get(SFXManager.class, null, "mMusic");
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object pTarget, String pName) throws Exception {
		return (T) get(pTarget.getClass(), pTarget, pName);
	}

	private static Object get(Class<?> pClass, Object pTarget, String pName) throws Exception {
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			try {
				final Field f = c.getDeclaredField(pName);
				f.setAccessible(true);
				return f.get(pTarget);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(pName);
	}

	protected static void set(Object pTarget, String pName, Object pValue) throws Exception {
		final Field f = pTarget.getClass().getDeclaredField(pName);
		f.setAccessible(true);
		f.set(pTarget, pValue);
	}
}
