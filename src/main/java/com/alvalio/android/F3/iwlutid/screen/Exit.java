/*
 * Last screen: finishing the activity is its whole setup, and it has no textures to load or free.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;

import com.alvalio.android.F3.iwlutid.core.GameView;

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
	public void loadScreen(Context context) {
	}

	@Override
	public void unloadScreen() {
	}
}
