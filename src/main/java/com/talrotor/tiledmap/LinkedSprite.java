/*
 * Sprite that can drag a Box2D body with it: once a body and a mouse joint are given, every
 * position set on the sprite teleports the body there, moves the joint target and clears the
 * body's motion.
 */
package com.talrotor.tiledmap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LinkedSprite extends Sprite {
	
	private MouseJoint mJoint = null;
	private Body mBody;

	public LinkedSprite(float pX, float pY, ITextureRegion textureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, textureRegion, pVertexBufferObjectManager);
	}
	
	//moves the linked body along with the sprite once a joint is set
	@Override
	public void setPosition(float pX, float pY){
		super.setPosition(pX, pY);
		// Also covers the constructor, which sets a position before any joint exists.
		if (mJoint != null){
			// Sprite pixels become Box2D meters; with the default ratio of 32, (320, 160) becomes
			// (10, 5).
			final Vector2 vector = Vector2Pool.obtain(mX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, mY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
			mJoint.setTarget(vector);
			mBody.setTransform(vector, 0);
			Vector2Pool.recycle(vector);
			// Zeroing velocities after the teleport keeps the body from carrying leftover speed
			// into the next physics step.
			final Vector2 vector2 = Vector2Pool.obtain(0, 0);
			mBody.setLinearVelocity(vector2);
			Vector2Pool.recycle(vector2);
			mBody.setAngularVelocity(0);
		}
	}
	
	/**
	 * Must be called before setJoint, since a non-null joint makes setPosition use the body.
	 */
	public void setBody(final Body pBody){
		mBody = pBody;
	}
	
	public void setJoint(final MouseJoint pJoint){
		mJoint = pJoint;
	}

}
