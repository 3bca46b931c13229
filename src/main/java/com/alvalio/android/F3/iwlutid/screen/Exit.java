package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Last screen: an empty scene while the activity finishes.
 */
public class Exit extends BaseScreen {

	public Exit(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		gameView.finish();
	}

	@Override
	public Scene paint() {
		return mScene;
	}

	@Override
	public void loadScreen(Context context) {
	}

	@Override
	public void unloadScreen() {
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
}
