// Stand-in for AndEngine's AlphaParticleInitializer: applies nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public AlphaParticleInitializer(float pAlpha) {
	}
}
