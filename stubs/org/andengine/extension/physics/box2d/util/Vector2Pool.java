// Stand-in for AndEngine's Vector2Pool: a plain synchronized free list of libgdx vectors.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

public class Vector2Pool {
	private static final ArrayDeque<Vector2> FREE = new ArrayDeque<Vector2>();

	public static synchronized Vector2 obtain() {
		final Vector2 v = FREE.poll();
		return v == null ? new Vector2() : v.set(0, 0);
	}

	public static Vector2 obtain(final float pX, final float pY) {
		return obtain().set(pX, pY);
	}

	public static synchronized void recycle(final Vector2 pVector2) {
		if(pVector2 != null) FREE.push(pVector2);
	}
}
