// Stand-in for AndEngine's Color: white only, which is opaque; no channels, packing or mixing.
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color();

	private Color() {
	}

	public float getAlpha() { return 1; }
}
