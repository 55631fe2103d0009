// Stand-in for AndEngine's IParticleEmitter: a centre only; emits nothing.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	void setCenter(float pCenterX, float pCenterY);
}
