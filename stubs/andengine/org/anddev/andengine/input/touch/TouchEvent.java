// Stand-in for AndEngine (GLES1): a touch in game (camera) coordinates.
package org.anddev.andengine.input.touch;

public class TouchEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	/**
	 * There is no ACTION_CANCEL here, though AndEngine's TouchEvent has one.
	 */
	public static final int ACTION_MOVE = 2;

	private final int mAction;
	private final float mX, mY;
	private final int mPointerID;

	public TouchEvent(int pAction, float pX, float pY, int pPointerID) {
		mAction = pAction;
		mX = pX;
		mY = pY;
		mPointerID = pPointerID;
	}

	public int getAction() {
		return mAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mPointerID;
	}
}
