package com.talrotor.tiledmap;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A polygon filled with a texture region; the stand-in engine draws nothing, so it keeps no
 * vertices, draw mode or region.
 */
public class TexturedMesh extends Entity {

	public enum DrawMode {
		TRIANGLE_FAN
	}

	public TexturedMesh(float pX, float pY, float[] pVerticesX, float[] pVerticesY, DrawMode pDrawMode,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
		super(pX, pY);
	}
}
