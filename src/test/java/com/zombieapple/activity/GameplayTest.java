/*
 * Plays level scenes through real touches and checks the rules a player meets: a drag aims the bow
 * and a release fires, shots are half a second apart, and arrows hit the bird, zombie, tree and
 * ground. The tests also cover lives and arrows running out, the end-of-round board, the back-key
 * pause and the sprite pool. Each test reaches a level with game(). Every shot is a drag offset
 * from a fixed press point at (300, 400) in scene units, and the constants hold the offset for
 * each level-1 target.
 */
package com.zombieapple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talrotor.base.GameData;
import com.talrotor.base.Stats;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.tiledmap.Arrow;
import com.talrotor.tiledmap.SpritePool;

import java.util.ArrayList;
import java.util.Map;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/**
 * Level 1 (scene units): bow at (120, 180), zombie at x 480 on the ground (top y 60), tree body
 * 790..850 x 70..330, bird at (820, 370). Pulls are drags from the press point.
 */
public class GameplayTest extends GameTestBase {

	/**
	 * Each target is a drag offset added to the press point (300, 400).
	 */
	private static final float[] BIRD = {-277, -115};
	private static final float[] ZOMBIE = {-224, -20};
	private static final float[] TREE = {-130, -89};
	private static final float[] GROUND = {-90, 0};

	/**
	 * Taps Play on the menu and returns the game scene that replaces it.
	 */
	private GameScene game() throws Exception {
		tap(((MainMenuScene) scene()).playbutton);
		return (GameScene) scene();
	}

	private void drag(float[] pPull) {
		// touchScene converts through the camera, so these stay scene points even when the level
		// pans or zooms.
		touchScene(MotionEvent.ACTION_DOWN, 300, 400);
		touchScene(MotionEvent.ACTION_MOVE, 300 + pPull[0], 400 + pPull[1]);
	}

	private void shoot(float[] pPull) {
		drag(pPull);
		// The release at the same offset as the move fires the arrow.
		touchScene(MotionEvent.ACTION_UP, 300 + pPull[0], 400 + pPull[1]);
	}

	private Arrow arrow(int pIndex) throws Exception {
		// Reads the scene's private arrow list; the tests take index 0 as the first shot.
		return this.<ArrayList<Arrow>>get(scene(), "mArrows").get(pIndex);
	}

	private boolean boardShows(String pButton) throws Exception {
		final Sprite board = get(scene(), "boardMenu");
		final Sprite button = get(scene(), pButton);
		// Checks position as well as visibility; x 500 is the centre of the 1000-wide HUD.
		return board.isVisible() && board.getX() == 500 && button.isVisible();
	}

	/** Plays the level with one life left and loses it on the zombie. */
	private void loseTheLastLife(int pLevel) throws Exception {
		game();
		// The life count is set before the level is rebuilt, so one zombie hit then leaves zero.
		GameData.getInstance().life = 1;
		SceneManager.getInstance().LoadLevel(pLevel);
		shoot(ZOMBIE);
		// Three seconds let the arrow land and the end board appear.
		idle(3f);
	}

	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void aDragTurnsTheBowAndTheReleaseFiresOneArrowPerHalfSecond() throws Exception {
		final GameScene game = game();
		drag(BIRD);
		// The rotation is in degrees: atan2(-115, 277) is about -22.55.
		assertEquals(Math.toDegrees(Math.atan2(-115, 277)), game.mBow.getRotation(), 0.01);
		touchScene(MotionEvent.ACTION_UP, 300 + BIRD[0], 400 + BIRD[1]);
		// Arrows start at 99, so one shot leaves 98.
		assertEquals(98, GameData.getInstance().arrownum);
		final float x = arrow(0).getX();
		idle(0.1f);
		assertTrue(arrow(0).getX() > x);

		// A second shot within half a second is refused: the count stays 98 and the new arrow
		// ignores updates.
		shoot(GROUND);
		assertEquals(98, GameData.getInstance().arrownum);
		assertTrue(arrow(1).isIgnoreUpdate());
		// Once the 0.5 s gap has passed, a shot counts again and leaves 97.
		idle(0.5f);
		shoot(GROUND);
		assertEquals(97, GameData.getInstance().arrownum);
	}

	@Test
	public void hittingTheBirdWinsSavesAndUnlocksTheNextLevel() throws Exception {
		final GameScene game = game();
		shoot(BIRD);
		idle(0.6f);
		assertTrue(game.birdGoal.isHited());
		assertFalse(game.birdGoal.isVisible());
		assertEquals(1, arrow(0).getChildCount() - 1);
		idle(2f);
		assertTrue(boardShows("nextMenu"));
		assertFalse(this.<Sprite>get(game, "restartMenu").isVisible());
		// Stats are read back from the file stats_data; level 1 was won with 0 attempts recorded.
		final Map<Integer, Integer> attempts = get(new Stats(activity, "stats_data", "").readObject(activity), "mAttempts");
		assertEquals(0, (int) attempts.get(1));
		// Winning the furthest level raises the current level to 2 and stores best score 1 in
		// shared preferences.
		assertEquals(2, GameData.getInstance().getCurrentLevel());
		assertEquals(1, prefs().getInt("bestscore", 0));
		restart();
		// After a restart the game opens at level 2, so the unlock survives in storage.
		assertEquals(2, (int) get(game(), "mLevel"));
	}

	@Test
	public void theNextLevelIsUnlockedOnlyFromTheFurthestLevel() throws Exception {
		game();
		// The scene still plays level 1 while GameData says 5, so winning a level behind the
		// furthest leaves 5 instead of raising it to 2.
		GameData.getInstance().setCurrentlevel(5);
		shoot(BIRD);
		idle(3f);
		assertTrue(boardShows("nextMenu"));
		assertEquals(5, GameData.getInstance().getCurrentLevel());
	}

	@Test
	public void statsAreReadBackAfterASaveAndNullWithoutAFile() throws Exception {
		final Stats stats = new Stats(activity, "stats_data", "_chapter2");
		// No file named stats_data_chapter2 exists yet, so the read gives null.
		assertNull(stats.readObject(activity));
		// saveLevel writes the whole object, so a fresh read finds 3 attempts for level 4.
		stats.saveLevel(4, 3, System.currentTimeMillis() - 1000);
		final Map<Integer, Integer> attempts = get(stats.readObject(activity), "mAttempts");
		assertEquals(3, (int) attempts.get(4));
	}

	@Test
	public void hittingTheZombieSticksTheArrowAndCostsALife() throws Exception {
		final GameScene game = game();
		shoot(ZOMBIE);
		idle(0.5f);
		assertTrue(arrow(0).isContacted());
		assertNotNull(arrow(0).getJoint());
		// A zombie hit joins the arrow to it and drops lives from 3 to 2; the third life icon is
		// swapped for its dark one.
		assertEquals(2, GameData.getInstance().life);
		assertTrue(this.<ArrayList<Sprite>>get(game, "mLifeDarks").get(2).isVisible());
		assertFalse(this.<ArrayList<Sprite>>get(game, "mLifes").get(2).isVisible());
		// Losing one life does not end the round, so no restart board appears.
		assertFalse(boardShows("restartMenu"));
	}

	@Test
	public void losingTheLastLifeLetsTheBirdFlyAndShowsRestart() throws Exception {
		loseTheLastLife(1);
		assertEquals(0, GameData.getInstance().life);
		// At zero lives the bird leaves and hides, and restart is offered instead of next.
		assertFalse(((GameScene) scene()).birdGoal.isVisible());
		assertTrue(boardShows("restartMenu"));
		assertFalse(this.<Sprite>get(scene(), "nextMenu").isVisible());
		// bestscore stays 1 because losing unlocks nothing.
		assertEquals(1, prefs().getInt("bestscore", 0));
	}

	@Test
	public void theTreeHoldsTheArrowAndTheGroundStopsIt() throws Exception {
		game();
		shoot(TREE);
		// 1.2 s covers the flight to the tree at x 790.
		idle(1.2f);
		assertTrue(arrow(0).isContacted());
		assertNotNull(arrow(0).getJoint());

		idle(0.5f);
		shoot(GROUND);
		idle(0.8f);
		assertTrue(arrow(1).isContacted());
		// A ground hit turns the arrow's body static, so its x holds over the next half second.
		assertEquals(BodyDef.BodyType.StaticBody, arrow(1).getBody().getType());
		final float x = arrow(1).getX();
		idle(0.5f);
		assertEquals(x, arrow(1).getX(), 0.01f);
		// Neither the tree nor the ground costs a life, so 3 remain.
		assertEquals(3, GameData.getInstance().life);
	}

	@Test
	public void theLastArrowLetsTheBirdFlyOff() throws Exception {
		final GameScene game = game();
		// With one arrow left, this shot uses it. At 1.4 s the bird is still at x 820, and by 4.2
		// s it has gone and the restart board shows.
		GameData.getInstance().arrownum = 1;
		shoot(GROUND);
		idle(1.4f);
		assertEquals(game.birdGoal.getX(), 820, 1);
		idle(2.8f);
		assertFalse(game.birdGoal.isVisible());
		assertTrue(boardShows("restartMenu"));
	}

	@Test
	public void nextLoadsTheFollowingLevelAndStaysOnTheLast() throws Exception {
		game();
		shoot(BIRD);
		idle(3f);
		tap(get(scene(), "nextMenu"));
		assertEquals(2, (int) get(scene(), "mLevel"));

		// Level 30 needs its own pull to reach its bird.
		SceneManager.getInstance().LoadLevel(30);
		shoot(new float[] {-245.5f, -191.8f});
		idle(3f);
		final GameScene last = (GameScene) scene();
		tap(get(last, "nextMenu"));
		// Next on the last level builds a new scene object, but the level stays at 30.
		assertTrue(scene() != last);
		assertEquals(30, (int) get(scene(), "mLevel"));
	}

	@Test
	public void restartGoesBackToLevelOneWithFullLivesAndArrows() throws Exception {
		loseTheLastLife(3);
		tap(get(scene(), "restartMenu"));
		assertEquals(1, (int) get(scene(), "mLevel"));
		// Restart resets lives to 3 and arrows to 99 as well as the level.
		assertEquals(3, GameData.getInstance().life);
		assertEquals(99, GameData.getInstance().arrownum);
	}

	@Test
	public void theBackKeyPausesTheWorldAndResumesIt() throws Exception {
		final GameScene game = game();
		shoot(BIRD);
		back();
		// Back during the flight opens the board and freezes the arrow: its x holds within 0.001
		// over half a second.
		assertTrue(boardShows("restartMenu"));
		final float x = arrow(0).getX();
		idle(0.5f);
		assertEquals(x, arrow(0).getX(), 0.001f);
		// A second back hides the board, and the arrow moves on.
		back();
		assertFalse(this.<Sprite>get(game, "boardMenu").isVisible());
		idle(0.1f);
		assertTrue(arrow(0).getX() > x);
	}

	@Test
	public void exitReturnsToTheMenuAtLevelOne() throws Exception {
		game();
		SceneManager.getInstance().LoadLevel(4);
		back();
		tap(get(scene(), "exitMenu"));
		assertTrue(scene() instanceof MainMenuScene);
		// Exit resets the current level to 1 and the camera centre to x 500.
		assertEquals(1, GameData.getInstance().getCurrentLevel());
		assertEquals(500, ResourcesManager.getInstance().camera.getCenterX(), 0.01f);
	}

	@Test
	public void aPooledSpriteIsAttachedOnceAndShownAgainWhereAsked() throws Exception {
		final GameScene game = game();
		final SpritePool pool = new SpritePool(ResourcesManager.getInstance().mFeatherRegion, activity, game);
		final Sprite sprite = pool.ObtainSprite(10, 20);
		final int children = game.getChildCount();
		assertSame(game, sprite.getParent());
		// A recycled sprite is hidden, then handed out again at the new spot without a second
		// attach, so the child count does not change.
		pool.recyclePoolItem(sprite);
		assertFalse(sprite.isVisible());
		assertSame(sprite, pool.ObtainSprite(30, 40));
		assertTrue(sprite.isVisible() && !sprite.isIgnoreUpdate());
		assertEquals(30, sprite.getX(), 0);
		assertEquals(40, sprite.getY(), 0);
		assertEquals(children, game.getChildCount());
	}
}
