// Stand-in for AndEngine (GLES1): a texture; without GL, being loaded or not is all there is to it.
package org.anddev.andengine.opengl.texture;

public class Texture {
	boolean mLoadedToHardware;

	/**
	 * Size goes unchecked here; AndEngine throws unless both sides are powers of two.
	 */
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
