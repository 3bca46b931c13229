/*
 * Shop screen. It shows the player's money and three pack buttons over the closed menu panels. A
 * tap on a pack sends that pack's key to GameView, which shows the purchase dialog. The money
 * label is refreshed every tick, so a finished purchase shows without rebuilding the screen. The
 * slide back to the Menu uses the same step and distance math as About.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.gui.CText;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.tools.IButton;
import com.alvalio.android.F3.iwlutid.tools.Pointer;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Shop: the player's money and three SMS packs of GameView.PAY[0..2] silver. A pack opens
 * GameView's confirm dialog for its number. State 0 shows the rows, 1 waits, 2 hides them, slides
 * the panels open and returns to a new Menu, as Setting does.
 */
public class Shop extends BaseScreen {
	/**
	 * Message keys for GameView.sendMessage. Index i matches PAY[i] and image IMG_BT_PACK1 + i.
	 */
	static final String[] PACK = { "8100", "8300", "8700" };

	myAnimatedSprite bgGame, title, bgLeft, bgRight;
	Pointer aPoint = new Pointer();
	IButton[] pack = new IButton[3];
	CText txtMoney;
	CText[] txtPrice = new CText[3];
	/**
	 * tmp_switch first counts 20 ticks down before the rows appear, then counts up to drive the
	 * title blink.
	 */
	int state, tmp_switch = 20, slideStep = 0;
	float distance = 400;

	public Shop(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		state = 0;
		bgGame = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_MENU).clone());
		mScene.getBottomLayer().addEntity(bgGame);
		// Starts closed, where Menu's slide left its panels.
		bgLeft = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(400, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);
		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);

		title = new myAnimatedSprite(320, 20, CRes.getTiledTextureRegion(
				CRes.IMG_MENU_TEXT).clone());
		title.setCurrentTileIndex(1);
		title.setVisible(false);
		mScene.getLayer(1).addEntity(title);

		txtMoney = new CText(mScene, CFont.FONT_TEXT_INTRO, 300, 100, "Bạc: "
				+ GameView.aPlayer.money, 20, CText.ALEFT);
		txtMoney.draw();
		txtMoney.getText().setVisible(false);
		for (int i = 0; i < pack.length; i++) {
			// Buttons are 200 px wide at x 80, 300 and 520. Each price is centred at 180 + i *
			// 220, the middle of its button.
			pack[i] = new IButton(mScene, 80 + i * 220, 160, 200, 120, aPoint,
					CRes.IMG_BT_PACK1 + i, IButton.AUTO);
			txtPrice[i] = new CText(mScene, CFont.FONT_TEXT_MESS, 180 + i * 220,
					310, GameView.PAY[i] + " bạc", 10, CText.ACENTER);
			txtPrice[i].draw();
			txtPrice[i].getText().setVisible(false);
		}
	}

	@Override
	public void update() {
		switch (state) {
		case 0:
			// After 20 ticks (about a third of a second at 60 fps) the rows appear and input
			// opens.
			if (--tmp_switch <= 0) {
				txtMoney.getText().setVisible(true);
				for (int i = 0; i < pack.length; i++) {
					pack[i].draw();
					txtPrice[i].getText().setVisible(true);
				}
				state = 1;
			}
			break;
		case 1:
			title.setVisible(true);
			tmp_switch++;
			// The blink period is 30 ticks. Values 16 to 29 show tile 6 and 0 to 15 show tile 1;
			// for example 46 % 30 = 16 gives tile 6.
			title.setCurrentTileIndex(tmp_switch % 30 > 15 ? 6 : 1);
			txtMoney.getText().setText("Bạc: " + GameView.aPlayer.money);
			break;
		case 2:
			title.setVisible(false);
			txtMoney.getText().setVisible(false);
			for (int i = 0; i < pack.length; i++) {
				// Hiding repeats on every slide tick, so it must be harmless to call more than
				// once.
				pack[i].undraw();
				txtPrice[i].getText().setVisible(false);
			}
			slideStep++;
			// Same motion as About: the panels are off screen after 28 ticks.
			distance -= slideStep;
			bgLeft.setPosition(-400 + distance, 0);
			bgRight.setPosition(800 - distance, 0);
			if (distance <= 0) {
				mScene.clearUpdateHandlers();
				gameView.setScreen(new Menu(gameView));
				gameView.setVisibility();
			}
			break;
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		// Packs react only in state 1, not while appearing or sliding away.
		if (state != 1)
			return;
		aPoint.getPosition(event);
		for (int i = 0; i < pack.length; i++) {
			pack[i].update();
			if (event.getAction() == TouchEvent.ACTION_UP
					&& pack[i].getState() == IButton.ON_CLICK) {
				CSound.playSound(gameView, CSound.EFF_SOUND_BUTTON, 0);
				// Nothing locks the buttons here, so every finger-up on a pressed pack sends its
				// key again.
				gameView.sendMessage(PACK[i], 1);
			}
		}
		if (event.getAction() == TouchEvent.ACTION_UP) {
			// Moving the pointer off screen clears the pressed look on the next update.
			aPoint.x = -1;
			aPoint.y = -1;
			for (IButton button : pack)
				button.update();
		}
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		// Back is taken only in state 1, so it cannot interrupt the appear delay or restart the
		// slide.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK && state == 1)
			state = 2;
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.shopArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.shopArrayImages);
	}
}
