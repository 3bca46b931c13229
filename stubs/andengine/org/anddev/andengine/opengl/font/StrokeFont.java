// Stand-in for AndEngine (GLES1): a font drawn with an outline.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont extends Font {
	public StrokeFont(Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor,
			float pStrokeWidth, int pStrokeColor) {
		// Stroke arguments are dropped here; AndEngine outlines the glyphs with them.
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
	}
}
