// Stand-in for AndEngine's PhysicsConnectorManager: a plain list of connectors with shape lookups.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's class, this list does not implement IUpdateHandler, so PhysicsWorld calls its
 * onUpdate directly.
 */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public void onUpdate(final float pSecondsElapsed) {
		for(int i = 0; i < size(); i++) get(i).onUpdate(pSecondsElapsed);
	}

	public void reset() {
		for(int i = 0; i < size(); i++) get(i).reset();
	}

	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pEntity) {
		for(int i = 0; i < size(); i++) if(get(i).getEntity() == pEntity) return get(i);
		return null;
	}

	public Body findBodyByShape(final IEntity pEntity) {
		final PhysicsConnector connector = findPhysicsConnectorByShape(pEntity);
		return connector == null ? null : connector.getBody();
	}
}
