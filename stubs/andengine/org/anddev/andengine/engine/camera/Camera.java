// Stand-in for AndEngine (GLES1): the camera; its size maps the view's touches to game coordinates.
package org.anddev.andengine.engine.camera;

public class Camera {
	private final float mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		// The x and y are dropped here, whereas AndEngine's camera keeps them as its minimum x and
		// y.
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
