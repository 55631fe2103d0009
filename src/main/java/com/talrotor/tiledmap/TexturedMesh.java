package com.talrotor.tiledmap;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A polygon filled with a texture region; it holds its vertices, draw mode and region.
 */
public class TexturedMesh extends Entity {

	public enum DrawMode {
		TRIANGLE_FAN
	}

	private final float[] mVerticesX;
	private final float[] mVerticesY;
	private final DrawMode mDrawMode;
	private final ITextureRegion mTextureRegion;

	public TexturedMesh(float pX, float pY, float[] pVerticesX, float[] pVerticesY, DrawMode pDrawMode,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
		super(pX, pY);
		mVerticesX = pVerticesX;
		mVerticesY = pVerticesY;
		mDrawMode = pDrawMode;
		mTextureRegion = pTextureRegion;
	}
}
