/*
 * Text whose string can change after creation. Every instance adds itself to GameView.textList
 * when built, so GameView can free its vertex buffer when the screen changes.
 */
package com.alvalio.android.F3.iwlutid.tools;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;

/**
 * ChangeableText that registers itself in GameView.textList, so clearSprite() frees its buffer
 * when the screen changes.
 */
public class QChangeableText extends ChangeableText {

	public QChangeableText(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, pFont, pText);
		// Registration happens in every constructor, so even text never attached to a scene is
		// tracked.
		GameView.textList.add(this);
	}

	public QChangeableText(float pX, float pY, Font pFont, String pText,
			int pCharactersMaximum) {
		super(pX, pY, pFont, pText, pCharactersMaximum);
		GameView.textList.add(this);
	}

	/**
	 * Frees only this text's vertex buffer; the font and its texture are not touched.
	 */
	public void unloadTextureBuffer() {
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				getVertexBuffer());
	}
}
