// Stand-in for AndEngine's PathModifier: moves along the path's points at an even speed through setPosition; no waypoint callbacks.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends EntityModifier {
	private final Path mPath;
	private final float[] mDistances;

	public PathModifier(float pDuration, Path pPath) {
		this(pDuration, pPath, null, null, null);
	}

	public PathModifier(float pDuration, Path pPath, IEntityModifierListener pListener, IPathModifierListener pPathModifierListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		mPath = pPath;
		// mDistances[i] is the length along the path up to point i.
		mDistances = new float[Math.max(1, pPath.mSize)];
		for (int i = 1; i < pPath.mSize; i++) {
			mDistances[i] = mDistances[i - 1] + (float) Math.hypot(pPath.mX[i] - pPath.mX[i - 1], pPath.mY[i] - pPath.mY[i - 1]);
		}
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		final int n = mPath.mSize;
		if (n == 0) {
			return;
		}
		if (n == 1) {
			pEntity.setPosition(mPath.mX[0], mPath.mY[0]);
			return;
		}
		final float distance = pPercentage * mDistances[n - 1];
		int i = 0;
		while (i < n - 2 && distance > mDistances[i + 1]) {
			i++;
		}
		final float length = mDistances[i + 1] - mDistances[i];
		final float t = length == 0 ? 1 : (distance - mDistances[i]) / length;
		pEntity.setPosition(mPath.mX[i] + (mPath.mX[i + 1] - mPath.mX[i]) * t, mPath.mY[i] + (mPath.mY[i + 1] - mPath.mY[i]) * t);
	}

	// Passed as null by the game; never called.
	public interface IPathModifierListener {
	}

	public static class Path {
		private final float[] mX, mY;
		private int mSize;

		public Path(int pLength) {
			mX = new float[pLength];
			mY = new float[pLength];
		}

		public Path to(float pX, float pY) {
			mX[mSize] = pX;
			mY[mSize] = pY;
			mSize++;
			return this;
		}
	}
}
