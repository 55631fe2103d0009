// Stand-in for AndEngine's Shape: a sized entity that collides and takes touches; no blending, shaders or drawing.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Shape extends Entity implements ITouchArea {

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	// True when both rectangles, transformed into scene space, overlap (separating axis test).
	public boolean collidesWith(IEntity pOther) {
		final float[] a = getSceneCorners(this), b = getSceneCorners(pOther);
		return !hasSeparatingEdge(a, b) && !hasSeparatingEdge(b, a);
	}

	public boolean contains(float pX, float pY) {
		final float[] p = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return p[0] >= 0 && p[0] <= mWidth && p[1] >= 0 && p[1] <= mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	private static float[] getSceneCorners(IEntity pEntity) {
		final float w = pEntity.getWidth(), h = pEntity.getHeight();
		final float[] corners = new float[8];
		for (int i = 0; i < 4; i++) {
			final float[] p = pEntity.convertLocalCoordinatesToSceneCoordinates(i == 1 || i == 2 ? w : 0, i >= 2 ? h : 0);
			corners[2 * i] = p[0];
			corners[2 * i + 1] = p[1];
		}
		return corners;
	}

	// Projects both corner sets onto the normal of each edge of pA; a gap on any of them separates.
	private static boolean hasSeparatingEdge(float[] pA, float[] pB) {
		for (int i = 0; i < 4; i++) {
			final int j = (i + 1) % 4;
			final float nx = pA[2 * j + 1] - pA[2 * i + 1], ny = pA[2 * i] - pA[2 * j];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int k = 0; k < 4; k++) {
				final float da = pA[2 * k] * nx + pA[2 * k + 1] * ny, db = pB[2 * k] * nx + pB[2 * k + 1] * ny;
				minA = Math.min(minA, da);
				maxA = Math.max(maxA, da);
				minB = Math.min(minB, db);
				maxB = Math.max(maxB, db);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
