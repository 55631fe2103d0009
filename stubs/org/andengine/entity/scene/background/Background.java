// Stand-in for AndEngine's Background: takes a colour and keeps none; draws nothing.
package org.andengine.entity.scene.background;

public class Background {

	public Background(float pRed, float pGreen, float pBlue) {
	}
}
