// Stand-in for AndEngine (GLES1): a piece of music. No audio device plays it; it keeps the
// state a player would have (playing, paused, stopped, released).
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mPaused, mReleased;

	Music(String pAssetPath) {
		mAssetPath = pAssetPath;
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

	/** With no audio device nothing plays to its end, so looping changes nothing here. */
	public void setLooping(boolean pLooping) {
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	private void checkReleased() {
		if (mReleased) {
			throw new IllegalStateException("music released: " + mAssetPath);
		}
	}
}
