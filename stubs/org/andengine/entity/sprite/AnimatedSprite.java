// Stand-in for AndEngine's AnimatedSprite: keeps a tile index and steps it by frame durations; no animation listener.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extends Sprite directly and keeps the tile index in its own field; AndEngine's AnimatedSprite
 * extends TiledSprite instead.
 */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private boolean mLoop, mAnimationRunning;
	private double mAnimationMillis;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getTileCount() { return ((ITiledTextureRegion) mTextureRegion).getTileCount(); }
	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void setCurrentTileIndex(int pTileIndex) { mCurrentTileIndex = pTileIndex; }

	public void animate(long pFrameDurationEach, boolean pLoop) {
		final long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, pLoop);
	}

	// Frame i shows tile i for pFrameDurations[i] milliseconds.
	public void animate(long[] pFrameDurations, boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mLoop = pLoop;
		mAnimationMillis = 0;
		mAnimationRunning = Arrays.stream(pFrameDurations).sum() > 0;
		mCurrentTileIndex = 0;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) {
			final long total = Arrays.stream(mFrameDurations).sum();
			mAnimationMillis += pSecondsElapsed * 1000.0;
			if (!mLoop && mAnimationMillis >= total) {
				mAnimationRunning = false;
				mCurrentTileIndex = mFrameDurations.length - 1;
			} else {
				double t = mAnimationMillis % total;
				int frame = 0;
				while (t >= mFrameDurations[frame]) {
					t -= mFrameDurations[frame++];
				}
				mCurrentTileIndex = frame;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
