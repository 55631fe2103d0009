// Stand-in for AndEngine's IParticleInitializer: a marker type; initializes no particles.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
