// Stand-in for AndEngine's IBitmapTextureAtlasSource: the source's pixel size only; no bitmap is decoded.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();
}
