/*
 * Text that reveals its characters over time. Every instance adds itself to GameView.tickerList
 * when built, so GameView can free its vertex buffer when the screen changes.
 */
package com.alvalio.android.F3.iwlutid.tools;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * TickerText that registers itself in GameView.tickerList, so clearSprite() frees its buffer when
 * the screen changes.
 */
public class QTickerText extends TickerText {

	public QTickerText(float pX, float pY, Font pFont, String pText,
			HorizontalAlign pHorizontalAlign, float pCharactersPerSecond) {
		super(pX, pY, pFont, pText, pHorizontalAlign, pCharactersPerSecond);
		GameView.tickerList.add(this);
	}

	/** true once every character shows. */
	public boolean isComplete() {
		// Compares the visible count with the length of the full string, so an empty text counts
		// as complete at once.
		return getCharactersVisible() == getText().length();
	}

	/**
	 * Frees only the vertex buffer; the font texture stays loaded.
	 */
	public void unloadTextureBuffer() {
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				getVertexBuffer());
	}
}
