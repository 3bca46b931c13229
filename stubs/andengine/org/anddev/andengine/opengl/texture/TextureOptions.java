// Stand-in for AndEngine (GLES1): texture filtering options; nothing is filtered here.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
