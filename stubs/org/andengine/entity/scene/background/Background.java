// Stand-in for AndEngine's Background: holds its colour; draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	private Color mColor;

	public Background(float pRed, float pGreen, float pBlue) {
		this(new Color(pRed, pGreen, pBlue));
	}

	public Background(Color pColor) {
		mColor = pColor;
	}

	public Color getColor() { return mColor; }
	public void setColor(Color pColor) { mColor = pColor; }
}
