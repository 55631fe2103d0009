// Stand-in for AndEngine's VelocityParticleInitializer: moves no particles.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * Ignores all four bounds, while AndEngine's sets each particle's velocity from them.
	 */
	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
	}

	/**
	 * Does nothing here, while AndEngine's replaces the x velocity range.
	 */
	public void setVelocityX(float pMinVelocityX, float pMaxVelocityX) {
	}

	public void setVelocityY(float pMinVelocityY, float pMaxVelocityY) {
	}
}
