/*
 * Each frame, update moves the rabbit unless the turtle is caught. It applies any item slowdown,
 * keeps the rabbit at most MAX_GAP behind the turtle, and then advances its hop arc. Enemy2Thing
 * is called for each thing and only starts a hop.
 */
package com.alvalio.android.F3.iwlutid.object;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.screen.Game;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * A rabbit chasing the turtle (kind 1 to 3, each its own picture). It runs at the turtle's normal
 * speed, never falls more than MAX_GAP behind it, and hops over things on the ground. itemState
 * 1 (lightning) stops it for a while, 2 (fog) halves its speed for a while.
 */
public class Enemy {
	static final float SPEED = Characters.NORMAL_V, MAX_GAP = 650;
	static final int[] ITEM_TIME = { 0, 150, 200 };

	/**
	 * Starts far behind, so the first update's max pulls it straight to aChar.x - 650.
	 */
	public float x = -10000;
	public int itemState;
	public AnimatedSprite currentSPR;
	float hop, v_hop;
	int itemTime;

	public Enemy(Scene mScene, GameView view, int kind) {
		currentSPR = new myAnimatedSprite(-200, 0, CRes
				.getTiledTextureRegion(CRes.IMG_THO1 + kind - 1).clone());
		currentSPR.setZIndex(5);
		currentSPR.animate(100, true);
		add2Scene(mScene);
	}

	public void add2Scene(Scene mScene) {
		mScene.getBottomLayer().addEntity(currentSPR);
	}

	public void update() {
		Characters aChar = Game.aChar;
		if (aChar.state != 17) {
			float speed = itemState == 1 ? 0 : itemState == 2 ? SPEED / 2
					: SPEED;
			// Lightning lasts 150 frames and fog 200, indexed by itemState; entry 0 is never read
			// because the timer only runs for states 1 and 2.
			if (itemState != 0 && ++itemTime > ITEM_TIME[itemState]) {
				itemState = 0;
				itemTime = 0;
			}
			// For example, with the turtle at 1000, a rabbit at 200 jumps to 350, while one at 900
			// moves on to 907.
			x = Math.max(x + speed, aChar.x - MAX_GAP);
		}
		// A hop started with v_hop = 9 rises 72 pixels over 15 frames and comes back down in about
		// as many; hop is screen height above the ground.
		if (hop > 0 || v_hop > 0) {
			hop += v_hop;
			v_hop -= 0.6f;
			if (hop <= 0)
				hop = v_hop = 0;
		}
		currentSPR.setPosition(x - Game.x_view, Characters.GROUND
				- currentSPR.getHeight() - hop);
	}

	/** Starts a hop when a thing on the ground is just ahead. */
	public void Enemy2Thing(Things aThing) {
		float ahead = aThing.base.x - (x + currentSPR.getWidth());
		// Only things standing on the ground, whose left edge is 0 to 29 pixels past the rabbit's
		// front, start a hop, and only when the rabbit is not already hopping.
		if (hop == 0 && aThing.base.y == Characters.GROUND && ahead >= 0
				&& ahead < 30)
			v_hop = 9;
	}
}
