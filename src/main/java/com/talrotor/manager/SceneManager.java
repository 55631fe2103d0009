/*
 * Holds the one scene manager and the scene it last set, and swaps between menu and game scenes.
 * Each switch disposes the current scene, unloads and loads textures as the move needs, then sets
 * a new scene through setScene, which records it and hands it to the engine. All three switches
 * read currentScene, so setScene must have run once before any of them.
 */
package com.talrotor.manager;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;

import org.andengine.engine.Engine;

/**
 * Keeps the scene showing and swaps the menu and game scenes with their textures.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public enum SceneType {
		SCENE_MENU
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void setScene(BaseScene pScene) {
		currentScene = pScene;
		ResourcesManager.getInstance().engine.setScene(pScene);
	}

	public void loadGameScene(final Engine pEngine) {
		// Read before the scene is disposed. Only a switch away from the menu unloads menu
		// textures, so a game-to-game switch leaves loaded textures as they are.
		final boolean fromMenu = currentScene.getSceneType() == SceneType.SCENE_MENU;
		currentScene.disposeScene();
		if (fromMenu) {
			ResourcesManager.getInstance().unloadMenuTextures();
		}
		ResourcesManager.getInstance().loadGameResources();
		setScene(new GameScene());
	}

	public void createMenuFromGameScene(final Engine pEngine) {
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(new MainMenuScene());
	}

	/**
	 * Sets the level in GameData first, then replaces the scene without loading or unloading any
	 * textures, so game resources must already be loaded.
	 */
	public void LoadLevel(int level) {
		GameData.getInstance().setCurrentlevel(level);
		currentScene.disposeScene();
		setScene(new GameScene());
	}
}
