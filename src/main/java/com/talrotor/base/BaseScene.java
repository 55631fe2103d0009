/*
 * Base scene whose constructor copies the engine, activity, vertex buffer manager and camera from
 * the ResourcesManager singleton into protected fields and then calls createScene, so
 * prepareManager must have run first.
 */
package com.talrotor.base;

import android.app.Activity;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;
import com.zombieapple.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected ShakeCamera camera;
	public abstract void createScene();

	public abstract SceneManager.SceneType getSceneType();
	
	public abstract void disposeScene();
	
	public abstract void onBackKeyPressed();
	
	public BaseScene(){
		this.resourcesManager=ResourcesManager.getInstance();
		this.engine=resourcesManager.engine;
		this.activity=resourcesManager.activity;
		this.vbom=resourcesManager.vbom;
		this.camera=resourcesManager.camera;
		// Runs inside the superclass constructor, so a subclass's own field initializers and
		// constructor body have not run yet when createScene executes.
		createScene();
	}
}
