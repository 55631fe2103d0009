// Stand-in for AndEngine's ITextureRegion: size and texture only; no texture coordinates.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITexture getTexture();
}
