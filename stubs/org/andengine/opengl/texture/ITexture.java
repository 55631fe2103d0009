// Stand-in for AndEngine's ITexture: size only; no loaded state, no GL texture.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();
}
