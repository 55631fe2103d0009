// Stand-in for AndEngine's BlendFunctionParticleInitializer: applies nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Ignores both factors, while AndEngine's sets each particle's blend function.
 */
public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}
}
