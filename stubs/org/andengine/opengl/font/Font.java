// Stand-in for AndEngine's Font: measures text with a plain per-character width; renders no glyphs.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final float mSize;

	public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mSize = pSize;
	}

	public float getLineHeight() {
		return this.mSize;
	}

	// Every character counts as 0.6 of the size; a multi-line string measures its longest line.
	public float getStringWidth(final CharSequence pText) {
		int longest = 0;
		for (final String line : pText.toString().split("\n", -1)) {
			longest = Math.max(longest, line.length());
		}
		return longest * this.mSize * 0.6f;
	}

	public void prepareLetters(final char... pCharacters) {
	}

	public void load() {
		this.mTexture.load();
	}
}
