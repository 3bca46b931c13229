/*
 * Shows the help text over the two closed menu panels. Back switches state to 2. From then on,
 * update hides the title and lines each tick and slides the panels outward with growing speed
 * until they are off screen, then opens a new Menu.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.gui.CText;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

/**
 * How to play, on the closed panels. Back hides the text, slides the panels open and returns to a
 * new Menu, as Setting does.
 */
public class About extends BaseScreen {
	static final String[] LINES = { "Rùa chạy qua lâu đài, làng, rừng, hang đá và bãi biển.",
			"Chạm nút Nhảy để nhảy, giữ lâu để nhảy cao hơn.",
			"Giữ nút Trượt để trượt dưới vật cản.",
			"Nhặt tiền vàng để có thêm bạc.",
			"Giày giúp rùa chạy nhanh, sét và sương làm thỏ chậm lại.",
			"Đừng để ba chú thỏ đuổi kịp!" };

	myAnimatedSprite title, bgLeft, bgRight;
	CText[] lines = new CText[LINES.length];
	/**
	 * state 1 shows the text, state 2 runs the slide. distance is how far the panels still have to
	 * travel.
	 */
	int state = 1, slideStep = 0;
	float distance = 400;

	public About(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		mScene.getBottomLayer().addEntity(new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_MENU).clone()));
		bgLeft = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(400, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);
		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);
		title = new myAnimatedSprite(320, 20, CRes.getTiledTextureRegion(
				CRes.IMG_MENU_TEXT).clone());
		title.setCurrentTileIndex(3);
		mScene.getLayer(1).addEntity(title);
		for (int i = 0; i < LINES.length; i++) {
			// The last argument to the length is the line's own length, so each CText has room for
			// exactly its string.
			lines[i] = new CText(mScene, CFont.FONT_TEXT_MESS, 60, 110 + i * 45,
					LINES[i], LINES[i].length(), CText.ALEFT);
			lines[i].draw();
		}
	}

	@Override
	public void update() {
		if (state != 2)
			return;
		title.setVisible(false);
		for (CText line : lines)
			line.getText().setVisible(false);
		// The step grows by one each tick, so distance drops 1, 2, 3 and so on. After 27 ticks 378
		// px have passed, and tick 28 takes distance to -6, which ends the slide.
		slideStep++;
		distance -= slideStep;
		// At distance 400 the left panel sits at x 0 and the right at 400. At 0 they reach -400
		// and 800, fully off screen.
		bgLeft.setPosition(-400 + distance, 0);
		bgRight.setPosition(800 - distance, 0);
		if (distance <= 0) {
			// Clearing the handlers first keeps this tick from running again once the Menu is set.
			mScene.clearUpdateHandlers();
			gameView.setScreen(new Menu(gameView));
			gameView.setVisibility();
		}
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		// Back only sets the state, so pressing it again during the slide changes nothing.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK)
			state = 2;
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.aboutArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.aboutArrayImages);
	}
}
