// Stand-in for AndEngine's Engine: runs updates and touch dispatch when called; no GL thread, no rendering.
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
		this.mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		if (this.mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, call getAudioOptions().setNeedsMusic(true) on the EngineOptions.");
		}
		return this.mMusicManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	/**
	 * Runs only when a caller invokes it; AndEngine's Engine is driven by its own update thread.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		// Handlers may (un)register handlers or clear them all while running: iterate a copy and skip removed ones.
		for (final IUpdateHandler handler : new ArrayList<>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = this.mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/** Maps a view pixel (y down) to the HUD's fixed camera-size space and then to the scene through the camera's centre and zoom. */
	public boolean onTouch(final float pViewX, final float pViewY, final int pViewWidth, final int pViewHeight, final int pAction) {
		// Takes view coordinates and an action code directly; AndEngine's Engine gets Android
		// touch events through its touch controller.
		final float fx = pViewX / pViewWidth, fy = 1 - pViewY / pViewHeight;
		final float zoom = this.mCamera instanceof ZoomCamera z ? z.getZoomFactor() : 1;
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(TouchEvent.obtain(fx * this.mCamera.getWidth() * zoom, fy * this.mCamera.getHeight() * zoom, pAction))) {
			return true;
		}
		if (this.mScene == null) {
			return false;
		}
		final float sceneX = this.mCamera.getCenterX() + (fx - 0.5f) * this.mCamera.getWidth();
		final float sceneY = this.mCamera.getCenterY() + (fy - 0.5f) * this.mCamera.getHeight();
		return this.mScene.onSceneTouchEvent(TouchEvent.obtain(sceneX, sceneY, pAction));
	}
}
