// Stand-in for AndEngine (GLES1): a sound effect. No audio device plays it; it keeps the state
// (how often it was played, released).
package org.anddev.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private int mPlayCount;
	private boolean mReleased;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	/** -1 loops until stopped; with no audio device nothing plays to its end, so nothing repeats. */
	public void setLoopCount(int pLoopCount) {
	}

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("sound released: " + mAssetPath);
		}
		mPlayCount++;
	}

	public void stop() {
	}

	public void release() {
		mReleased = true;
	}

	public int getPlayCount() {
		return mPlayCount;
	}
}
