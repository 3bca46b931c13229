// Stand-in for AndEngine (GLES1): text that can be replaced.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {
	public ChangeableText(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, pFont, pText, HorizontalAlign.LEFT);
	}

	/**
	 * Ignores pCharactersMaximum; AndEngine sizes its buffers by it.
	 */
	public ChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
		this(pX, pY, pFont, pText);
	}

	public void setText(String pText) {
		mText = pText;
	}
}
