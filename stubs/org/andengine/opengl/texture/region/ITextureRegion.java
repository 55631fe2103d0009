// Stand-in for AndEngine's ITextureRegion: size only; no texture coordinates.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
