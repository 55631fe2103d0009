// Stand-in for AndEngine's ColorParticleInitializer: applies nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Ignores the colour, while AndEngine's tints each new particle.
 */
public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public ColorParticleInitializer(float pRed, float pGreen, float pBlue) {
	}
}
