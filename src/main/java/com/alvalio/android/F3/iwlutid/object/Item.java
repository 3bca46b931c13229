/*
 * Each frame, update moves a taken item up 4 pixels and fades it over 15 frames until it reaches
 * state 2, and places its sprite on screen relative to Game.x_view. Item2Char only tests contact
 * with the turtle and plays the pickup sound; applying the effect and changing state are left to
 * the caller.
 */
package com.alvalio.android.F3.iwlutid.object;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.screen.Game;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Something to pick up: type 0 shoes (the turtle runs faster), 1 lightning and 2 fog (the rabbits
 * stop or slow down), 3 a coin. aBody is its box in the world, y being its top. state 0 lies on
 * the track, 1 is taken and rising out of sight, 2 is gone.
 */
public class Item {
	/**
	 * Indexed by type, so type must be 0 to 3.
	 */
	static final int[] IMAGE = { CRes.IMG_ITEM_GIAY, CRes.IMG_ITEM_SET,
			CRes.IMG_ITEM_SUONG, CRes.IMG_ITEM_TIEN };
	static final int TAKEN_TIME = 15;

	public int type;
	public int state = 0;
	public Body aBody;
	myAnimatedSprite sprite;
	int takenTime;
	GameView view;
	Scene mScene;

	public Item(GameView view, Scene mScene, float x, float y, int type) {
		this.view = view;
		this.type = type;
		sprite = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				IMAGE[type]).clone());
		sprite.setZIndex(1);
		// Only the coin's picture animates.
		if (type == 3)
			sprite.animate(100, true);
		// The box takes the sprite's size, so the picture and the hit area match.
		aBody = new Body(x, y, sprite.getWidth(), sprite.getHeight());
		add2Scene(mScene);
		// Places the sprite before the first frame.
		update();
	}

	public void add2Scene(Scene mScene) {
		this.mScene = mScene;
		mScene.getBottomLayer().addEntity(sprite);
	}

	public void update() {
		if (state == 1) {
			takenTime++;
			aBody.y -= 4;
			// Alpha falls by 1/15 each frame, so after 15 frames it is 0 and the item becomes
			// state 2.
			sprite.setAlpha(1 - (float) takenTime / TAKEN_TIME);
			if (takenTime >= TAKEN_TIME)
				state = 2;
		}
		// aBody.y is already the top, so it is used directly as the sprite's y.
		sprite.setPosition(aBody.x - Game.x_view, aBody.y);
	}

	public boolean Item2Char(Characters aChar) {
		if (!aChar.touches(aBody))
			return false;
		// Lightning has its own sound; every other type plays the bonus sound.
		CSound.playSound(view, type == 1 ? CSound.EFF_SOUND_SET
				: CSound.EFF_SOUND_BONUS, 0);
		return true;
	}

	public void release() {
		mScene.getBottomLayer().removeEntity(sprite);
		GameView.unloadTextureBufferSprite(sprite);
	}
}
