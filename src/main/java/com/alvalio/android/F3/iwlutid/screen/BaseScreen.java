/*
 * Base of every game screen. Each screen owns a Scene with two layers. paint registers one update
 * handler that calls update() every engine frame. Subclasses supply texture loading and unloading,
 * and may override update, key and touch handling. Screens leave by clearing the scene's update
 * handlers and handing GameView the next screen.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CSound;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * One screen of the game, with a scene of its own: layer 0 (bottom) for the picture, layer 1 above
 * it. GameView.setScreen calls loadScreen, initComponents, then paint, which runs update() on each
 * engine tick. Screens shown from the Menu pause and resume its music with the activity.
 */
public abstract class BaseScreen {
	protected GameView gameView;
	protected Scene mScene;
	public boolean isLoad = false;

	public BaseScreen(GameView gameView) {
		this.gameView = gameView;
		// Two layers: index 0, reached through getBottomLayer, and index 1.
		mScene = new Scene(2);
	}

	public abstract void initComponents();

	public abstract void loadScreen(Context context);

	public abstract void unloadScreen();

	public void keyEvent(int keyCode, KeyEvent event) {
	}

	public void pointerEvent(TouchEvent event) {
	}

	public void update() {
	}

	/**
	 * Each call adds another handler. Calling it twice would run update() twice per frame.
	 */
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
		return mScene;
	}

	/**
	 * The default pause and resume act on the menu music. Screens that play other sound must
	 * override both.
	 */
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}
}
