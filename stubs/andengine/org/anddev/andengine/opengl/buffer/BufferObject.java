// Stand-in for AndEngine (GLES1): a vertex or texture-coordinate buffer. With no GL, it only
// knows whether it is loaded; a buffer that is drawn again is loaded again, as in AndEngine.
package org.anddev.andengine.opengl.buffer;

public class BufferObject {
	boolean mLoaded = true;

	public boolean isLoaded() {
		return mLoaded;
	}
}
