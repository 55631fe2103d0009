// Stand-in for AndEngine's MathConstants: the degree-to-radian factor only.
package org.andengine.util.math;

public final class MathConstants {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);
}
