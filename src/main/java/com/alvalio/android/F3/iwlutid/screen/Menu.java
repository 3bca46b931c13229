/*
 * Runs the main menu: a black overlay fades out, seven tiled sprite buttons take touches, and the
 * chosen button either sends a message to the game view or starts a transition that ends in a new
 * screen. Button handlers only record the choice in direct and state and set the static touch
 * flag. update, driven each frame by the handler that paint registers, then fades back to black
 * (state 7) or slides two half-screen panels in from the sides (state 2), and calls
 * gameView.setScreen when the animation finishes. initComponents must run before paint, because
 * the first update pass already uses the sprites it creates.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class Menu extends BaseScreen {

	/**
	 * Values 0 to 6 index the button array and also serve as direct codes; CHOSE_PLAY is used only
	 * as a direct value and lies outside 0..MAX-1, so it never indexes button.
	 */
	final public static int CHOI_GAME = 0;
	final public static int CUA_HANG = 1;
	final public static int NHIEM_VU = 2;
	final public static int THOAT = 3;
	final public static int SETTING = 4;
	final public static int GIOI_THIEU = 5;
	final public static int DAUTRUONG = 6;
	/**
	 * MAX sizes the button array and bounds the registration loop in initComponents, so every
	 * index below it must get a sprite before that loop runs.
	 */
	final public static int MAX = 7;
	final public static int CHOSE_PLAY = 10;

	public static int buttonState;
	myAnimatedSprite bgLeft, bgRight, bgMenu, black;
	/**
	 * Static, so it is shared by every Menu instance. initComponents resets it to false. Once a
	 * button fires it stays true, and the handlers that check it ignore further touches until a
	 * new Menu is built.
	 */
	public static boolean touch;

	myAnimatedSprite[] button;
	/**
	 * direct picks the screen to open once the panels close. slideStep is the per-frame step of the
	 * slide and grows by one each frame.
	 */
	int direct, slideStep = 0;
	/**
	 * How far each panel has moved in from its off-screen start; it is capped at 400, half the
	 * 800-pixel width, where the two panels meet.
	 */
	float distance = 0;
	/**
	 * 0 is the fade-in, 1 idle, 2 the panel slide, 7 the fade to black; any other value does
	 * nothing in update.
	 */
	int state;
	/**
	 * Static, so once the first Menu has finished its fade-in, later Menu instances skip the fade
	 * and clear the overlay at once.
	 */
	static boolean first = false;

	public Menu(GameView gameView) {
		super(gameView);

	}

	@Override
	public void initComponents() {
		CSound.playSound(gameView, CSound.BG_SOUND_MENU, -1);
		CSound.loadSound(gameView, CSound.EFF_SOUND_BUTTON);
		CSound.loadSound(gameView, CSound.EFF_SOUND_BUTTONPLAY);
		state = 0;

		// Full-screen overlay that starts opaque; update lowers its alpha in state 0 and raises it
		// again in state 7.
		black = new myAnimatedSprite(0, 0, 800, 480, CRes
				.getTiledTextureRegion(CRes.IMG_BLACK).clone());
		black.setAlpha(1.0f);

		bgMenu = new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_MENU).clone());

		// khoi tao cac buttonImg
		button = new myAnimatedSprite[MAX];

		touch = false;
		// khoi tao button

		// ----------------------------------------
		// CHOI GAME
		button[CHOI_GAME] = new myAnimatedSprite(515, 180, CRes
				.getTiledTextureRegion(CRes.IMG_BT_CHOIGAME).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean b = true;

				if (this.isVisible()) {
					if (!touch) {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							this.setCurrentTileIndex(1);
							break;
						case TouchEvent.ACTION_MOVE:
							if (pSceneTouchEvent.getX() < this.getX()
									|| pSceneTouchEvent.getX() > this.getX()
											+ this.getWidth()
									|| pSceneTouchEvent.getY() < this.getY()
									|| pSceneTouchEvent.getY() > this.getY()
											+ this.getHeight()) {
								this.setCurrentTileIndex(0);
							} else {
								this.setCurrentTileIndex(1);
							}
							break;
						case TouchEvent.ACTION_UP:
							if (this.getCurrentTileIndex() == 1) {
								this.setCurrentTileIndex(0);

								// State 7 fades to black instead of sliding the panels; direct is
								// set as well, although the state 7 branch opens ChosePlay without
								// reading it.
								state = 7;
								direct = CHOSE_PLAY;
								touch = true;
								CSound.playSound(gameView,
										CSound.EFF_SOUND_BUTTONPLAY, 0);
							}
							break;
						}
					} else
						return false;

				}

				return b;
			}
		};

		// ----------------------------------------
		// CUA HANG
		button[CUA_HANG] = new myAnimatedSprite(515, 270, CRes
				.getTiledTextureRegion(CRes.IMG_BT_SHOP).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean b = true;

				if (this.isVisible()) {
					if (!touch) {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							this.setCurrentTileIndex(1);
							break;
						case TouchEvent.ACTION_MOVE:
							if (pSceneTouchEvent.getX() < this.getX()
									|| pSceneTouchEvent.getX() > this.getX()
											+ this.getWidth()
									|| pSceneTouchEvent.getY() < this.getY()
									|| pSceneTouchEvent.getY() > this.getY()
											+ this.getHeight()) {
								this.setCurrentTileIndex(0);
							} else {
								this.setCurrentTileIndex(1);
							}
							break;
						case TouchEvent.ACTION_UP:
							if (this.getCurrentTileIndex() == 1) {
								this.setCurrentTileIndex(0);
								CSound.playSound(gameView,
										CSound.EFF_SOUND_BUTTON, 0);
								// The handler only records the choice and starts the slide; update
								// opens Shop once the panels meet.
								direct = CUA_HANG;
								state = 2;
								gameView.setInVisibility();
								touch = true;
							}
							break;
						}
					} else
						b = false;

				}

				return b;
			}
		};
		// ----------------------------------------
		button[NHIEM_VU] = new myAnimatedSprite(555, 385, CRes
				.getTiledTextureRegion(CRes.IMG_BT_QUEST).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean b = true;

				if (this.isVisible()) {
					if (!touch) {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							this.setCurrentTileIndex(1);
							break;
						case TouchEvent.ACTION_MOVE:
							if (pSceneTouchEvent.getX() < this.getX()
									|| pSceneTouchEvent.getX() > this.getX()
											+ this.getWidth()
									|| pSceneTouchEvent.getY() < this.getY()
									|| pSceneTouchEvent.getY() > this.getY()
											+ this.getHeight()) {
								this.setCurrentTileIndex(0);
							} else {
								this.setCurrentTileIndex(1);
							}
							break;
						case TouchEvent.ACTION_UP:
							if (this.getCurrentTileIndex() == 1) {
								this.setCurrentTileIndex(0);
								CSound.playSound(gameView,
										CSound.EFF_SOUND_BUTTON, 0);
								direct = NHIEM_VU;
								state = 2;
								gameView.setInVisibility();
								touch = true;
							}
							break;
						}
					} else
						b = false;

				}
				return b;
			}

		};

		// ----------------------------------------
		button[DAUTRUONG] = new myAnimatedSprite(630, 385, CRes
				.getTiledTextureRegion(CRes.IMG_BT_DAUTRUONG).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean b = true;

				if (this.isVisible()) {
					if (!touch) {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							this.setCurrentTileIndex(1);
							break;
						case TouchEvent.ACTION_MOVE:
							if (pSceneTouchEvent.getX() < this.getX()
									|| pSceneTouchEvent.getX() > this.getX()
											+ this.getWidth()
									|| pSceneTouchEvent.getY() < this.getY()
									|| pSceneTouchEvent.getY() > this.getY()
											+ this.getHeight()) {
								this.setCurrentTileIndex(0);
							} else {
								this.setCurrentTileIndex(1);
							}
							break;
						case TouchEvent.ACTION_UP:
							if (this.getCurrentTileIndex() == 1) {
								this.setCurrentTileIndex(0);
								CSound.playSound(gameView,
										CSound.EFF_SOUND_BUTTON, 0);
								// Unlike the other buttons, this one leaves touch and state
								// unchanged, so the menu stays live after the message is sent.
								gameView.sendMessage("DauTruong", 1);
							}
							break;
						}
					} else
						b = false;
				}
				return b;
			}

		};

		// ----------------------------------------
		button[GIOI_THIEU] = new myAnimatedSprite(705, 385, CRes
				.getTiledTextureRegion(CRes.IMG_BT_ABOUT).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean b = true;

				// This handler checks touch only on ACTION_UP. Its pressed tile still follows the
				// finger after another button has fired, but its action runs at most once per
				// Menu.
				if (this.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setCurrentTileIndex(1);
						break;
					case TouchEvent.ACTION_MOVE:
						if (pSceneTouchEvent.getX() < this.getX()
								|| pSceneTouchEvent.getX() > this.getX()
										+ this.getWidth()
								|| pSceneTouchEvent.getY() < this.getY()
								|| pSceneTouchEvent.getY() > this.getY()
										+ this.getHeight()) {
							this.setCurrentTileIndex(0);
						} else {
							this.setCurrentTileIndex(1);
						}
						break;
					case TouchEvent.ACTION_UP:
						if (this.getCurrentTileIndex() == 1) {
							this.setCurrentTileIndex(0);
							if (!touch) {
								touch = true;
								direct = GIOI_THIEU;
								state = 2;
								gameView.setInVisibility();
								CSound.playSound(gameView,
										CSound.EFF_SOUND_BUTTON, 0);
							} else
								b = false;
						}
						break;
					}

				}

				return b;
			}
		};

		// ----------------------------------------
		button[SETTING] = new myAnimatedSprite(480, 385, CRes
				.getTiledTextureRegion(CRes.IMG_BT_SETIING).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean b = true;

				if (this.isVisible()) {
					if (!touch) {

						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							this.setCurrentTileIndex(1);
							break;
						case TouchEvent.ACTION_MOVE:
							if (pSceneTouchEvent.getX() < this.getX()
									|| pSceneTouchEvent.getX() > this.getX()
											+ this.getWidth()
									|| pSceneTouchEvent.getY() < this.getY()
									|| pSceneTouchEvent.getY() > this.getY()
											+ this.getHeight()) {
								this.setCurrentTileIndex(0);
							} else {
								this.setCurrentTileIndex(1);
							}
							break;
						case TouchEvent.ACTION_UP:
							if (this.getCurrentTileIndex() == 1) {
								this.setCurrentTileIndex(0);
								CSound.playSound(gameView,
										CSound.EFF_SOUND_BUTTON, 0);
								direct = SETTING;
								state = 2;
								gameView.setInVisibility();
								touch = true;
							}

							break;
						}

					} else
						b = false;
				}

				return b;
			}
		};

		// ----------------------------------------
		button[THOAT] = new myAnimatedSprite(5, 5, CRes
				.getTiledTextureRegion(CRes.IMG_BT_THOAT).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean b = true;

				if (this.isVisible()) {

					if (!touch) {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							this.setCurrentTileIndex(1);
							break;
						case TouchEvent.ACTION_MOVE:
							if (pSceneTouchEvent.getX() < this.getX()
									|| pSceneTouchEvent.getX() > this.getX()
											+ this.getWidth()
									|| pSceneTouchEvent.getY() < this.getY()
									|| pSceneTouchEvent.getY() > this.getY()
											+ this.getHeight()) {
								this.setCurrentTileIndex(0);
							} else {
								this.setCurrentTileIndex(1);
							}
							break;
						case TouchEvent.ACTION_UP:
							if (this.getCurrentTileIndex() == 1) {
								this.setCurrentTileIndex(0);
								if (!touch) {
									CSound.playSound(gameView,
											CSound.EFF_SOUND_BUTTON, 0);
									// Exit goes through a message to the game view and changes no
									// state, so update plays no transition for it.
									gameView.sendMessage("thoat", 1);
									touch = true;

								} else
									b = false;

							}
							break;
						}

					} else
						b = false;
				}

				return b;
			}
		};

		// -----------------------------------

		mScene.getBottomLayer().addEntity(bgMenu);

		// Layer 1 draws above the bottom layer, which holds the background and buttons, so the
		// overlay hides them while it is opaque.
		mScene.getLayer(1).addEntity(black);

		// Each button is both drawn and registered as a touch area; a sprite that is only added
		// would show but never get onAreaTouched.
		for (int i = 0; i < MAX; i++) {

			button[i].setVisible(true);
			mScene.getBottomLayer().addEntity(button[i]);
			mScene.registerTouchArea(button[i]);
		}

		// The panels start just outside the 800-pixel screen, at -400 and 800; the slide brings
		// them to 0 and 400, so each covers one half.
		bgLeft = new myAnimatedSprite(-400, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(800, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		// Both panels use the same texture; tile 1 is the right-hand half.
		bgRight.setCurrentTileIndex(1);

		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);

		// With binding on, move and up events keep going to the sprite that got the down event
		// even outside its bounds, which is what lets the ACTION_MOVE bounds checks reset the
		// tile.
		mScene.setTouchAreaBindingEnabled(true);
	}

	@Override
	public void loadScreen(Context c) {
		// unloadScreen releases the same array, so the two methods must name the same list.
		gameView.getcRes().loadArrayTexture(CRes.menuArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.menuArrayImages);
	}

	// nhan phim
	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
	}

	// nhan cham man hinh
	@Override
	public void pointerEvent(TouchEvent event) {
		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN:
			break;
		case TouchEvent.ACTION_UP:
			break;
		}
	}

	/**
	 * Runs once per frame from the handler registered in paint, plus one extra pass from
	 * mScene.onUpdate(50).
	 */
	public void update() {
		switch (state) {
		case 0:
			if (!first) {
				// At 0.05 per frame, the overlay goes from 1.0 to 0 in 20 frames; setting it to
				// exactly 0 absorbs any float undershoot.
				black.setAlpha(black.getAlpha() - 0.05f);
				if (black.getAlpha() <= 0.0f) {
					black.setAlpha(0f);
					state = 1;
					first = true;
				}
			} else {
				black.setAlpha(0f);
				state = 1;
			}
			break;
		case 1:

			break;
		case 2:
			// This check comes before the step, so the new screen opens on the frame after
			// distance is clamped to 400, not on the frame it first passes 400.
			if (distance == 400f) {

				// Only these five direct values open a screen; the play button reaches ChosePlay
				// through state 7, not through this case.
				switch (direct) {
				case CUA_HANG:
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Shop(gameView));
					break;
				case NHIEM_VU:
					mScene.clearUpdateHandlers();
					gameView.setScreen(new scrQuest(gameView));
					break;
				case GIOI_THIEU:
					mScene.clearUpdateHandlers();
					gameView.setScreen(new About(gameView));
					break;
				case SETTING:
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Setting(gameView));
					break;
				case CHOSE_PLAY:
					mScene.clearUpdateHandlers();
					gameView.setScreen(new ChosePlay(gameView));
					break;
				}
			}

			// The step grows each frame, so distance goes 1, 3, 6, ... 378 when slideStep is 27
			// and 406 when slideStep is 28.
			slideStep++;
			distance += slideStep;

			// Positions are set before the clamp: at slideStep 28 the panels sit at 6 and 394,
			// overlapping by 12 pixels for that frame.
			bgLeft.setPosition(-400 + distance, 0);
			bgRight.setPosition(800 - distance, 0);

			if (distance > 400)
				distance = 400;

			break;

		case 7:
			black.setAlpha(black.getAlpha() + 0.05f);
			// The threshold is above full opacity, so the alpha keeps rising by 0.05 past 1.0
			// before ChosePlay opens.
			if (black.getAlpha() >= 1.1f) {
				// Removes the handler that paint registered, so this screen's update stops before
				// the next screen takes over.
				mScene.clearUpdateHandlers();
				gameView.setScreen(new ChosePlay(gameView));
			}
			break;
		}
	}

	@Override
	public Scene paint() {
		// Each call to paint registers another handler, so calling it twice would run update twice
		// per frame.
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();
				// Re-sorts the bottom layer every frame, after update has had a chance to change
				// it.
				mScene.getBottomLayer().sortEntities();
			}
		});

		// Runs one update pass with 50 as the elapsed seconds, so the first fade step has already
		// happened when the scene is returned.
		mScene.onUpdate(50);
		return mScene;
	}

	@Override
	public void onPause() {
		// Only the menu background track is paused here, and only that track is resumed.
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}
}
