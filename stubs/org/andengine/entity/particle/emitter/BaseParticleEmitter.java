// Stand-in for AndEngine's BaseParticleEmitter: takes a centre and keeps none; computes no spawn positions.
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter {
	public void setCenter(float pCenterX, float pCenterY) {
	}
}
