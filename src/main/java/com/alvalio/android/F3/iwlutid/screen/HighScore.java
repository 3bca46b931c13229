/*
 * Shows the player's name and best score over the sub-menu background, with a full-screen black
 * sprite used to fade in and out. paint registers a per-frame handler that calls update. State 0
 * fades the black away, state 1 waits for Back, and state 2 fades the black back in and then opens
 * Menu.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.gui.CText;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class HighScore extends BaseScreen{
	
	// 0: hien dan, 1: dang hien thi, 2: mo dan roi quay ve menu
	int state;
	
	AnimatedSprite bgGame;
	AnimatedSprite subMenu;
	AnimatedSprite text;
	AnimatedSprite black;
	
	public HighScore(GameView view) {
		super(view);
	}

	@Override
	public void initComponents() {
		state=0;
		bgGame = new  AnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_BG_SUB_MENU).clone());
		black = new  AnimatedSprite(0, 0,800,480, CRes.getTiledTextureRegion(
				CRes.IMG_BLACK).clone());
		// Starts fully opaque so that state 0 fades the screen in.
		black.setAlpha(1);
		mScene.getBottomLayer().addEntity(bgGame);
		mScene.getLayer(1).addEntity(black);
		
		text = new  AnimatedSprite(329, 60, CRes.getTiledTextureRegion(
				CRes.IMG_MENU_TEXT).clone());
		text.setCurrentTileIndex(2);
		
		
		mScene.getBottomLayer().addEntity(text);		
		// The name and the record are drawn centred at x = 400.
		new CText(mScene, CFont.FONT_TEXT_INTRO, 400, 200, GameView.aPlayer.name,
				GameView.aPlayer.name.length(), CText.ACENTER).draw();
		String best = "Kỉ lục: " + GameView.aPlayer.score;
		new CText(mScene, CFont.FONT_TITLE_MESS, 400, 260, best, best.length(),
				CText.ACENTER).draw();
		
	}
	
	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back is ignored while a fade is running.
				if (state==1) {
					state=2;
				}
				return;
			}
		}
	}
	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.highscoreArrayImages);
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
			// Loses 0.05 alpha per frame, so going from 1 to 0 takes about 20 frames; the clamp
			// keeps it from going below 0.
			black.setAlpha(black.getAlpha()-0.05f);
			if (black.getAlpha()<=0) {
				black.setAlpha(0);
				state=1;
			}
			break;		
		case 2:
			black.setAlpha(black.getAlpha()+0.05f);
			if (black.getAlpha()>=1) {
				black.setAlpha(1);
				// Update handlers are cleared before the screen changes, so this update does not
				// run again after Menu is set.
				mScene.clearUpdateHandlers();
				gameView.setScreen(new Menu(gameView));
			}
			break;
		
		}
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();

			}

			@Override
			public void reset() {

			}
		});
		mScene.onUpdate(50);
		return mScene;
	}
	
	@Override
	public void pointerEvent(TouchEvent event) {
	}
	

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.highscoreArrayImages);
	}
	


}
