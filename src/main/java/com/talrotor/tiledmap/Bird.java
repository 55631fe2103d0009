/*
 * Animated bird sprite with a hidden hit rectangle that arrows test against, plus two flags:
 * hited, set when an arrow strikes it, and dead, set separately. flytoleft loops the animation and
 * moves the bird from where it is to (-100, 600) over 2.5 seconds with quad easing. When the move
 * ends, the bird is hidden and the scene's game-over routine runs. resetDead clears both flags.
 */
package com.talrotor.tiledmap;

import com.talrotor.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseQuadInOut;

public class Bird extends AnimatedSprite{
    public Rectangle birdRectangle;
    private GameScene mScene;
    private boolean dead = false;
    private boolean hited = false;

    public Bird(float px, float py, ITiledTextureRegion textureRegion, VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene){
        super(px, py, textureRegion, pVertexBufferObjectManager);

        this.mScene = pScene;
        // Hit box 60% of the frame size, placed at local point (w/2, h/2); an 80x60 frame gives
        // 48x36.
        birdRectangle = new Rectangle(getWidth()*0.5f, getHeight()*0.5f, getWidth()*0.6f, getHeight()*0.6f, pVertexBufferObjectManager);

        attachChild(birdRectangle);
        birdRectangle.setVisible(false);
    }

    public void setHited(){
        hited = true;
    }
    public boolean isHited(){
        return hited;
    }

    public void setDead() {
        dead = true;
    }

    public boolean isDead() {
        return dead;
    }

    public void resetDead(){
        dead = false;
        hited = false;
    }

    private void hideItem(){
        this.setVisible(false);
    }

    public void flytoleft() {

        // 50 ms per frame, looping until stopped elsewhere.
        this.animate(50, true);

        // Once the bird has flown off screen the game ends
        this.registerEntityModifier(new ParallelEntityModifier(
                new MoveModifier(2.5f, getX(), getY(), -100, 600, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pEntity) {
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pEntity) {
                        // Hides the bird before the game-over call so it is not drawn at the
                        // off-screen target.
                        hideItem();
                        mScene.GameOver();
                    }
                }, EaseQuadInOut.getInstance())));
    }
}
