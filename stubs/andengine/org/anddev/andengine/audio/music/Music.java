// Stand-in for AndEngine (GLES1): a piece of music. No audio device plays it; it keeps the
// state a player would have (playing, paused, stopped, released, looping).
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mPaused, mReleased, mLooping;

	Music(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public void play() {
		checkReleased();
		mPlaying = true;
		mPaused = false;
	}

	public void pause() {
		checkReleased();
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		checkReleased();
		if (mPaused) {
			mPlaying = true;
			mPaused = false;
		}
	}

	public void stop() {
		checkReleased();
		mPlaying = false;
		mPaused = false;
	}

	public void release() {
		mPlaying = false;
		mPaused = false;
		mReleased = true;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isReleased() {
		return mReleased;
	}

	private void checkReleased() {
		if (mReleased) {
			throw new IllegalStateException("music released: " + mAssetPath);
		}
	}
}
