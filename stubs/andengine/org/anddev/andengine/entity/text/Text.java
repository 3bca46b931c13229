// Stand-in for AndEngine (GLES1): a line or lines of text in a font, sized by the font's metrics.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Entity {
	private final Font mFont;
	private final BufferObject mVertexBuffer = new BufferObject();
	protected String mText;

	public Text(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign) {
		super(pX, pY);
		mFont = pFont;
		mText = pText;
	}

	public Font getFont() {
		return mFont;
	}

	public String getText() {
		return mText;
	}

	/** What shows now; a ticker shows fewer characters. */
	public String getVisibleText() {
		return mText;
	}

	public BufferObject getVertexBuffer() {
		return mVertexBuffer;
	}

	@Override
	public float getWidth() {
		float width = 0;
		for (String line : mText.split("\n")) {
			width = Math.max(width, mFont.getStringWidth(line));
		}
		return width;
	}

	@Override
	public float getHeight() {
		return mText.split("\n").length * mFont.getLineHeight();
	}
}
