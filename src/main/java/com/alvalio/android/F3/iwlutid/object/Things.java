/*
 * Creates the sprite for one kind of thing and sets its type from TYPE. update keeps the sprite
 * placed on screen relative to Game.x_view. Things2Item is a strict box-overlap test against an
 * item.
 */
package com.alvalio.android.F3.iwlutid.object;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.screen.Game;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;

/**
 * A thing on the track, of a kind from 3 to 26, each with its own image. base is its box in the
 * world, y being its bottom; a thing made at y 0 hangs from the top of the screen. type says what
 * it does to the turtle that runs into it (Map2.updateList): 0 throws it up, 1 holds it, 2 knocks
 * it down, 4 is carried along; 3 is only stood on.
 */
public class Things {
	/** The type of each kind, from kind 3 on. */
	static final int[] TYPE = { 2, 4, 2, 0, 3, 2, 2, 0, 1, 4, 2, 2, 0, 1, 2,
			4, 3, 1, 0, 2, 0, 1, 4, 2 };

	public int type;
	public Body base;
	myAnimatedSprite sprite;
	Scene mScene;

	public Things(int kind, float x, float y, GameView view, Scene mScene) {
		// Kinds start at 3, so kind 3 reads TYPE[0] = 2 and kind 4 reads TYPE[1] = 4. Kinds
		// outside 3 to 26 go past the array.
		type = TYPE[kind - CRes.VATCAN_FIRST];
		sprite = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_VATCAN + kind - CRes.VATCAN_FIRST).clone());
		sprite.setZIndex(1);
		// A y of 0 marks a hanging thing: its bottom becomes its own height, so its top is at
		// screen y 0.
		base = new Body(x, y == 0 ? sprite.getHeight() : y, sprite.getWidth(),
				sprite.getHeight());
		add2Scene(mScene);
		update();
	}

	public void add2Scene(Scene mScene) {
		this.mScene = mScene;
		mScene.getBottomLayer().addEntity(sprite);
	}

	public void update() {
		// The top is the bottom minus the height.
		sprite.setPosition(base.x - Game.x_view, base.y - base.h);
	}

	public boolean Things2Item(Item aItem) {
		// The thing spans (y - h, y) and the item spans (y, y + h) downward from its top, so all
		// four comparisons are strict.
		return base.x < aItem.aBody.x + aItem.aBody.w
				&& base.x + base.w > aItem.aBody.x
				&& base.y - base.h < aItem.aBody.y + aItem.aBody.h
				&& base.y > aItem.aBody.y;
	}

	public void release() {
		mScene.getBottomLayer().removeEntity(sprite);
		GameView.unloadTextureBufferSprite(sprite);
	}
}
