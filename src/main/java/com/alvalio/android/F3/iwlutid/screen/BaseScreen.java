package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * One screen of the game, with a scene of its own: layer 0 (bottom) for the picture, layer 1 above
 * it. GameView.setScreen calls loadScreen, initComponents, then paint.
 */
public abstract class BaseScreen {
	protected GameView gameView;
	protected Scene mScene;
	public boolean isLoad = false;

	public BaseScreen(GameView gameView) {
		this.gameView = gameView;
		mScene = new Scene(2);
	}

	public abstract void initComponents();

	public abstract void loadScreen(Context context);

	public abstract void unloadScreen();

	public abstract void keyEvent(int keyCode, KeyEvent event);

	public abstract void pointerEvent(TouchEvent event);

	public abstract Scene paint();

	public abstract void onPause();

	public abstract void onResume();
}
