/*
 * Checks the menu scene shown once the activity restarts: it becomes the engine's scene and shows
 * the best level from preferences, and music stops on pause and plays again on resume until the
 * sound menu item is tapped.
 */
package com.zombieapple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talrotor.scene.MainMenuScene;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void theMenuFollowsTheSplashWithTheStoredBestLevel() throws Exception {
		// Committed before restart() so the menu built by the restart reads 7.
		prefs().edit().putInt("bestscore", 7).commit();
		restart();
		assertTrue(scene() instanceof MainMenuScene);
		assertSame(scene(), activity.getEngine().getScene());
		assertEquals("You best level is 7", ((Text) get(scene(), "mBestText")).getText().toString());
	}

	@Test
	public void musicPausesWithTheActivityAndResumesUnlessMuted() throws Exception {
		assertTrue(music().isPlaying());
		controller.pause();
		assertFalse(music().isPlaying());
		controller.resume();
		assertTrue(music().isPlaying());

		// After this tap, pause then resume must leave the music stopped.
		tap(((MainMenuScene) scene()).soundMenu);
		controller.pause();
		controller.resume();
		assertFalse(music().isPlaying());
	}
}
