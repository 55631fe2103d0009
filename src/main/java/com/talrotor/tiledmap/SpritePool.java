/*
 * Reuses sprites that share one texture region, attaching each to the scene once when first
 * allocated and afterwards only hiding and showing it. Recycled sprites are hidden, moved
 * off-screen and excluded from updates; ObtainSprite undoes that and places the sprite.
 */
package com.talrotor.tiledmap;

import com.talrotor.base.BaseScene;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.zombieapple.activity.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite> {
	
	private ITextureRegion mTextureRegion;
	protected final GameActivity mParent;
	private BaseScene mScene;
	
	/**
	 * Two constructors take either a game scene or a main menu scene; both are kept as the same
	 * base scene that new sprites are attached to.
	 */
	public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent, GameScene pGameScene){
		mTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = pGameScene;
	}
	
	public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent, MainMenuScene pMainMenuScene){
		mTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = pMainMenuScene;
	}
	
	@Override
	synchronized public Sprite obtainPoolItem(){
		// The pool either reuses a recycled sprite or allocates one through onAllocatePoolItem
		// when empty; reset clears state left from the previous use.
		final Sprite mBullet = super.obtainPoolItem();
		mBullet.reset();
		return mBullet;
	}
	
	@Override
	synchronized public void recyclePoolItem(final Sprite mBullet){
		// The sprite stays attached to the scene, so hiding it, moving it off-screen and skipping
		// its updates is what takes it out of play.
		mBullet.setVisible(false);
		mBullet.setPosition(-1000f, -1000f);
		mBullet.setIgnoreUpdate(true);
		super.recyclePoolItem(mBullet);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		final Sprite mBullet = new Sprite(0, 480f, mTextureRegion, ResourcesManager.getInstance().vbom);
		// Attachment happens only here, at allocation, so a pooled sprite is never attached twice.
		mScene.attachChild(mBullet);
		mBullet.setZIndex(1);
		mBullet.setVisible(true);	
		return mBullet;
	}

	/**
	 * Entry point for callers: turns updates and visibility back on after obtainPoolItem and
	 * places the sprite at the given scene position.
	 */
	public Sprite ObtainSprite(float px, float py) {
		final Sprite mBullet = obtainPoolItem();
		mBullet.setIgnoreUpdate(false);
		mBullet.setVisible(true);
		mBullet.setPosition(px, py);
		return mBullet;
	}
}
