/*
 * Splash screen: the black overlay on layer 1 fades out over the splash picture, waits, fades back
 * in, and the Menu then replaces this screen. Timing counts engine ticks, not seconds.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

/**
 * First screen: the splash picture fades in from black, stays, fades out, then the Menu opens.
 */
public class Splash extends BaseScreen {
	/**
	 * Tick counts: 20 to fade, 60 to hold.
	 */
	static final int FADE = 20, SHOW = 60;
	myAnimatedSprite splash, black;
	int timer = 0;

	public Splash(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		splash = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_SPLASH).clone());
		black = new myAnimatedSprite(0, 0, 800, 480, CRes
				.getTiledTextureRegion(CRes.IMG_BLACK).clone());
		mScene.getBottomLayer().addEntity(splash);
		mScene.getLayer(1).addEntity(black);
	}

	@Override
	public void update() {
		timer++;
		if (timer <= FADE) {
			// For ticks 1 to 20, alpha runs 0.95, 0.90 and so on down to 0 at tick 20.
			black.setAlpha(1 - (float) timer / FADE);
		} else if (timer > FADE + SHOW) {
			// For ticks 81 to 100, alpha climbs 0.05 per tick. Math.min keeps it at most 1.
			black.setAlpha(Math.min(1, (float) (timer - FADE - SHOW) / FADE));
			if (timer >= FADE + SHOW + FADE) {
				// At tick 100 the screen is fully black. Handlers are cleared first so no later
				// tick sets the screen again.
				mScene.clearUpdateHandlers();
				gameView.setScreen(new Menu(gameView));
			}
		}
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.splashArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.splashArrayImages);
	}
}
