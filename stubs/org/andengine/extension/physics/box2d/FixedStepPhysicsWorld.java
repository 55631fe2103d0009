// Stand-in for AndEngine's FixedStepPhysicsWorld: steps at a fixed rate from accumulated time, nothing more.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	// Caps the catch-up after a long pause; the backlog beyond it is dropped.
	private static final int MAX_STEPS_PER_UPDATE = 4;
	private final float mTimeStep;
	private float mAccumulated;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if(isDisposed()) return;
		mAccumulated += pSecondsElapsed;
		int steps = 0;
		while(mAccumulated >= mTimeStep && steps < MAX_STEPS_PER_UPDATE) {
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mAccumulated -= mTimeStep;
			steps++;
		}
		if(mAccumulated >= mTimeStep) mAccumulated = 0;
		mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		super.reset();
		mAccumulated = 0;
	}
}
