// Stand-in for AndEngine's PointParticleEmitter: emits nothing.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter extends BaseParticleEmitter {

	public PointParticleEmitter(float pCenterX, float pCenterY) {
	}
}
