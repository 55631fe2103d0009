// Stand-in for AndEngine's ScaleParticleModifier: applies nothing.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	/**
	 * Ignores all arguments, while AndEngine's scales particles over that time span.
	 */
	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
	}
}
