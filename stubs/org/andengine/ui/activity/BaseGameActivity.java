// Stand-in for AndEngine's BaseGameActivity: runs the creation steps in onCreate and ticks the engine from a main-Looper Handler; no GL surface, draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	/**
	 * The engine is stepped on the main thread about every 16 ms with the measured elapsed
	 * seconds, not on AndEngine's separate update thread, so updates and touches here never
	 * overlap.
	 */
	private static final long TICK_MILLIS = 16;

	protected Engine mEngine;
	private boolean mGameCreated, mResumed;
	private long mLastTick;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - BaseGameActivity.this.mLastTick) / 1000f;
			BaseGameActivity.this.mLastTick = now;
			BaseGameActivity.this.mHandler.postDelayed(this, TICK_MILLIS);
			BaseGameActivity.this.mEngine.onUpdate(seconds);
		}
	};

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pEvent) {
				// Not laid out (e.g. under Robolectric without a layout pass): assume 1000x600 pixels.
				final boolean laidOut = this.getWidth() > 0 && this.getHeight() > 0;
				BaseGameActivity.this.mEngine.onTouch(pEvent.getX(), pEvent.getY(), laidOut ? this.getWidth() : 1000, laidOut ? this.getHeight() : 600, pEvent.getActionMasked());
				return true;
			}
		});
		// Resources, scene and population are all created right here inside onCreate, while
		// AndEngine starts them once its GL surface has been created.
		try {
			this.onCreateResources(() -> {
				try {
					this.onCreateScene(pScene -> {
						this.mEngine.setScene(pScene);
						try {
							this.onPopulateScene(pScene, this::onGameCreated);
						} catch (final IOException e) {
							throw this.fail(e);
						}
					});
				} catch (final IOException e) {
					throw this.fail(e);
				}
			});
		} catch (final IOException e) {
			throw this.fail(e);
		}
	}

	private void onGameCreated() {
		this.mGameCreated = true;
		if (this.mResumed) {
			this.onResumeGame();
			this.startTicking();
		}
	}

	private RuntimeException fail(final IOException pException) {
		Debug.e(pException);
		return new IllegalStateException(pException);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mResumed = true;
		if (this.mGameCreated) {
			this.onResumeGame();
			this.startTicking();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mResumed = false;
		this.mHandler.removeCallbacks(this.mTick);
		if (this.mGameCreated) {
			this.onPauseGame();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mHandler.removeCallbacks(this.mTick);
		if (this.mGameCreated) {
			try {
				this.onDestroyResources();
			} catch (final IOException e) {
				Debug.e(e);
			}
		}
	}

	private void startTicking() {
		this.mHandler.removeCallbacks(this.mTick);
		this.mLastTick = SystemClock.uptimeMillis();
		this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
	}

	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}

	public void onDestroyResources() throws IOException {
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
