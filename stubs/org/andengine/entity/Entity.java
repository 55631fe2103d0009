// Stand-in for AndEngine's Entity: tree, AnchorCenter geometry, updates and modifiers; keeps alpha but no colour or user data; draws nothing, culls nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	protected float mX, mY;
	protected float mWidth, mHeight;
	protected float mRotation;
	protected float mScaleX = 1, mScaleY = 1;
	protected float mRotationCenterX = 0.5f, mRotationCenterY = 0.5f;
	protected float mScaleCenterX = 0.5f, mScaleCenterY = 0.5f;
	protected float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	protected float mAlpha = 1;
	protected boolean mVisible = true, mIgnoreUpdate, mDisposed;
	protected int mZIndex;
	protected IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		this(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setSize(float pWidth, float pHeight) { mWidth = pWidth; mHeight = pHeight; }

	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public void setRotationCenterX(float pX) { mRotationCenterX = pX; }

	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public void setScale(float pScaleX, float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
	public void setScaleCenterY(float pY) { mScaleCenterY = pY; }

	public void setAnchorCenterX(float pX) { mAnchorCenterX = pX; }

	// Local space: origin at the bottom-left corner, y up. Scale about the scale centre, rotate
	// clockwise about the rotation centre, then put the unrotated anchor point at (mX, mY).
	private float[] localToParent(float pX, float pY) {
		final float scx = mScaleCenterX * mWidth, scy = mScaleCenterY * mHeight;
		final float[] p = rotate(scx + (pX - scx) * mScaleX, scy + (pY - scy) * mScaleY, mRotation);
		p[0] += mX - mAnchorCenterX * mWidth;
		p[1] += mY - mAnchorCenterY * mHeight;
		return p;
	}

	private float[] parentToLocal(float[] pPoint) {
		final float[] p = rotate(pPoint[0] - mX + mAnchorCenterX * mWidth, pPoint[1] - mY + mAnchorCenterY * mHeight, -mRotation);
		final float scx = mScaleCenterX * mWidth, scy = mScaleCenterY * mHeight;
		p[0] = scx + (p[0] - scx) / mScaleX;
		p[1] = scy + (p[1] - scy) / mScaleY;
		return p;
	}

	// Turns a local point clockwise by pDegrees about the rotation centre.
	private float[] rotate(float pX, float pY, float pDegrees) {
		if (pDegrees == 0) {
			return new float[] { pX, pY };
		}
		final double r = Math.toRadians(pDegrees);
		final float c = (float) Math.cos(r), s = (float) Math.sin(r);
		final float rcx = mRotationCenterX * mWidth, rcy = mRotationCenterY * mHeight, dx = pX - rcx, dy = pY - rcy;
		return new float[] { rcx + dx * c + dy * s, rcy - dx * s + dy * c };
	}

	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
		final float[] p = localToParent(pX, pY);
		return mParent == null ? p : mParent.convertLocalCoordinatesToSceneCoordinates(p[0], p[1]);
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		return parentToLocal(mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY));
	}

	public IEntity getParent() { return mParent; }
	public void setParent(IEntity pParent) { mParent = pParent; }
	public boolean hasParent() { return mParent != null; }

	public void attachChild(IEntity pChild) {
		if (pChild.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pChild);
		pChild.setParent(this);
	}

	public boolean detachChild(IEntity pChild) {
		if (!mChildren.remove(pChild)) {
			return false;
		}
		pChild.setParent(null);
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public IEntity getFirstChild() { return mChildren.isEmpty() ? null : mChildren.get(0); }
	public IEntity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }

	// List.sort is stable, so equal z-indices keep their attach order.
	public void sortChildren() { mChildren.sort(Comparator.comparingInt(IEntity::getZIndex)); }
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	public int getZIndex() { return mZIndex; }

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	/**
	 * No effect here; in AndEngine, culling skips drawing an entity that lies outside the camera.
	 */
	public void setCullingEnabled(boolean pCullingEnabled) { }

	/**
	 * Red, green and blue are dropped here; AndEngine's Entity stores them as its colour.
	 */
	public void setColor(float pRed, float pGreen, float pBlue) { }
	/**
	 * Keeps only the alpha of the colour; AndEngine's Entity takes the whole colour.
	 */
	public void setColor(Color pColor) { mAlpha = pColor.getAlpha(); }
	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	public float getAlpha() { return mAlpha; }
	/**
	 * The user data is dropped; AndEngine's Entity stores it and returns it from getUserData.
	 */
	public void setUserData(Object pUserData) { }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	// Iterates over copies: callbacks may register, unregister or detach while this runs; anything
	// removed meanwhile is skipped.
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (IEntity child : mChildren.toArray(new IEntity[0])) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	// Back to visible, updating, unrotated, unscaled and opaque; modifiers start over. Position stays.
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mRotation = 0;
		mScaleX = mScaleY = 1;
		mAlpha = 1;
		// Children are not reset here; AndEngine's Entity.reset also resets each child.
		for (IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}

	public void dispose() { mDisposed = true; }
	public boolean isDisposed() { return mDisposed; }
}
