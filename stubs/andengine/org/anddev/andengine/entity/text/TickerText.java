// Stand-in for AndEngine (GLES1): text that shows its characters one after another.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class TickerText extends Text {
	private final float mCharactersPerSecond;
	private float mSecondsElapsed;

	public TickerText(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign,
			float pCharactersPerSecond) {
		super(pX, pY, pFont, pText, pHorizontalAlign);
		mCharactersPerSecond = pCharactersPerSecond;
	}

	public int getCharactersVisible() {
		return Math.min(mText.length(), (int) (mSecondsElapsed * mCharactersPerSecond));
	}

	@Override
	public String getVisibleText() {
		return mText.substring(0, getCharactersVisible());
	}

	public void reset() {
		mSecondsElapsed = 0;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
	}
}
