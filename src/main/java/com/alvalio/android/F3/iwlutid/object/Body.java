/*
 * Holds a mutable box; callers read and change x, y, w and h directly, and getX only returns x.
 */
package com.alvalio.android.F3.iwlutid.object;

/**
 * A box in world coordinates: x is its left side; y is its bottom for things (the ground line
 * is 405) and its top for items; w and h are its size.
 */
public class Body {
	public float x, y, w, h;

	public Body(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public float getX() {
		return x;
	}
}
