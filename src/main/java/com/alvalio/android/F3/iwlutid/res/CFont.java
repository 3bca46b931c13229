/*
 * Builds the three fonts from the default bold typeface, each with its size and colour from SIZE
 * and COLOR, and loads their textures into the engine. The static arrays stay null until loadFonts
 * runs.
 */
package com.alvalio.android.F3.iwlutid.res;

import android.graphics.Color;
import android.graphics.Typeface;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * The game's fonts, by FONT_* index, each plain (font) and outlined (mStrokeFont).
 */
public class CFont {
	public static final int FONT_TEXT_INTRO = 0;
	public static final int FONT_TEXT_MESS = 1;
	public static final int FONT_TITLE_MESS = 2;
	public static final int FONT_MAX = 3;

	private static final float[] SIZE = { 24, 20, 32 };
	private static final int[] COLOR = { Color.WHITE, Color.YELLOW, Color.WHITE };

	public static Font[] font = new Font[FONT_MAX];
	public static StrokeFont[] mStrokeFont = new StrokeFont[FONT_MAX];

	/**
	 * The constructor does nothing, so loadFonts must be called before any text uses the fonts.
	 */
	public CFont(GameView gameView) {
	}

	public void loadFonts(GameView gameView) {
		Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		for (int i = 0; i < FONT_MAX; i++) {
			// Each font gets its own 256×256 texture, plain and outlined alike, so six textures in
			// all.
			Texture texture = new Texture(256, 256, TextureOptions.BILINEAR);
			font[i] = new Font(texture, typeface, SIZE[i], true, COLOR[i]);
			gameView.getmEngine().getTextureManager().loadTexture(texture);
			Texture strokeTexture = new Texture(256, 256, TextureOptions.BILINEAR);
			mStrokeFont[i] = new StrokeFont(strokeTexture, typeface, SIZE[i], true,
					COLOR[i], 2, Color.BLACK);
			gameView.getmEngine().getTextureManager().loadTexture(strokeTexture);
		}
	}
}
