// Stand-in for AndEngine's ZoomCamera: a zoom factor that shrinks the visible size; no bounds.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	protected float mZoomFactor = 1;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
	}

	@Override
	public float getWidth() {
		return this.mWidth / this.mZoomFactor;
	}

	@Override
	public float getHeight() {
		return this.mHeight / this.mZoomFactor;
	}
}
