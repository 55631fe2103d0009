// Stand-in for AndEngine's AccelerationParticleInitializer: applies nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Ignores both arguments, while AndEngine's sets each particle's acceleration.
 */
public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(float pAccelerationX, float pAccelerationY) {
	}
}
