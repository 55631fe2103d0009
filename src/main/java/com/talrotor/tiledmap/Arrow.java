/*
 * Arrow sprite that owns a static Box2D body, linked to the sprite's position and rotation through
 * a PhysicsConnector, and tests itself against the scene's targets every frame. While the contact
 * flag is clear, each update records the arrow's tip in scene coordinates, turns the body to face
 * the direction moved since the last frame, and checks a hidden child rectangle against the tree,
 * wall, zombie body, zombie head and bird. A hit sets the flag, calls the matching GameScene
 * handler and plays a sound; resetDead clears both flags so tracking resumes.
 */
package com.talrotor.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.talrotor.manager.SFXManager;
import com.talrotor.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Arrow extends Sprite {
    public float[] mArrCoordinates;
    private Body body;

    private float xlast,ylast;

    private Joint mJoint;

    private boolean iscontacted = false;
    private boolean hited = false;

    private float mRotationRad;

    public Rectangle arrowRectangle;
    private static HashMap<String, String> userData;

    private GameScene mScene;

    public Arrow(float px, float py, ITextureRegion textureRegion, VertexBufferObjectManager pVertexBufferObjectManager,GameScene pScene) {
        super(px, py, textureRegion, pVertexBufferObjectManager);
        this.mScene = pScene;

        userData = new HashMap<String, String>();

        // Hidden hit box half the sprite's width and a fifth of its height, placed at local point
        // (w/2, h/2); a 100x20 sprite gets a 50x4 box.
        arrowRectangle = new Rectangle(getWidth()*0.5f, getHeight()*0.5f, getWidth()*0.5f, getHeight()*0.2f, pVertexBufferObjectManager);
        attachChild(arrowRectangle);
        arrowRectangle.setVisible(false);

        createPhysics(mScene.mPhysicsWorld);
    }

    private void createPhysics(FixedStepPhysicsWorld physicWorld) {
        // The body is sized from the scaled-down sprite, then the sprite is restored to full size
        setScale(0.2f);
        body = PhysicsFactory.createBoxBody(physicWorld, this, BodyDef.BodyType.StaticBody, GameScene.ARROW_FIXTURE_DEF);
        physicWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
        setScale(1f);

        // Seeds the previous position so the first heading is measured from the spawn point; with
        // no movement atan2(0, 0) gives 0 rad.
        xlast = getX();
        ylast = getY();

        // The sprite points to its body, and the body carries a map tagged "arr" so contact code
        // can tell arrow bodies apart.
        setUserData(body);
        userData.put("type", "arr");
        body.setUserData(userData);
    }

    public Body getBody() {
        return body;
    }

    public void setJoint(Joint pJoint) {
        this.mJoint = pJoint;
    }

    public Joint getJoint() {
        return mJoint;
    }

    public void setHited(){
        hited = true;
    }

    public boolean isHited(){
        return hited;
    }

    public void setContacted(){
        iscontacted = true;
    }

    public boolean isContacted() {
        return iscontacted;
    }

    public void resetDead(){
        iscontacted = false;
        hited = false;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Once any contact flag is set, tracking and hit tests stop until resetDead clears it.
        if(!iscontacted){
            // Local point (width, height/2) is the middle of the right edge, i.e. the tip,
            // converted to scene space for use by other classes.
            mArrCoordinates = convertLocalCoordinatesToSceneCoordinates(getWidth(), getHeight() * 0.5f);
            // Point the arrow along its direction of travel since the last frame
            mRotationRad = (float)Math.atan2(getY() - ylast, getX() - xlast);
            // Only the angle changes; keeping the world centre leaves the body where it is. Moving
            // from (100,200) to (110,210) gives atan2(10,10) ≈ 0.785 rad.
            body.setTransform(body.getWorldCenter(), mRotationRad);
            xlast = getX();
            ylast = getY();

            if(arrowRectangle.collidesWith(mScene.mTreeRectangle)){
                iscontacted = true;
                mScene.hitTree(this);
                SFXManager.playsHitSound(1, 1);
            }

            // Tree and wall tests are independent, so both handlers can fire in the same frame.
            if(arrowRectangle.collidesWith(mScene.mWallRectangle)){
                iscontacted = true;
                mScene.hitGround(this);
                SFXManager.playsHitSound(1, 1);
            }


            if(arrowRectangle.collidesWith(mScene.mBodySprite)){
                iscontacted = true;
                mScene.hitZombieBody(this);
                SFXManager.playsHitbodySound(1, 1);
            }
            else if(arrowRectangle.collidesWith(mScene.mHeadRectangle)){
                iscontacted = true;
                mScene.hitZombieHead(this);
                SFXManager.playsHitheadSound(1, 1);
            }

            // Does not set the contact flag; the bird's own hit flag stops it from being scored
            // twice.
            if(arrowRectangle.collidesWith(mScene.birdGoal.birdRectangle) && !mScene.birdGoal.isHited()){
                mScene.birdGoal.setHited();
                mScene.hitBird(this);
                SFXManager.playsBirdhitSound(1, 1);
                this.clearEntityModifiers();
            }

        }
        // Runs even after contact, so children and modifiers keep updating.
        super.onManagedUpdate(pSecondsElapsed);
    }
}
