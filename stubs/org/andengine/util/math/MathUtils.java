// Stand-in for AndEngine's MathUtils: degrees to radians only.
package org.andengine.util.math;

public final class MathUtils {
	public static float degToRad(float pDegree) {
		return MathConstants.DEG_TO_RAD * pDegree;
	}
}
