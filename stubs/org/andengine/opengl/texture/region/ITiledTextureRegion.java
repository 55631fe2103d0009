// Stand-in for AndEngine's ITiledTextureRegion: tile count and one tile's size; no tile coordinates.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
