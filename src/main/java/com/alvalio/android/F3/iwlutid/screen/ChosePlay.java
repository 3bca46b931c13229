/*
 * Menu screen for choosing a map and an action before a run. Its static state, direct and touch
 * are shared with code outside the screen. The NEW button asks GameView for the name dialog, and
 * that dialog either sets state 2 or clears touch. open() reads Menu.buttonState to decide whether
 * map2 is built fresh or kept, then hands over to Game, HighScore or Menu.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.gui.CImage;
import com.alvalio.android.F3.iwlutid.gui.CText;
import com.alvalio.android.F3.iwlutid.map.Map2;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.tools.IButton;
import com.alvalio.android.F3.iwlutid.tools.Pointer;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Before a run: pick one of the maps the player has reached (map 1 always), then a new game,
 * continue the paused run, replay with the same player, the high score, or back to the Menu.
 * state 0 fades in from the Menu's black, 1 waits for a choice, 2 fades to black and opens the
 * screen picked in direct. touch locks the buttons once one has fired.
 */
public class ChosePlay extends BaseScreen {
	/**
	 * Values of direct, the screen open() goes to.
	 */
	public static final int GAME = 0, MENU = 1, HIGHSCORE = 2;
	/**
	 * Button indices. Button i uses image CRes.IMG_BT_NEW + i, so this order must follow the image
	 * order.
	 */
	static final int NEW = 0, CONTINUE = 1, REPLAY = 2, HIGH = 3, BACK = 4;

	public static int state;
	public static int direct;
	public static boolean touch;
	/** The run: made anew for a new game or a replay, kept for continue. */
	public static Map2 map2;

	Pointer aPoint = new Pointer();
	IButton[] maps = new IButton[5];
	IButton[] buttons = new IButton[5];
	myAnimatedSprite black;

	public ChosePlay(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		state = 0;
		direct = GAME;
		touch = false;

		mScene.getBottomLayer().addEntity(new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_MENU).clone()));
		new CText(mScene, CFont.FONT_TITLE_MESS, 400, 50, "Chọn màn chơi", 13,
				CText.ACENTER).draw();

		// A saved scene index the player has not reached falls back to map 1, so the highlight
		// below always lands on an unlocked map.
		if (!GameView.aPlayer.map[Game.currentScene])
			Game.currentScene = Game.MAP1;
		for (int i = 0; i < maps.length; i++) {
			// Map tiles are 140 px wide, placed 157 px apart at x 15, 172, 329, 486 and 643.
			// Locked ones get a lock image in place of a button.
			maps[i] = new IButton(mScene, 15 + i * 157, 110, 140, 90, aPoint,
					CRes.IMG_BT_MAP1 + i, IButton.CLICK);
			if (GameView.aPlayer.map[i])
				maps[i].draw();
			else
				new CImage(mScene, CRes.IMG_LOCK, 15 + i * 157, 110).draw();
		}
		maps[Game.currentScene].setState(IButton.ON_CLICK);
		maps[Game.currentScene].update();

		for (int i = 0; i < buttons.length; i++) {
			// The first four buttons sit in a row at x 30, 220, 410 and 600, y 260. BACK goes
			// under the fourth, at 600, 360.
			buttons[i] = new IButton(mScene, i < BACK ? 30 + i * 190 : 600,
					i < BACK ? 260 : 360, 180, 60, aPoint, CRes.IMG_BT_NEW + i,
					IButton.AUTO);
			// CONTINUE is drawn, and later updated, only when there is a run to continue.
			if (i != CONTINUE || Game.isContinue)
				buttons[i].draw();
		}

		black = new myAnimatedSprite(0, 0, 800, 480, CRes
				.getTiledTextureRegion(CRes.IMG_BLACK).clone());
		mScene.getLayer(1).addEntity(black);
		black.setZIndex(20);
	}

	@Override
	public void update() {
		switch (state) {
		case 0:
			// 0.05 per tick means the fade takes 20 ticks. Alpha is clamped to 0 so state 1 starts
			// fully clear.
			black.setAlpha(black.getAlpha() - 0.05f);
			if (black.getAlpha() <= 0) {
				black.setAlpha(0);
				state = 1;
			}
			break;
		case 2:
			black.setAlpha(black.getAlpha() + 0.05f);
			if (black.getAlpha() >= 1) {
				// Handlers are cleared before open() so the switch happens exactly once.
				mScene.clearUpdateHandlers();
				open();
			}
			break;
		}
		mScene.getLayer(1).sortEntities();
	}

	void open() {
		switch (direct) {
		case GAME:
			// Repeated here because currentScene is static and may have changed since
			// initComponents.
			if (!GameView.aPlayer.map[Game.currentScene])
				Game.currentScene = Game.MAP1;
			// 0: choi moi, 1: choi tiep, 2: choi lai
			if (Menu.buttonState != 1)
				map2 = new Map2(gameView, mScene);
			// Menu music is released before the Game starts.
			CSound.releaseSound(CSound.BG_SOUND_MENU);
			gameView.setInVisibility();
			gameView.setScreen(new Game(gameView));
			break;
		case HIGHSCORE:
			gameView.setScreen(new HighScore(gameView));
			break;
		default:
			gameView.setScreen(new Menu(gameView));
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		// Touches are ignored while fading or once a button has fired.
		if (state != 1 || touch)
			return;
		aPoint.getPosition(event);
		for (int i = 0; i < maps.length; i++) {
			if (!GameView.aPlayer.map[i])
				continue;
			maps[i].update();
			// one map at a time, and the chosen one stays chosen
			if (i == Game.currentScene) {
				maps[i].setState(IButton.ON_CLICK);
			} else if (maps[i].getState() == IButton.ON_CLICK) {
				maps[Game.currentScene].setState(IButton.NORMAL);
				maps[Game.currentScene].update();
				Game.currentScene = i;
			}
		}
		for (int i = 0; i < buttons.length; i++) {
			if (i == CONTINUE && !Game.isContinue)
				continue;
			buttons[i].update();
			// An action fires only on finger-up while its button still shows pressed, so dragging
			// off a button cancels it.
			if (event.getAction() == TouchEvent.ACTION_UP
					&& buttons[i].getState() == IButton.ON_CLICK)
				choose(i);
		}
		if (event.getAction() == TouchEvent.ACTION_UP) {
			// Moving the pointer off screen and updating once more returns every button to its
			// normal look.
			aPoint.x = -1;
			aPoint.y = -1;
			for (IButton button : buttons)
				button.update();
		}
	}

	void choose(int button) {
		CSound.playSound(gameView, CSound.EFF_SOUND_BUTTON, 0);
		// Locks out every further touch and Back until state or touch is changed again.
		touch = true;
		direct = GAME;
		switch (button) {
		case NEW:
			// the name dialog sets state 2, or clears touch when turned back
			gameView.sendMessage("choigame", 1);
			return;
		case CONTINUE:
			Menu.buttonState = 1;
			break;
		case REPLAY:
			Menu.buttonState = 2;
			break;
		case HIGH:
			direct = HIGHSCORE;
			break;
		case BACK:
			direct = MENU;
			break;
		}
		state = 2;
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		// Back works only while waiting with no choice in progress, the same way the on-screen
		// BACK button does.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK && state == 1 && !touch)
			choose(BACK);
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.chosePlayArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.chosePlayArrayImages);
	}
}
