// Stand-in for AndEngine (GLES1): a drawable thing on a layer, with position, size, scale,
// rotation, alpha, visibility and z-index. Nothing is drawn: the state is what there is to see.
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Entity implements Scene.ITouchArea {
	protected float mX, mY;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mZIndex;
	private float mAlpha = 1, mScale = 1, mRotation;

	protected Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public abstract float getWidth();

	public abstract float getHeight();

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getScale() {
		return mScale;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	/** Skipped while updates are ignored, as AndEngine does. */
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}

	@Override
	public boolean contains(float pX, float pY) {
		// Scale and rotation are ignored, so this is the unscaled box from (x, y), whereas
		// AndEngine checks against the shape's transformed corners.
		return pX >= mX && pX <= mX + getWidth() && pY >= mY && pY <= mY + getHeight();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
