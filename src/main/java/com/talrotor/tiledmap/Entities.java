/*
 * Builds one level object from a map object's rectangle, type string and property map, creating
 * the matching sprites, invisible rectangles, Box2D bodies, joints and looping animations and
 * storing several of them on fields of the GameScene passed in. addEntity picks the builder from
 * the type string, and each builder converts top-left map coordinates into centered scene
 * coordinates before placing anything. Builders talk back to addEntity through shared static
 * fields: a builder that sets body gets the per-call userData map attached to that body, tagged
 * with its type. Path points must be loaded before any box that names them, since moving boxes
 * look their points up in the scene's path table.
 */
package com.talrotor.tiledmap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;
import com.zombieapple.activity.GameActivity;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.PathModifier.Path;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class Entities {
    
    /**
     * Type strings as they appear in the map; addEntity compares them with String.equals, which
     * matches them by content even though they are declared as Object.
     */
    public static final Object LEVEL_TYPE_WALL             = "wall";
    public static final Object LEVEL_TYPE_WALL1             = "wall1";
    public static final Object LEVEL_TYPE_PATH             = "path";
    public static final Object LEVEL_TYPE_BOW				= "bow";
    public static final Object LEVEL_TYPE_FIX				= "fix";
    public static final Object LEVEL_TYPE_BOX				= "box";
    public static final Object LEVEL_TYPE_HAND				= "hand";
    public static final Object LEVEL_TYPE_BOSS				= "boss";
    public static final Object LEVEL_TYPE_TREE				= "tree";
    public static final Object LEVEL_TYPE_TREEBODY			= "treebody";
    public static final Object LEVEL_TYPE_BIRDGOAL			= "birdgoal";
    
    /**
     * Shared scratch state for one addEntity call at a time, so the class is not reentrant: body
     * and userData are reset at the start of each call, and the path fields are overwritten by
     * each moving box.
     */
    private static Vector2 vector;
    private static Body body;
    private static HashMap<String,String> userData;
    private static float mmapWidth, mmapHeight;
    private static Path path;
    private static String pathList;
    private static String[] paths;
    
    /**
     * An empty type string is ignored. Any other type string outside the constants falls through
     * every branch, creates nothing and leaves body null, so no user data is attached.
     */
    public static void addEntity(GameActivity pParent, GameScene pScene, int pX, int pY, int pWidth, int pHeight, String pType, Float mapWidth, Float mapHeight, HashMap<String,String> pProperties){
    	if (! pType.equals("")){
	        mmapWidth = mapWidth;
	        mmapHeight = mapHeight;    
	        
	        // Resetting body here means only the builder that runs in this call can cause the type
	        // tag to be attached, and the fresh map keeps one body's user data from leaking into
	        // the next.
	        body = null;
	        userData = new HashMap<String, String>();
	        
	        if (pType.equals(LEVEL_TYPE_WALL)){
	        	addWall(pScene, pX, pY, pWidth, pHeight, pProperties);
	        } else if (pType.equals(LEVEL_TYPE_WALL1)){
	        	addWall1(pScene, pX, pY, pWidth, pHeight, pProperties);
	        } else if (pType.equals(LEVEL_TYPE_PATH)){
	        	addPath(pScene, pProperties.get("name"), pX, pY, pWidth, pHeight, pProperties);
	        } else if (pType.equals(LEVEL_TYPE_BOW)){
	        	addBow(pScene, pX, pY, pWidth, pHeight, pProperties);
	        } else if (pType.equals(LEVEL_TYPE_FIX)){
	        	addFix(pScene, pX, pY, pWidth, pHeight, pProperties);
	        } else if (pType.equals(LEVEL_TYPE_BOX)){
	        	addBox(pScene, pX, pY, pWidth, pHeight, pProperties);
	        } else if (pType.equals(LEVEL_TYPE_HAND)){
	        	addHand(pScene, pX, pY, pWidth, pHeight);     
	        } else if (pType.equals(LEVEL_TYPE_BOSS)){
	        	addBoss(pScene, pX, pY, pWidth, pHeight);                   
	        } else if (pType.equals(LEVEL_TYPE_TREE)){
	        	addTree(pScene, pX, pY, pWidth, pHeight, pProperties);                   
	        } else if (pType.equals(LEVEL_TYPE_TREEBODY)){
	        	addTreeBody(pScene, pX, pY, pWidth, pHeight, pProperties);
	        } else if (pType.equals(LEVEL_TYPE_BIRDGOAL)){
	        	addBirdGoal(pScene, pX, pY, pWidth, pHeight, pProperties);
	        }

	        
	        
	        // Only builders that assign the static body (fix, box, tree body) reach this; wall
	        // builders attach userData to mWallBody themselves and leave body null.
	        if (body != null) {
				userData.put("type", pType);			
				body.setUserData(userData);			
			}
    	}
    }
    
    //converts a top-left map position into a centered scene position (y flipped)
    private static void TransferPosition(Entity entity){
    	// Map objects are anchored at their top-left corner with y growing downward, while scene
    	// entities are centered with y growing upward. For x=100, y=50, width 40, height 20 the
    	// entity lands at x=120 and y=CAMERA_HEIGHT-60.
    	entity.setPosition(entity.getX() + entity.getWidth() * 0.5f, ResourcesManager.CAMERA_HEIGHT - entity.getY() - entity.getHeight() * 0.5f);
    }
    
    //add wall entity with collideable body
    private static void addWall(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
        final Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
        TransferPosition(wall);
        
        wall.setVisible(false);
        // The body is built from the rectangle after repositioning, so it sits at the centered
        // scene position; the rectangle stays hidden and only serves as the collision shape.
        pScene.mWallBody = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
        pScene.getFirstChild().attachChild(wall);
        
        // The wall's user data is set directly on mWallBody here, and a later wall or wall1 object
        // overwrites mWallBody, so the scene keeps a reference to the last wall only.
        userData.put("type", "wall");
        pScene.mWallBody.setUserData(userData);	        
    }
    
    /**
     * Like addWall but also draws the wall: a textured fan mesh covers the body's rectangle, and a
     * thin colored strip is laid along its top edge.
     */
    private static void addWall1(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
        float[] verx = new float[4];
        float[] very = new float[4];
        
        pScene.mWallRectangle = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
        TransferPosition(pScene.mWallRectangle);
        
        pScene.mWallRectangle.setVisible(false);
        pScene.mWallBody = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, pScene.mWallRectangle, BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);        
        pScene.getFirstChild().attachChild(pScene.mWallRectangle);
        
        userData.put("type", "wall");
        pScene.mWallBody.setUserData(userData);	
        
        // Corners are absolute scene coordinates around the rectangle's center, ordered
        // bottom-left, top-left, top-right, bottom-right so the triangle fan covers the whole
        // rectangle; for a center of (200, 100) and size 40×20 they are (180,90), (180,110),
        // (220,110), (220,90).
        verx[0] = pScene.mWallRectangle.getX() - pWidth * 0.5f;
        very[0] = pScene.mWallRectangle.getY() - pHeight * 0.5f;
        verx[1] = pScene.mWallRectangle.getX() - pWidth * 0.5f;
        very[1] = pScene.mWallRectangle.getY() + pHeight * 0.5f;
        verx[2] = pScene.mWallRectangle.getX() + pWidth * 0.5f;
        very[2] = pScene.mWallRectangle.getY() + pHeight * 0.5f;
        verx[3] = pScene.mWallRectangle.getX()+ pWidth * 0.5f;
        very[3] = pScene.mWallRectangle.getY() - pHeight * 0.5f;
                
        // The mesh sits at (0, 0) because its vertices already hold scene coordinates.
        TexturedMesh starTexturedMesh= new TexturedMesh(0, 0, verx, very, TexturedMesh.DrawMode.TRIANGLE_FAN, ResourcesManager.getInstance().mWall1Region, ResourcesManager.getInstance().vbom, DrawType.STATIC);
        pScene.getFirstChild().attachChild(starTexturedMesh);
        // The mesh never moves, so skipping its per-frame update changes nothing on screen.
        starTexturedMesh.setIgnoreUpdate(true);
        
        // The strip is 10 pixels tall and starts 5 pixels above the wall's map top edge, so after
        // conversion its center lies exactly on the wall's top edge in the scene.
        Rectangle ground = new Rectangle(pX, pY-5, pWidth, 10, ResourcesManager.getInstance().vbom);
        TransferPosition(ground);
        
        // Color components are given as 0–255 values divided by 255, because setColor takes
        // fractions between 0 and 1.
        ground.setColor(181f/255f, 133f/255f, 63f/255f);
        pScene.getFirstChild().attachChild(ground);                	        
    }
    //add boss
    private static void addBoss(GameScene pScene, int pX, int pY, int pWidth, int pHeight){
        // Passes the center of the map rectangle with y flipped, the same conversion
        // TransferPosition applies to entities.
        pScene.createBoss(pX+pWidth*(0.5f), ResourcesManager.CAMERA_HEIGHT - pY - pHeight*(0.5f));
    }
    
    //add named path point
    private static void addPath(GameScene pScene, String name, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
        // Stores the rectangle's center under the object's name; moving boxes later resolve their
        // comma-separated path names against this table, so a later point with the same name
        // replaces an earlier one.
        pScene.mPaths.put(name, new Vector2(pX+pWidth*(0.5f), ResourcesManager.CAMERA_HEIGHT -pY - pHeight*(0.5f)));
    }
    
    //add invisible static body
    private static void addFix(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
        Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
        TransferPosition(wall);
        
        wall.setVisible(false);
        // Uses a separate fixture definition from walls, and unlike walls the body goes into the
        // static field so addEntity tags it with the "fix" type.
        body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyType.StaticBody, GameScene.OBJECT_FIX_FIXTURE_DEF);
        pScene.getFirstChild().attachChild(wall);        	
    }
    
    //add bow image
    private static void addBow(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
        // The left arm and boy go into the scene's first child layer and the bow and right arm
        // into the last one, so the bow and right arm are drawn after, and over, the boy.
        pScene.mArmleftSprite = new Sprite(pX, pY, ResourcesManager.getInstance().mArmleftRegion , ResourcesManager.getInstance().vbom);
        pScene.getFirstChild().attachChild(pScene.mArmleftSprite);
        
        pScene.mBoySprite = new Sprite(pX, pY, ResourcesManager.getInstance().mBoyRegion , ResourcesManager.getInstance().vbom);
        pScene.getFirstChild().attachChild(pScene.mBoySprite);
        
        // The eye is a child of the boy sprite, so its fixed (102, 158) position is relative to
        // the boy and it follows the boy's scaling; its ten frames get the listed durations in
        // milliseconds and loop.
        AnimatedSprite eye = new AnimatedSprite(102, 158, ResourcesManager.getInstance().mEyeRegion, ResourcesManager.getInstance().vbom);
        eye.animate(new long[]{200,200,200,200,200,50,50,50,100,50}, true);
        pScene.mBoySprite.attachChild(eye);
        
        pScene.mBow = new Sprite(pX, pY, ResourcesManager.getInstance().mBowRegion , ResourcesManager.getInstance().vbom); //for bow animation
        // The bow turns around its left edge rather than its center.
        pScene.mBow.setRotationCenterX(0);
        TransferPosition(pScene.mBow);
        pScene.getLastChild().attachChild(pScene.mBow);
        
        pScene.mArmSprite = new AnimatedSprite(pX, pY, ResourcesManager.getInstance().mArmRegion, ResourcesManager.getInstance().vbom); //for arm animation
        pScene.mArmSprite.setCurrentTileIndex(1);
        pScene.getLastChild().attachChild(pScene.mArmSprite);
        
        // The rotation center is relative to the sprite's width: the point lying one bow width in
        // from the arm's right edge. For an arm 100 px wide and a bow 40 px wide it is 0.6.
        pScene.mArmleftSprite.setRotationCenterX((pScene.mArmleftSprite.getWidth() - pScene.mBow.getWidth()) / pScene.mArmleftSprite.getWidth());
        // The body parts are chained by pixel offsets: the left arm is placed from the bow, the
        // boy from the left arm and bow, and the right arm from the boy, so moving the bow's map
        // object moves the whole figure together.
        pScene.mArmleftSprite.setPosition(pScene.mBow.getX() - 26, pScene.mBow.getY() + 3);
        pScene.mBoySprite.setPosition(pScene.mArmleftSprite.getX() - 25, pScene.mBow.getY() - 20);
        pScene.mArmSprite.setPosition(pScene.mBoySprite.getX()- 15, pScene.mBoySprite.getY()+ 10);
        
        // With the scale center at relative y 0 the boy shrinks toward his bottom edge, so the
        // loop of 1 second down to 98% height and 1 second back looks like breathing while his
        // feet stay put.
        pScene.mBoySprite.setScaleCenterY(0);
        pScene.mBoySprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(
			new ScaleModifier(1, 1f, 1f, 1f, 0.98f, EaseSineInOut.getInstance()),
			new ScaleModifier(1, 1f, 1f, 0.98f, 1f, EaseSineInOut.getInstance())
		)));
    }
    
    //add box
    private static void addBox(GameScene pParent, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
		Vector2 firstPoint = null;
		MouseJointDef mouseJointDef = new MouseJointDef();
		// The anchor is a body created from an empty body definition; it serves only as bodyA of
		// the mouse joint that holds a moving box.
		Body mAnchorBody = pParent.mPhysicsWorld.createBody(new BodyDef());
        
        // "static" wins over "move" when both properties are present; a box with neither creates
        // no sprite or box body.
        if (properties.containsKey("static")){
        	
        	// The sprite's y is lifted by the texture height before conversion, so the box is
        	// positioned from its bottom-left corner rather than the map object's rectangle, whose
        	// size is not used.
        	final LinkedSprite boxSprite = new LinkedSprite(pX, pY - ResourcesManager.getInstance().mBoxRegion.getHeight(), ResourcesManager.getInstance().mBoxRegion , ResourcesManager.getInstance().vbom);
        	TransferPosition(boxSprite);
        	
            body = PhysicsFactory.createBoxBody(pParent.mPhysicsWorld, boxSprite, BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
            // Records the sprite's string form in the body's user data so collision code can tell
            // which box sprite a body belongs to.
            userData.put("boxice", boxSprite.toString());
            pParent.getLastChild().attachChild(boxSprite);
            pParent.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(boxSprite, body, true, true));
            
        } else if (properties.containsKey("move")){
        		
        	final LinkedSprite boxSprite = new LinkedSprite(pX, pY - ResourcesManager.getInstance().mBoxRegion.getHeight(), ResourcesManager.getInstance().mBoxRegion , ResourcesManager.getInstance().vbom);
        	TransferPosition(boxSprite);
        	
        	// Without a "path" property the box gets no movement modifier and is simply held in
        	// place by the joint set up below.
        	if (properties.containsKey("path")){
        		pathList = properties.get("path");
        			
                // A value such as "p1,p2,p3" yields a three-point path. Each name must already be
                // in mPaths, and names are used exactly as split, so spaces after commas become
                // part of the name.
                paths = pathList.split(",");
                path = new Path(paths.length);
                
                for (String pname: paths){
                	vector = pParent.mPaths.get(pname);     
                	if (firstPoint == null){
                		// Only the first iteration runs this. It places the anchor at the box's
                		// map pX, pY converted to meters, not at the first path point, and keeps
                		// that vector as the joint target.
                		final Vector2 tvector = Vector2Pool.obtain(pX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
                		mAnchorBody.setTransform(tvector, 0);
						firstPoint =tvector;
                	}
                	
                	path = path.to(vector.x, vector.y);
                }
                
                // Duration is the seconds taken for one pass along the whole path; it defaults to
                // 20 and a "duration" value must parse as an integer.
                int duration = 20;
                
                if (properties.containsKey("duration")){
                	duration = Integer.parseInt(properties.get("duration"));
                }
                // Only the exact value "sineinout" selects eased motion; any other "ease" value
                // gives constant-speed motion. The loop restarts the path from its first point
                // after the last.
                if (properties.containsKey("ease") && properties.get("ease").equals("sineinout")) {
                	boxSprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(duration, path, null, null, EaseSineInOut.getInstance())));
                } else {
                	boxSprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(duration, path)));
                }                
        	}
        	
            // A moving box is dynamic so it can push and be pushed, while the joint and the
            // sprite's setPosition override keep it on the path.
            body = PhysicsFactory.createBoxBody(pParent.mPhysicsWorld, boxSprite, BodyType.DynamicBody, GameScene.STATIC_FIXTURE_DEF);
            userData.put("boxice", boxSprite.toString());
            
            // The body is handed to the sprite before the joint, because once the joint is set the
            // sprite's setPosition uses both.
            boxSprite.setBody(body);  
            mouseJointDef.bodyA 		= mAnchorBody;
			mouseJointDef.bodyB 		= body;
			// A stiff, heavily damped joint with force limited to 200 times the body's mass pulls
			// the box firmly toward the target without oscillating.
			mouseJointDef.dampingRatio 	= 0.95f;
			mouseJointDef.frequencyHz 	= 60;
			mouseJointDef.maxForce 		= (200.0f * body.getMass());
			mouseJointDef.collideConnected = true;
			if (firstPoint == null){
				// A box with no path is held where its body stands.
				firstPoint = Vector2Pool.obtain(body.getPosition().x, body.getPosition().y);
			}
			// set copies the coordinates into the joint definition's own target, which is why the
			// pooled vector can go back to the pool on the next line.
			mouseJointDef.target.set(firstPoint);
			Vector2Pool.recycle(firstPoint);
            
			// Once the joint is set, each position change from the path modifier moves the body
			// and the joint target with the sprite.
			boxSprite.setJoint((MouseJoint)pParent.mPhysicsWorld.createJoint(mouseJointDef));
            pParent.getLastChild().attachChild(boxSprite);
            pParent.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(boxSprite, body, true, true));        	
        }
    }
    
    //add looping hand animation
    private static void addHand(GameScene pScene, int pX, int pY, int pWidth, int pHeight){
        pScene.mHandSprite = new Sprite(pX, pY, ResourcesManager.getInstance().mHandRegion , ResourcesManager.getInstance().vbom);
        TransferPosition(pScene.mHandSprite);
        
        pScene.getLastChild().attachChild(pScene.mHandSprite); 
        
        // Each cycle glides 120 px left and 20 px up over 2 seconds, waits half a second, then
        // snaps back in 0.1 seconds, repeating without end; the positions are fixed from where the
        // hand was placed.
        pScene.mHandSprite.registerEntityModifier(new LoopEntityModifier(null, -1,null, new SequenceEntityModifier(
                new MoveModifier(2, pScene.mHandSprite.getX(), pScene.mHandSprite.getY(), pScene.mHandSprite.getX() - 120f, pScene.mHandSprite.getY() + 20f, EaseSineInOut.getInstance()),
                new DelayModifier(0.5f),
                new MoveModifier(0.1f, pScene.mHandSprite.getX() - 120f, pScene.mHandSprite.getY() + 20f, pScene.mHandSprite.getX(), pScene.mHandSprite.getY())
        )));        	
    }
    
    //add tree
    private static void addTree(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
        Sprite tree = new Sprite(pX, pY, ResourcesManager.getInstance().mTreeRegion , ResourcesManager.getInstance().vbom);
        TransferPosition(tree);
        pScene.getLastChild().attachChild(tree);
    }
    
    //add invisible dynamic tree body
    private static void addTreeBody(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
        pScene.mTreeRectangle = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
        TransferPosition(pScene.mTreeRectangle);
        
        pScene.mTreeRectangle.setVisible(false);
        // Unlike the other invisible shapes this body is dynamic, so the physics step can move it.
        body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, pScene.mTreeRectangle, BodyType.DynamicBody, GameScene.OBJECT_GOALFULL_FIXTURE_DEF);
        pScene.getFirstChild().attachChild(pScene.mTreeRectangle);
        // The connector copies the body's position and rotation back onto the hidden rectangle
        // each update, so mTreeRectangle reflects where the physics body is.
        pScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pScene.mTreeRectangle, body, true, true));
    }
    
    //add bird
    private static void addBirdGoal(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String,String> properties){
    	pScene.birdGoal = new Bird(pX, pY, ResourcesManager.getInstance().mBirdRegion , ResourcesManager.getInstance().vbom, pScene);
    	TransferPosition(pScene.birdGoal);
        // Frames switch every 100 ms and loop.
        pScene.birdGoal.animate(100, true);
        pScene.getLastChild().attachChild(pScene.birdGoal);
    }

}
