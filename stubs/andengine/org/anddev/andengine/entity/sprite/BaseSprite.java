// Stand-in for AndEngine (GLES1): a sprite drawn from a texture region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class BaseSprite extends Entity {
	private final float mWidth, mHeight;
	private final TiledTextureRegion mTextureRegion;
	private final BufferObject mVertexBuffer = new BufferObject();

	protected BaseSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTextureRegion) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureRegion = pTextureRegion;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	public TiledTextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public BufferObject getVertexBuffer() {
		return mVertexBuffer;
	}
}
