// Stand-in for AndEngine's TextureOptions: named constants with their flags; no GL filtering or wrapping.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(false, true);
	public static final TextureOptions REPEATING_BILINEAR = new TextureOptions(true, false);

	public final boolean mWrapRepeat, mPreMultiplyAlpha;

	private TextureOptions(final boolean pWrapRepeat, final boolean pPreMultiplyAlpha) {
		this.mWrapRepeat = pWrapRepeat;
		this.mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
