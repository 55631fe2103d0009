// Stand-in for AndEngine's ITexture: size and loaded state only; no GL texture.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();

	boolean isLoaded();
}
