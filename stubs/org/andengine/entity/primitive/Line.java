// Stand-in for AndEngine's Line: keeps its end points and width, sized 0 at its first point; draws nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	protected float mX2, mY2;
	protected float mLineWidth = 1;

	public Line(float pX1, float pY1, float pX2, float pY2, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, 0, 0);
		mX2 = pX2;
		mY2 = pY2;
	}

	public void setPosition(float pX1, float pY1, float pX2, float pY2) {
		mX2 = pX2;
		mY2 = pY2;
		setPosition(pX1, pY1);
	}

	public float getX2() { return mX2; }
	public float getY2() { return mY2; }
	public void setLineWidth(float pLineWidth) { mLineWidth = pLineWidth; }
}
