// Stand-in for AndEngine's MathUtils: angle conversion only.
package org.andengine.util.math;

public final class MathUtils {
	private MathUtils() {
	}

	public static float degToRad(float pDegree) {
		return MathConstants.DEG_TO_RAD * pDegree;
	}

	public static float radToDeg(float pRad) {
		return MathConstants.RAD_TO_DEG * pRad;
	}
}
