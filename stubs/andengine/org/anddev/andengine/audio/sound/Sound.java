// Stand-in for AndEngine (GLES1): a sound effect. No audio device plays it; it keeps the state
// (how often it was played, whether it loops now, released).
package org.anddev.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private int mLoopCount, mPlayCount;
	private boolean mLooping, mReleased;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	/** -1 loops until stopped. */
	public void setLoopCount(int pLoopCount) {
		mLoopCount = pLoopCount;
	}

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("sound released: " + mAssetPath);
		}
		mPlayCount++;
		mLooping = mLoopCount == -1;
	}

	public void stop() {
		mLooping = false;
	}

	public void release() {
		mLooping = false;
		mReleased = true;
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public boolean isReleased() {
		return mReleased;
	}
}
