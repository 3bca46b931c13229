// Stand-in for AndEngine (GLES1): a sprite that shows one tile of its region at a time and can
// step through tiles on the engine's clock.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends BaseSprite {
	private long[] mFrameDurations;
	private int mFirstTile, mFrame;
	private boolean mLoop, mAnimationRunning;
	private long mFrameElapsed;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void setCurrentTileIndex(int pTileColumn, int pTileRow) {
		setCurrentTileIndex(pTileRow * getTextureRegion().getTileColumns() + pTileColumn);
	}

	/** Every tile in turn, each shown for pFrameDurationEach ms. */
	public void animate(long pFrameDurationEach, boolean pLoop) {
		long[] durations = new long[getTextureRegion().getTileCount()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, pLoop);
	}

	/** Tiles pFirstTileIndex to pLastTileIndex, tile i shown for pFrameDurations[i - first] ms. */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("one duration a frame");
		}
		mFrameDurations = pFrameDurations;
		mFirstTile = pFirstTileIndex;
		mLoop = pLoop;
		mFrame = 0;
		mFrameElapsed = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mAnimationRunning) {
			return;
		}
		// Each tick is cut to whole milliseconds here, so a 1/60 s tick (16.67 ms) counts as 16 ms
		// and animations run a little slower than the clock; AndEngine adds the elapsed time in
		// nanoseconds.
		mFrameElapsed += (long) (pSecondsElapsed * 1000);
		while (mAnimationRunning && mFrameElapsed >= mFrameDurations[mFrame]) {
			mFrameElapsed -= mFrameDurations[mFrame];
			if (mFrame + 1 < mFrameDurations.length) {
				mFrame++;
			} else if (mLoop) {
				mFrame = 0;
			} else {
				mAnimationRunning = false;
				return;
			}
			setCurrentTileIndex(mFirstTile + mFrame);
		}
	}
}
