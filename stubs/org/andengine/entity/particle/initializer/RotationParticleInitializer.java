// Stand-in for AndEngine's RotationParticleInitializer: applies nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class RotationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * Ignores the range, while AndEngine's gives each particle a random rotation within it.
	 */
	public RotationParticleInitializer(float pMinRotation, float pMaxRotation) {
	}
}
