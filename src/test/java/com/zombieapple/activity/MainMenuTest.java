/*
 * Drives the main menu by tapping its buttons and sending the back key. The tests check what each
 * action does to sound and the stored switches, the share intent, the game start with its ads, and
 * the exit board.
 */
package com.zombieapple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.adnetwork.AdNetwork;
import com.talrotor.base.GameData;
import com.talrotor.manager.SFXManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.tiledmap.ADboard;

import org.junit.Test;

public class MainMenuTest extends GameTestBase {

	private MainMenuScene menu() {
		return (MainMenuScene) scene();
	}

	@Test
	public void theSoundButtonSwitchesSoundAndMusicTogether() throws Exception {
		tap(menu().soundMenu);
		assertEquals(1, menu().soundMenu.getCurrentTileIndex());
		assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
		assertFalse(music().isPlaying());
		// Defaults of true mean a missing key fails, so both switches must be stored as false.
		assertFalse(prefs().getBoolean("soundswitch", true) || prefs().getBoolean("musicswitch", true));

		tap(menu().soundMenu);
		assertEquals(0, menu().soundMenu.getCurrentTileIndex());
		assertFalse(SFXManager.isSoundMuted() || SFXManager.isMusicMuted());
		assertTrue(music().isPlaying());
		// Here the defaults are false, so both keys must be stored as true.
		assertTrue(prefs().getBoolean("soundswitch", false) && prefs().getBoolean("musicswitch", false));
	}

	@Test
	public void shareSendsTheBestLevelAndThePackage() {
		// Set directly so the shared text can be checked for it.
		GameData.getInstance().bestscore = 4;
		tap(menu().sharebutton);
		// Robolectric records the chooser intent instead of starting it.
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		final String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("My best level is 4"));
		assertTrue(text.contains(activity.getPackageName()));
	}

	@Test
	public void playStartsLevelOneBehindAnInterstitial() throws Exception {
		// The banner is switched on first, so the test can see Play switch it off.
		activity.showBannerAds();
		idle(0.1f);
		tap(menu().playbutton);
		assertTrue(scene() instanceof GameScene);
		assertEquals(1, (int) get(scene(), "mLevel"));
		// Play also selects chapter 1, level 1.
		assertEquals(1, GameData.getInstance().SelectedChapter);
		assertEquals(1, GameData.getInstance().SelectedLevel);
		final AdNetwork ads = get(activity, "mAds");
		assertTrue(ads.isInterstitialLoaded());
		assertFalse(ads.isBannerShown());
	}

	@Test
	public void exitShowsTheBoardAndItsExitLeavesTheGame() throws Exception {
		final ADboard board = get(menu(), "mADboard");
		tap(menu().exitbutton);
		idle(0.5f);
		// After 0.5 s the 0.3 s slide has finished, with the board's y at 64, half its height.
		assertEquals(64, board.getY(), 0.5f);
		// Child 0 is EXIT, the first button init attaches.
		tap(board.getChildByIndex(0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backShowsTheBoardAndItsNoHidesIt() throws Exception {
		final ADboard board = get(menu(), "mADboard");
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.5f);
		assertEquals(64, board.getY(), 0.5f);
		// Child 1 is NO. It slides the board back to y -64, and the activity does not finish.
		tap(board.getChildByIndex(1));
		idle(0.5f);
		assertEquals(-64, board.getY(), 0.5f);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aStoredSoundSwitchKeepsTheMenuMuted() throws Exception {
		// Both switches are stored off before the restart, so the new menu shows tile 1 and its
		// music is not playing.
		prefs().edit().putBoolean("soundswitch", false).putBoolean("musicswitch", false).commit();
		restart();
		assertEquals(1, menu().soundMenu.getCurrentTileIndex());
		assertFalse(music().isPlaying());
	}
}
