// Stand-in for AndEngine's IEntity: the members the game uses; no drawing, culling or blending.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/**
 * Extends only IUpdateHandler here; AndEngine's IEntity also extends its drawing and disposal
 * interfaces.
 */
public interface IEntity extends IUpdateHandler {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	void setSize(float pWidth, float pHeight);
	float getRotation();
	void setRotation(float pRotation);
	void setRotationCenterX(float pX);
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	void setScale(float pScaleX, float pScaleY);
	void setScaleCenterY(float pY);
	void setAnchorCenterX(float pX);
	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);
	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);

	IEntity getParent();
	void setParent(IEntity pParent);
	boolean hasParent();
	void attachChild(IEntity pChild);
	boolean detachChild(IEntity pChild);
	boolean detachSelf();
	void detachChildren();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	IEntity getFirstChild();
	IEntity getLastChild();
	void sortChildren();
	void setZIndex(int pZIndex);
	int getZIndex();

	boolean isVisible();
	void setVisible(boolean pVisible);
	boolean isIgnoreUpdate();
	void setIgnoreUpdate(boolean pIgnoreUpdate);
	void setCullingEnabled(boolean pCullingEnabled);
	void setColor(float pRed, float pGreen, float pBlue);
	void setColor(Color pColor);
	void setAlpha(float pAlpha);
	float getAlpha();
	void setUserData(Object pUserData);

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	void clearUpdateHandlers();
	void registerEntityModifier(IEntityModifier pEntityModifier);
	void clearEntityModifiers();

	void dispose();
	boolean isDisposed();
}
