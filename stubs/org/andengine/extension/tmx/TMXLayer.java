// Stand-in for AndEngine's TMXLayer: a plain entity of the layer's pixel size; holds and draws no tiles.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	TMXLayer(final float pWidth, final float pHeight) {
		// Centred so the layer covers the map from the origin.
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
	}
}
