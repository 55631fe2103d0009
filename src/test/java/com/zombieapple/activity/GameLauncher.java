package com.zombieapple.activity;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the game under Robolectric (the device), lets a few seconds of game time pass and prints
 * what a player would see. Not part of the test run: mvn -B -q test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void start() {
		final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		final Scene scene = activity.getEngine().getScene();
		System.out.println(activity.getTitle() + " is showing " + scene.getClass().getSimpleName());
		printTexts(scene);
		printTexts(activity.getEngine().getCamera().getHUD());
	}

	private static void printTexts(IEntity pEntity) {
		if (pEntity == null || !pEntity.isVisible()) {
			return;
		}
		if (pEntity instanceof Text) {
			System.out.println("  " + ((Text) pEntity).getText());
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			printTexts(pEntity.getChildByIndex(i));
		}
	}
}
