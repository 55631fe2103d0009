package com.talrotor.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;

/**
 * A background colour with entities that scroll by their parallax factors; the stand-in engine
 * draws no background, so it keeps none of them.
 */
public class ParallaxBackground2d extends Background {

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pEntity) {
	}

	public static class ParallaxBackground2dEntity {

		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, IEntity pEntity,
				boolean pRepeatX, boolean pRepeatY, boolean pShouldCull) {
		}
	}
}
