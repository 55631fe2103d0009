// Stand-in for AndEngine's PhysicsWorld: a thin wrapper over libgdx's World (no debug draw, no world queries).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	protected final World mWorld;
	protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	protected int mVelocityIterations, mPositionIterations;
	private boolean mDisposed;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if(mDisposed) return;
		mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
		mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		mPhysicsConnectorManager.reset();
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() { return mPhysicsConnectorManager; }
	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) { mPhysicsConnectorManager.add(pPhysicsConnector); }
	public void clearPhysicsConnectors() { mPhysicsConnectorManager.clear(); }

	public Body createBody(final BodyDef pBodyDef) { return mWorld.createBody(pBodyDef); }
	public Joint createJoint(final JointDef pJointDef) { return mWorld.createJoint(pJointDef); }
	public void destroyJoint(final Joint pJoint) { mWorld.destroyJoint(pJoint); }
	public Vector2 getGravity() { return mWorld.getGravity(); }
	public void setContactListener(final ContactListener pContactListener) { mWorld.setContactListener(pContactListener); }

	public void dispose() {
		if(mDisposed) return;
		mDisposed = true;
		mWorld.dispose();
	}

	public boolean isDisposed() { return mDisposed; }
}
