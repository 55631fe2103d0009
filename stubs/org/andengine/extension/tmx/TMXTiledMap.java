// Stand-in for AndEngine's TMXTiledMap: map pixel size, layers and object groups; no tilesets or tiles.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXTiledMap {
	private final float mWidth, mHeight;
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	TMXTiledMap(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// Pixel size: columns x tile width, rows x tile height.
	public Float getWidth() { return mWidth; }
	public Float getHeight() { return mHeight; }
	public ArrayList<TMXLayer> getTMXLayers() { return mTMXLayers; }
	public ArrayList<TMXObjectGroup> getTMXObjectGroups() { return mTMXObjectGroups; }
}
