/*
 * Advances the turtle one frame per update call. Other code may change state between frames;
 * update detects the change through lastState and calls enterState once, which restarts t and sets
 * the animation, the sound and any starting vertical speed. After that, the state picks the run
 * speed, the bonuses, gravity and landing are applied, and a carried thing1 is moved along.
 * Char2Thing and touches are the contact tests other code uses to choose the next state or to pick
 * up items.
 */
package com.alvalio.android.F3.iwlutid.object;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.screen.Game;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * The turtle. x is the left of its picture in world coordinates and y its feet (the ground line
 * is GROUND); its body is BODY_W wide from x + BODY_X and 60 high, 30 while sliding. v_y > 0 is
 * upwards. It moves v + v_giay (shoes) + v_time (grows while nothing hits it) a frame.
 * States: 0 run, 1 knocked down by a type-2 thing, 2 slide, 3 thrown up by a type-0 thing,
 * 5 low jump, 6 high jump, 7 held by a type-1 thing, 15 on top of a thing (may jump again),
 * 17 caught. thingState 14: a type-4 thing (thing1) is carried along for a while.
 */
public class Characters {
	public static final float GROUND = 405;
	public static final float NORMAL_V = 7;
	/**
	 * The body runs from x + 15 to x + 55. LAND_BAND is how far below a thing's top the feet may
	 * be and still count as landing on it.
	 */
	static final float BODY_X = 15, BODY_W = 40, LAND_BAND = 20;
	/**
	 * v_y loses 0.6 each frame before moving, so a low jump climbs 11.4 + 10.8 + ... + 0.6 = 114
	 * pixels over 19 frames, and a high jump climbs 0.6 × (1 + ... + 24) = 180 pixels.
	 */
	static final float GRAVITY = 0.6f, JUMP_LOW = 12, JUMP_HIGH = 15;
	/**
	 * v_time grows by 0.002 a frame, so starting from 0 it takes 1500 frames to reach its cap of
	 * 3.
	 */
	static final float V_GIAY = 3, V_TIME_MAX = 3, V_TIME_STEP = 0.002f;
	/**
	 * These are durations in update calls (frames): the hold in state 7, the carry of thing1, and
	 * the shoes bonus.
	 */
	static final int HOLD_TIME = 40, CARRY_TIME = 60, SHOES_TIME = 400;

	public float x = 250, y = GROUND;
	/**
	 * v0 is the throw strength read when state 3 begins (v_y = 2 × v0); t counts frames since the
	 * last state change.
	 */
	public float v = NORMAL_V, v0, v_y, t, v_giay, v_time;
	public int state, thingState, itemState;
	public float score;
	public int money;
	public Things thing, thing1;
	/**
	 * update starts the looping run sound while this is false and the turtle is not caught;
	 * enterState(17) stops the sound and clears the flag.
	 */
	public boolean isCHay = false;
	public AnimatedSprite currentSPR;
	/**
	 * lastState starts at -1, so the first update always calls enterState for state 0 and starts
	 * the run animation.
	 */
	int lastState = -1, carryTime, itemTime;
	GameView view;
	Scene mScene;

	public Characters(Scene mScene, GameView view) {
		this.view = view;
		currentSPR = new myAnimatedSprite(250, GROUND - 70, CRes
				.getTiledTextureRegion(CRes.IMG_RUA).clone());
		currentSPR.setZIndex(5);
		add2Scene(mScene);
	}

	public void add2Scene(Scene mScene) {
		this.mScene = mScene;
		mScene.getBottomLayer().addEntity(currentSPR);
		// A carried thing1 is re-added together with the turtle, so it moves to the new scene with
		// it.
		if (thing1 != null)
			thing1.add2Scene(mScene);
	}

	public void release() {
		mScene.getBottomLayer().removeEntity(currentSPR);
		GameView.unloadTextureBufferSprite(currentSPR);
		if (thing1 != null)
			thing1.release();
	}

	public void update() {
		if (!isCHay && state != 17) {
			isCHay = true;
			CSound.playSound(view, CSound.EFF_SOUND_CHAY, -1);
		}
		// Map2 zeroes v0 and v_y when a jump or a throw lands on a thing.
		if ((state == 3 || state == 5 || state == 6) && v0 == 0 && v_y == 0
				&& y < GROUND)
			state = 15;
		// This runs before this frame's motion, so a jump's v_y is already set when gravity is
		// applied below.
		if (state != lastState)
			enterState();
		t++;

		switch (state) {
		case 1:
			// crawls on past the thing that knocked it down
			v = 2;
			// Leaves state 1 once the body's left edge passes the thing's right edge. thing must
			// be set to the thing that caused the state, or this line fails.
			if (x + BODY_X > thing.base.x + thing.base.w)
				state = 0;
			break;
		case 7:
			// held still, then works its way out of the thing
			v = t < HOLD_TIME ? 0 : 3;
			if (t >= HOLD_TIME && x + BODY_X > thing.base.x + thing.base.w)
				state = 0;
			break;
		case 3:
			// thrown: Map2 sets the speed
			break;
		case 17:
			v = 0;
			break;
		// This covers states 0, 2, 5, 6 and 15. The time bonus grows only in these states.
		default:
			v = thingState == 14 ? 2 : NORMAL_V;
			v_time = Math.min(V_TIME_MAX, v_time + V_TIME_STEP);
		}

		// Shoes last SHOES_TIME frames: itemTime counts while itemState is 1, and both reset when
		// it reaches 401.
		if (itemState == 1 && ++itemTime > SHOES_TIME) {
			itemState = 0;
			itemTime = 0;
		}
		v_giay = itemState == 1 && state != 7 && state != 17 ? V_GIAY : 0;

		// For example, running with shoes and the full time bonus gives 7 + 3 + 3 = 13 pixels a
		// frame, and the score grows by 1.3.
		x += v + v_giay + v_time;
		score += (v + v_giay + v_time) / 10;

		// Screen y grows downward, so a positive v_y lifts the turtle. A caught turtle keeps its
		// height.
		if (state != 17) {
			v_y -= GRAVITY;
			y -= v_y;
		}
		// On the ground, gravity still pulls v_y to -0.6 every frame and this clamp sets it back
		// to 0. Landing ends the airborne states and state 15; states 1, 2 and 7 carry on.
		if (y >= GROUND) {
			y = GROUND;
			v_y = 0;
			if (state == 3 || state == 5 || state == 6 || state == 15) {
				state = 0;
				v0 = 0;
			}
		}

		if (thingState == 14) {
			// carried on the shell for a while, then dropped
			thing1.base.x = x;
			thing1.base.y = y - 40;
			thing1.update();
			if (++carryTime > CARRY_TIME) {
				thingState = 0;
				carryTime = 0;
				thing1.release();
				thing1 = null;
			}
		}
		// The screen x is the world x minus the camera's Game.x_view. The sprite's top is set so
		// that its bottom sits at the feet.
		currentSPR.setPosition(x - Game.x_view, y - currentSPR.getHeight());
	}

	private void enterState() {
		lastState = state;
		// Restarting t makes per-state timers, such as the 40-frame hold, count from entry.
		t = 0;
		switch (state) {
		case 0:
		case 15:
			currentSPR.animate(new long[] { 100, 100, 100, 100 }, 0, 3, true);
			break;
		case 1:
			// Being knocked down (here) or held (case 7) loses the built-up time bonus.
			v_time = 0;
			currentSPR.animate(new long[] { 150, 150 }, 12, 13, true);
			CSound.playSound(view, CSound.EFF_SOUND_NGA, 0);
			break;
		case 2:
			currentSPR.animate(new long[] { 100, 100, 100, 100 }, 8, 11, true);
			CSound.playSound(view, CSound.EFF_SOUND_TRUOT, 0);
			break;
		case 3:
			// The throw height comes from the v0 set before the change; for example, v0 = 7 gives
			// v_y = 14.
			v_y = v0 * 2;
			currentSPR.animate(new long[] { 100, 100, 100, 100 }, 4, 7, false);
			CSound.playSound(view, CSound.EFF_SOUND_QUATA, 0);
			break;
		case 5:
		case 6:
			v_y = state == 5 ? JUMP_LOW : JUMP_HIGH;
			currentSPR.animate(new long[] { 100, 100, 100, 100 }, 4, 7, false);
			CSound.playSound(view, CSound.EFF_SOUND_NHAY, 0);
			break;
		case 7:
			v_time = 0;
			// Shows tile 12 as a still picture while held.
			currentSPR.stopAnimation(12);
			CSound.playSound(view, CSound.EFF_SOUND_LONGSAT, 0);
			break;
		case 17:
			// caught: plays once; Game ends the run when it stops
			v0 = 0;
			v_time = 0;
			isCHay = false;
			CSound.stopSound(CSound.EFF_SOUND_CHAY);
			currentSPR.animate(new long[] { 150, 150 }, 14, 15, false);
			break;
		}
	}

	/** 1: its feet are on the top of aThing; 0: it runs into aThing; -1: no contact. */
	public int Char2Thing(Things aThing) {
		Body b = aThing.base;
		// Horizontal overlap comes first; edges that only touch count as no contact.
		if (x + BODY_X + BODY_W <= b.x || x + BODY_X >= b.x + b.w)
			return -1;
		// base.y is the thing's bottom, so top is its upper edge. Landing needs the turtle falling
		// or level and its feet within 20 pixels below the top: with top = 300, feet from 300 to
		// 320 land.
		float top = b.y - b.h;
		if (v_y <= 0 && y >= top && y <= top + LAND_BAND)
			return 1;
		// Otherwise it is a side hit when the body's span (y - h, y) overlaps the thing's span
		// (top, b.y). Sliding halves h: with feet at 405 and a hanging thing whose bottom is at
		// 370, a slide passes under it (375 < 370 is false), but running hits it.
		float h = state == 2 ? 30 : 60;
		if (y > top && y - h < b.y)
			return 0;
		return -1;
	}

	/** Whether the body touches an item's box (whose y is its top). */
	public boolean touches(Body item) {
		// Strict overlap test, where the item's box runs downward from its top y to y + h.
		float h = state == 2 ? 30 : 60;
		return x + BODY_X < item.x + item.w && x + BODY_X + BODY_W > item.x
				&& y - h < item.y + item.h && y > item.y;
	}
}
