// Stand-in for AndEngine's MathConstants: the angle conversion factors only.
package org.andengine.util.math;

public final class MathConstants {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);
	public static final float RAD_TO_DEG = (float) (180 / Math.PI);

	private MathConstants() {
	}
}
