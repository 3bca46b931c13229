// Stand-in for AndEngine (GLES1): frees buffers that are no longer drawn; with no GL there is
// nothing to free, and AndEngine loads a buffer again when it is drawn again.
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	private static final BufferObjectManager INSTANCE = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return INSTANCE;
	}

	public void unloadBufferObject(BufferObject pBufferObject) {
	}
}
