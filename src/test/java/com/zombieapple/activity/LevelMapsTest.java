/*
 * Builds level maps through the real menu and scene manager and checks what the maps place. Each
 * of the 30 levels gets a bow, ground, tree, zombie body and head, and a bird. A moving box either
 * follows its path or, given none, stays where it was put.
 */
package com.zombieapple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.talrotor.manager.SceneManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.tiledmap.Entities;
import com.talrotor.tiledmap.LinkedSprite;

import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.IEntity;
import org.junit.Test;

public class LevelMapsTest extends GameTestBase {

	@Test
	public void everyLevelBuildsItsBowGroundTreeZombieAndBird() throws Exception {
		tap(((MainMenuScene) scene()).playbutton);
		// Each LoadLevel disposes the previous scene; the short idle lets the engine run on each
		// new scene before the next swap.
		for (int level = 1; level <= 30; level++) {
			SceneManager.getInstance().LoadLevel(level);
			final GameScene game = (GameScene) scene();
			assertEquals(level, (int) get(game, "mLevel"));
			assertNotNull(game.mBow);
			assertNotNull(game.mWallRectangle);
			assertNotNull(game.mTreeRectangle);
			assertNotNull(game.mBodySprite);
			assertNotNull(game.mHeadSprite);
			// The zombie head's body carries a user-data map whose type is bosshead.
			assertEquals("bosshead", ((Map<?, ?>) game.mHeadBody.getUserData()).get("type"));
			assertNotNull(game.birdGoal);
			idle(0.1f);
		}
	}

	@Test
	public void aMovingBoxFollowsItsPath() throws Exception {
		tap(((MainMenuScene) scene()).playbutton);
		SceneManager.getInstance().LoadLevel(2);
		// The map's entities sit in the scene's last child, and the last LinkedSprite found there
		// is taken as the box.
		final IEntity layer = scene().getLastChild();
		LinkedSprite box = null;
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChildByIndex(i) instanceof LinkedSprite) {
				box = (LinkedSprite) layer.getChildByIndex(i);
			}
		}
		idle(1f);
		// On level 2 the box keeps x 640 while y moves, within 10: about 285 after 1 s, 390 after
		// 2 s and 180 after 4 s.
		assertEquals(640, box.getX(), 2);
		assertEquals(285, box.getY(), 10);
		idle(1f);
		assertEquals(390, box.getY(), 10);
		idle(2f);
		assertEquals(180, box.getY(), 10);
	}

	@Test
	public void aMovingBoxWithoutAPathLoadsAndStaysWhereItIsPlaced() throws Exception {
		tap(((MainMenuScene) scene()).playbutton);
		final GameScene game = (GameScene) scene();
		final HashMap<String, String> move = new HashMap<String, String>();
		move.put("move", "1");
		// Adds a box at (600, 200) with move set to 1 but no path; it becomes the layer's last
		// child.
		Entities.addEntity(activity, game, 600, 200, 0, 0, "box", 1000f, 600f, move);
		final IEntity layer = game.getLastChild();
		final LinkedSprite box = (LinkedSprite) layer.getChildByIndex(layer.getChildCount() - 1);
		final float y = box.getY();
		idle(1f);
		assertEquals(y, box.getY(), 2);
	}
}
