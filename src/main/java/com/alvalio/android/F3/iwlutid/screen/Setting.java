/*
 * Shows a settings screen with two on/off switches, background music and effects, whose values are
 * kept in static flags on GameView. It opens with the two half-screen panels already meeting in
 * the middle, which is where Menu's slide leaves them. It then reveals the rows one at a time and
 * blinks the title until Back is pressed. Back sets state 2, which hides everything, slides the
 * panels out and replaces this screen with a new Menu, all driven frame by frame by the handler
 * that paint registers.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.tools.QChangeableText;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class Setting extends BaseScreen {
	myAnimatedSprite bgGame, title;
	int state;
	myAnimatedSprite bgLeft, bgRight;
	myAnimatedSprite amthanh, hieuung;
	QChangeableText txtAmthanh, txtHieuung;

	/**
	 * Counts down from 30 during the reveal, then counts up again from 0 to time the title blink.
	 */
	int tmp_switch = 30, direct;
	/**
	 * Starts at 400 with the panels fully in; the exit slide lowers it to 0 or below.
	 */
	float distance = 400;
	int slideStep = 0;

	public Setting(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {

		state = 0;

		bgGame = new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_MENU).clone());
		mScene.getBottomLayer().addEntity(bgGame);

		title = new myAnimatedSprite(320, 20, CRes
				.getTiledTextureRegion(CRes.IMG_MENU_TEXT));

		title.setVisible(false);
		title.setCurrentTileIndex(4);
		mScene.getLayer(1).addEntity(title);

		// Placed at 0 and 400, where Menu's slide ends, so the screen opens with the panels
		// closed.
		bgLeft = new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(400, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);

		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);
		
		amthanh = new myAnimatedSprite(470, 180, CRes
				.getTiledTextureRegion(CRes.IMG_SWICH).clone()) {
			// Acts only on ACTION_UP, and tile 1 is the on position. Turning music off releases
			// the menu track; turning it on starts the track again with the same -1 argument Menu
			// uses. The new value goes to the static GameView.amthanh.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {

				case TouchEvent.ACTION_UP:
					if (this.getCurrentTileIndex() == 1) {
						this.setCurrentTileIndex(0);
						GameView.amthanh = false;
						CSound.releaseSound(CSound.BG_SOUND_MENU);
					}

					else if (this.getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						GameView.amthanh = true;
						CSound.playSound(gameView,
										CSound.BG_SOUND_MENU, -1);
					}
					break;
				}

				return true;
			}
		};

		// Matches the switch to the stored flag; tile 1 means on.
		if (GameView.amthanh)
			amthanh.setCurrentTileIndex(1);

		hieuung = new myAnimatedSprite(470, 270, CRes
				.getTiledTextureRegion(CRes.IMG_SWICH).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {

				case TouchEvent.ACTION_UP:
					// Only the flag changes here; no sound is started or stopped.
					if (this.getCurrentTileIndex() == 1) {
						this.setCurrentTileIndex(0);
						GameView.hieuung = false;
					}

					else if (this.getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						GameView.hieuung = true;
					}

					break;
				}

				return true;
			}
		};

		if (GameView.hieuung)
			hieuung.setCurrentTileIndex(1);

		txtAmthanh = new QChangeableText(200, 170, CFont.font[CFont.FONT_TEXT_INTRO], "Nhạc nền");
		txtHieuung = new QChangeableText(200, 260, CFont.font[CFont.FONT_TEXT_INTRO], "Hiệu ứng");

		// The rows start hidden and update state 0 reveals them.
		txtAmthanh.setVisible(false);
		txtHieuung.setVisible(false);
		
		amthanh.setVisible(false);
		hieuung.setVisible(false);

		mScene.getBottomLayer().addEntity(amthanh);
		mScene.getBottomLayer().addEntity(hieuung);

		mScene.getBottomLayer().addEntity(txtAmthanh);
		mScene.getBottomLayer().addEntity(txtHieuung);

		mScene.registerTouchArea(amthanh);
		mScene.registerTouchArea(hieuung);

		mScene.setTouchAreaBindingEnabled(true);

	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN: {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				// Back is ignored during the reveal in state 0 and after the exit slide has begun.
				if (state == 1)
					state = 2;
				break;
			}
			}
			break;
		}

		case KeyEvent.ACTION_UP: {
			break;
		}
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void loadScreen(Context c) {
		gameView.getcRes().loadArrayTexture(CRes.settingArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.settingArrayImages);
	}
	
	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}
	
	public void update() {
		switch (state) {
		case 0:
			tmp_switch--;
			// Counting down from 30, the music row appears at 19 (11th frame), the effects row at
			// 9 (21st frame), and state 1 begins at 0 (30th frame).
			if (tmp_switch < 20) {
				txtAmthanh.setVisible(true);
				amthanh.setVisible(true);
			}
			if (tmp_switch < 10) {
				txtHieuung.setVisible(true);
				hieuung.setVisible(true);
			}
			if (tmp_switch <= 0) {
				state = 1;
			}
			break;
		case 1:
			title.setVisible(true);
			tmp_switch++;

			// A remainder above 15 means 16..29, so tile 9 shows for 14 of every 30 frames and
			// tile 4 for the other 16.
			if (tmp_switch % 30 > 15)// time for blink text
				title.setCurrentTileIndex(9);
			else
				title.setCurrentTileIndex(4);
			break;
		case 2:
			title.setVisible(false);
			amthanh.setVisible(false);
			hieuung.setVisible(false);
			txtAmthanh.setVisible(false);
			txtHieuung.setVisible(false);

			// The step grows each frame, as in Menu: after 27 frames distance is 22, and after 28
			// it is -6, which ends the slide.
			slideStep++;
			distance -= slideStep;

			bgLeft.setPosition(-400 + distance, 0);
			bgRight.setPosition(800 - distance, 0);
			if (distance <= 0) {
				// Clears this screen's handler before switching; setVisibility pairs with the
				// setInVisibility call Menu made when the slide into this screen began.
				mScene.clearUpdateHandlers();
				gameView.setScreen(new Menu(gameView));
				gameView.setVisibility();
			}
			break;
		}
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();
			}
		});

		// As in Menu, one update pass runs before the scene is returned, so tmp_switch is already
		// 29 when the screen is first shown.
		mScene.onUpdate(50);
		return mScene;
	}
}
