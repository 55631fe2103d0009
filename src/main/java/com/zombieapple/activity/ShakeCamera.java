package com.zombieapple.activity;

import org.andengine.engine.camera.ZoomCamera;

/**
 * The game's camera: a zoom camera that scenes centre, zoom and give a HUD.
 */
public class ShakeCamera extends ZoomCamera {

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
