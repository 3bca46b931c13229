// Stand-in for AndEngine (GLES1): an image on a texture cut into columns x rows tiles. As in
// AndEngine, the current tile belongs to the region, so each sprite takes its own clone.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion {
	private final Texture mTexture;
	private final String mAssetPath;
	private final int mWidth, mHeight, mTileColumns, mTileRows;
	private final BufferObject mTextureBuffer = new BufferObject();
	private int mCurrentTileIndex;

	public TiledTextureRegion(Texture pTexture, String pAssetPath, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public int getTileWidth() {
		return mWidth / mTileColumns;
	}

	public int getTileHeight() {
		return mHeight / mTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	public int getTileColumns() {
		return mTileColumns;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= getTileCount()) {
			throw new IllegalArgumentException("tile " + pTileIndex + " of " + getTileCount() + " in " + mAssetPath);
		}
		mCurrentTileIndex = pTileIndex;
	}

	public BufferObject getTextureBuffer() {
		return mTextureBuffer;
	}

	@Override
	public TiledTextureRegion clone() {
		TiledTextureRegion clone = new TiledTextureRegion(mTexture, mAssetPath, mWidth, mHeight, mTileColumns, mTileRows);
		clone.mCurrentTileIndex = mCurrentTileIndex;
		return clone;
	}
}
