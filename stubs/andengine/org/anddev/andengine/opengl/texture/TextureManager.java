// Stand-in for AndEngine (GLES1): loads and unloads textures.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture pTexture) {
		// Marked loaded at once, where AndEngine only loads it on the next GL frame.
		pTexture.mLoadedToHardware = true;
	}

	public void unloadTexture(Texture pTexture) {
		pTexture.mLoadedToHardware = false;
	}
}
