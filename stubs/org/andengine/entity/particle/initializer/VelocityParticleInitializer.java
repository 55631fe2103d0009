// Stand-in for AndEngine's VelocityParticleInitializer: keeps its velocity ranges; moves no particles.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private float mMinVelocityX, mMaxVelocityX, mMinVelocityY, mMaxVelocityY;

	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
		setVelocityX(pMinVelocityX, pMaxVelocityX);
		setVelocityY(pMinVelocityY, pMaxVelocityY);
	}

	public void setVelocityX(float pMinVelocityX, float pMaxVelocityX) {
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
	}

	public void setVelocityY(float pMinVelocityY, float pMaxVelocityY) {
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}
}
