/*
 * Runs the quest screen. It lays out the player's six quests in a grid and grows their icons in
 * one by one. The player can then select a quest and claim its reward, and pressing back plays an
 * exit animation before switching to the menu. A frame handler registered in paint calls update
 * each frame, which drives a three-step state machine in state: 0 is the intro, 1 is interactive
 * and 2 is the exit. Touches feed the shared fields x and y, which update reads to mark the
 * selected quest, while completion and reward flags live on the shared player object in GameView.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.tools.QTickerText;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

public class scrQuest extends BaseScreen {

	myAnimatedSprite bgText, bgLeft, bgRight, black, bgGame, title;
	int timer = 0;
	int state;
	/**
	 * Per-quest icon scale, grown by 0.1 per frame in state 0; only the first six slots are used.
	 */
	float scales[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Per-quest upward start speed for the exit animation; only the first six slots are used.
	 */
	float randomSpeedY[] = { Game.get_random(1, 7), Game.get_random(1, 7),
			Game.get_random(1, 7), Game.get_random(1, 7), Game.get_random(1, 7),
			Game.get_random(1, 7), Game.get_random(1, 7), Game.get_random(1, 7),
			Game.get_random(1, 7), Game.get_random(1, 7) };
	/**
	 * Horizontal drift per frame in the exit animation, spreading the icons left and right.
	 */
	float speedX[] = { -2, -2, -1, -1, 0, 0, 1, 1, 2, 2 };
	/**
	 * Last touch point outside the claim button, tested against each quest's box in state 1.
	 */
	float x, y;
	/**
	 * Blink counter for the title; starting at 30 gives 31 % 30 = 1 on the first interactive
	 * frame, so tile 5 shows first.
	 */
	int tmp_switch = 30;
	int direct;
	QTickerText txtdes, txtdes1;
	/**
	 * How far the two side panels still cover the screen; it shrinks by a growing step in state 2
	 * until it reaches zero.
	 */
	float distance = 400;
	int slideStep = 0;

	public scrQuest(GameView gview) {
		super(gview);
	}

	@Override
	public void initComponents() {
		txtdes = new QTickerText(440, 150, CFont.font[CFont.FONT_TEXT_MESS],
				"Nhấn vào ô có dấu tích", HorizontalAlign.LEFT, 50);
		txtdes.setIgnoreUpdate(true);
		txtdes.setVisible(false);
		mScene.getLayer(1).addEntity(txtdes);
		txtdes1 = new QTickerText(440, 200, CFont.font[CFont.FONT_TEXT_MESS],
				"để nhận thưởng.", HorizontalAlign.LEFT, 50);
		txtdes1.setIgnoreUpdate(true);
		txtdes1.setVisible(false);
		mScene.getLayer(1).addEntity(txtdes1);
		x = 0;
		y = 0;
		state = 0;
		title = new myAnimatedSprite(320, 20, CRes
				.getTiledTextureRegion(CRes.IMG_MENU_TEXT));
		title.setVisible(false);
		title.setCurrentTileIndex(0);
		mScene.getLayer(1).addEntity(title);
		bgText = new myAnimatedSprite(430, 125, CRes.getTiledTextureRegion(
				CRes.IMG_QUEST_BG_TEXT).clone());
		black = new myAnimatedSprite(0, 0, 800, 480, CRes.getTiledTextureRegion(CRes.IMG_BLACK).clone());
		black.setAlpha(0);
		bgGame = new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_MENU).clone());
		mScene.getBottomLayer().addEntity(bgGame);

		bgLeft = new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(400, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());

		bgRight.setCurrentTileIndex(1);

		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);
		mScene.getBottomLayer().addEntity(bgText);
		mScene.getLayer(1).addEntity(black);

		// Completion flags are set before the quest entities refresh below, so each quest's
		// update() sees them.
		updateQuest();

		for (int i = 0; i < 6; i++) {

			// Three per row: i = 4 gives row 1, column 1, so y = 275 and x = 190.
			GameView.aPlayer.questList[i].y = 125 + i / 3 * 150;
			GameView.aPlayer.questList[i].x = 70 + i % 3 * 120;

			mScene.getBottomLayer().addEntity(
					GameView.aPlayer.questList[i].img);
			mScene.getBottomLayer().addEntity(
					GameView.aPlayer.questList[i].txtcost);
			mScene.getBottomLayer().addEntity(
					GameView.aPlayer.questList[i].txtdes);
			mScene.getBottomLayer().addEntity(
					GameView.aPlayer.questList[i].isdone);
			mScene
					.getBottomLayer()
					.addEntity(GameView.aPlayer.questList[i].button);
			// Hidden at scale 0 so state 0 can reveal and grow each icon in turn.
			GameView.aPlayer.questList[i].img.setVisible(false);
			GameView.aPlayer.questList[i].img.setScale(scales[i]);
			GameView.aPlayer.questList[i].isTouch = false;
			GameView.aPlayer.questList[i].update();
		}
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				// Back only acts in the interactive state; during the intro or the exit it is
				// ignored.
				if (state == 1)
					state = 2;
				break;
			}
			break;
		}
	}

	@Override
	public void loadScreen(Context ctx) {
		gameView.getcRes().loadArrayTexture(CRes.questArrayImages);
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

			// Steps by 2 per frame and is capped at 59, so timer/10 reveals one more icon every
			// five frames and never indexes past 5.
			timer += 2;
			if (timer > 59){
				timer = 59;
			}
			GameView.aPlayer.questList[timer/ 10].img.setVisible(true);
			for (int i = 0; i < 6; i++) {
				if (GameView.aPlayer.questList[i].img.isVisible()) {
					// Growth stops once a scale reaches at least 1.
					if (scales[i] < 1) {
						scales[i] += 0.1f;
					}

					GameView.aPlayer.questList[i].img.setScale(scales[i]);
				}
			}
			// The last icon finishes growing last, so its scale marks the end of the intro; timer
			// is cleared for reuse by the exit state.
			if (scales[5] >= 1) {
				state = 1;
				timer = 0;
			}
			break;
		case 1:
			title.setVisible(true);
			tmp_switch++;
			// Blinks with a 30-frame period: counts 16 to 29 show tile 0, the rest show tile 5.
			if (tmp_switch % 30 > 15) {
				title.setCurrentTileIndex(0);
			} else {

				title.setCurrentTileIndex(5);

			}
			boolean check = false;

			// A quest is selected when the stored point lies strictly inside its 100 by 100 box at
			// (x, y).
			for (int i = 0; i < 6; i++) {
				if (x > GameView.aPlayer.questList[i].x
						&& x < GameView.aPlayer.questList[i].x + 100) {
					if (y > GameView.aPlayer.questList[i].y
							&& y < GameView.aPlayer.questList[i].y + 100) {
						GameView.aPlayer.questList[i].isTouch = true;
						check = true;
					} else
						GameView.aPlayer.questList[i].isTouch = false;
				} else
					GameView.aPlayer.questList[i].isTouch = false;
				GameView.aPlayer.questList[i].update();
			}
			// With nothing selected the hint plays as two ticker lines, the second starting only
			// after the first finishes; selecting a quest hides both.
			if (check) {
				txtdes.setVisible(false);
				txtdes1.setVisible(false);
			} else {
				if (!txtdes.isVisible()) {
					txtdes.setVisible(true);
					txtdes.reset();

				}
				if (txtdes.isComplete()) {
					if (!txtdes1.isVisible()) {
						txtdes1.setVisible(true);
						txtdes1.reset();
					}
				}
			}
			break;
		case 2:
			timer++;
			for (int i = 0; i < 6; i++) {

				// Icons first rise, then fall faster. With a speed of 5, timer 1 gives fallY 4.4
				// and the icon moves up 4.4; at timer 10 fallY is -1 and it moves down 1.
				float fallY = randomSpeedY[i] - timer * 0.6f;
				GameView.aPlayer.questList[i].isdone.setVisible(false);
				GameView.aPlayer.questList[i].img
						.setPosition(
								GameView.aPlayer.questList[i].img.getX()
										+ speedX[i],
								GameView.aPlayer.questList[i].img.getY()
										- fallY);
				if (GameView.aPlayer.questList[i].txtcost.isVisible())
					GameView.aPlayer.questList[i].txtcost.setVisible(false);
				if (GameView.aPlayer.questList[i].txtdes.isVisible())
					GameView.aPlayer.questList[i].txtdes.setVisible(false);

			}
			title.setVisible(false);
			txtdes.setVisible(false);
			txtdes1.setVisible(false);

			bgText.setPosition(bgText.getX(), bgText.getY() + 10);
			// After 60 frames the panels slide apart. Distance after n steps is 400 - n(n+1)/2,
			// which reaches -6 at step 28 and ends the screen.
			if (timer>60) {
				
				slideStep++;
				distance -= slideStep;
				bgLeft.setPosition(-400+distance, 0);
				bgRight.setPosition(800-distance,0);
				if (distance <= 0) {
					// Handlers are cleared first so update() stops running on this scene before
					// the menu replaces it.
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Menu(gameView));
					gameView.setVisibility();
				}
			
			}
			
			break;

		default:
			break;
		}

	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float arg0) {
				update();
			}

			@Override
			public void reset() {
			}
		});
		// Drives one update pass at once, so the handler just registered calls update() before the
		// scene is returned.
		mScene.onUpdate(50);

		return mScene;
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		// The first quest's button serves as the single claim button; a touch inside it pays each
		// selected quest that is done and not yet claimed.
		if (event.getX() > GameView.aPlayer.questList[0].button.getX()
				&& event.getX() < GameView.aPlayer.questList[0].button.getX()
						+ GameView.aPlayer.questList[0].button.getWidth()
				&& event.getY() > GameView.aPlayer.questList[0].button.getY()
				&& event.getY() < GameView.aPlayer.questList[0].button.getY()
						+ GameView.aPlayer.questList[0].button.getHeight()) {
			for (int i = 0; i < 6; i++) {
				if (GameView.aPlayer.questList[i].isTouch) {
					if (GameView.aPlayer.questList[i].isDone
							&& !GameView.aPlayer.questList[i].isArchive) {
						// isArchive marks the reward as taken, so cost is added to money at most
						// once per quest.
						GameView.aPlayer.questList[i].isArchive = true;
						GameView.aPlayer.money +=GameView.aPlayer.questList[i].cost;
					}
				}
			}
		} else {
			// Only touches off the claim button move the selection point, so the selected quest
			// stays selected while claiming.
			x = event.getX();
			y = event.getY();
		}

	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.questArrayImages);
	}

	/**
	 * Thresholds are strict: 51 kills mark quest 0, 201 mark quest 1 and 351 mark quest 2, and the
	 * same counts of jumps mark quests 3 to 5. The flags are only set here, never cleared.
	 */
	public void updateQuest() {
		if (GameView.aPlayer.countJump > 50) {
			GameView.aPlayer.questList[3].isDone = true;
		}

		if (GameView.aPlayer.countJump > 200) {
			GameView.aPlayer.questList[4].isDone = true;
		}

		if (GameView.aPlayer.countJump > 350) {
			GameView.aPlayer.questList[5].isDone = true;
		}

		if (GameView.aPlayer.countKill > 50) {
			GameView.aPlayer.questList[0].isDone = true;
		}

		if (GameView.aPlayer.countKill > 200) {
			GameView.aPlayer.questList[1].isDone = true;
		}
		if (GameView.aPlayer.countKill > 350) {
			GameView.aPlayer.questList[2].isDone = true;
		}
	}
}
