/*
 * Runs one play session: a loading phase, then the running game with its on-screen controls, then
 * a game-over or victory overlay. paint registers a per-frame handler that calls update. In
 * LOADING, update loads one image per frame and counts up a percentage; at 200 it switches to PLAY
 * and builds the controls and the world. In PLAY, updatePLAY turns the jump button hold into jump
 * speed, moves the camera, updates the map, checks quests and checks for game over. The class
 * shares static state (state, currentScene, x_view, aChar) with the anonymous button handlers, and
 * the map lives in ChosePlay.map2.
 */
package com.alvalio.android.F3.iwlutid.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.gui.CText;
import com.alvalio.android.F3.iwlutid.object.Characters;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.tools.QChangeableText;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

public class Game extends BaseScreen {

	public static final int FIRST_VIEW = 0;
	public static final int GAME = 1;
	public static final int LOADING = 10;
	/**
	 * PLAY has the same value as FIRST_VIEW, and NEXT_LV the same as GAME, so state cannot tell
	 * those pairs apart.
	 */
	public static final int PLAY = 0;
	public static final int NEXT_LV = 1;
	public static final int GAME_OVER = 2;
	public static final int PAUSE = 3;
	public static int state;

	/* Danh sach cac gao doan */
	public static final int MAP = 0;
	/**
	 * MAP and MAP1 are both 0. initComponents uses these values to pick the loading art, and
	 * initGame uses them to pick the starting x.
	 */
	public static final int MAP1 = 0;
	public static final int MAP2 = 1;
	public static final int MAP3 = 2;
	public static final int MAP4 = 3;
	public static final int MAP5 = 4;
	public static final int SURVIVAL = 5;
	public static int play_mode;

	//sound
	public static int sound;
	
	/* cat tan huyet */
	public static Characters aChar;

	/**
	 * Loading counter, one step per frame. When it reaches 200, update leaves LOADING.
	 */
	int percent = 0;
	myAnimatedSprite bgOver;
	public static boolean isContinue = false;
	public static boolean isFirstPlay = false;

	public static int currentScene = MAP1;

	AnimatedSprite load;
	AnimatedSprite nextLV;
	AnimatedSprite nextLV_BG;

	/**
	 * Left edge of the camera in world units. updateView keeps it about 250 behind aChar.x.
	 */
	public static float x_view = 0, y_view;

	CText txt_NextLV;
	AnimatedSprite bg_load;
	AnimatedSprite bg_load1;
	public QChangeableText txt_percent;

	public QChangeableText txt_score;
	int t_nextLV;
	private static Random r;

	public Game(GameView view) {
		super(view);

	}

	/**
	 * Clears both layers and the touch areas first, because init_compo adds the buttons again and
	 * initGame makes a new character and map.
	 */
	public void rePlayGame() {
		mScene.getLayer(0).clear();
		mScene.getLayer(1).clear();
		mScene.clearChildScene();
		mScene.clearTouchAreas();

		init_compo();
		initGame();
	}

	/**
	 * Used to continue a game: it puts the existing map and character back into the scene instead
	 * of creating new ones.
	 */
	public void add2Scene() {

		ChosePlay.map2.add2Scene(mScene);
		aChar.add2Scene(mScene);

	}

	/**
	 * The character has to be built before init_MAP, which receives it. MAP1 keeps the x that
	 * Characters gives it. MAP5 also moves the camera to 60000 and hides the map4 pieces.
	 */
	public void initGame() {
		y_view = 0;
		x_view = 0;
		aChar = new Characters(mScene, gameView);
		
		ChosePlay.map2.init_MAP(mScene, aChar);
		if (currentScene == MAP2) {
			aChar.x = 11500;			
		} else if (currentScene == MAP3) {
			aChar.x = 21600;			
		} else if (currentScene == MAP4) {
			aChar.x = 34500;
		} else if (currentScene == MAP5) {
			aChar.x = 60000;
			x_view = 60000;
			ChosePlay.map2.map4_cua.setVisible(false);
			ChosePlay.map2.map4_cua1.setVisible(false);
			ChosePlay.map2.map4_da.setVisible(false);
			ChosePlay.map2.map4_da1.setVisible(false);
			ChosePlay.map2.map4_da2.setVisible(false);
			ChosePlay.map2.map4_da3.setVisible(false);
			ChosePlay.map2.map4_thanh.setVisible(false);
			ChosePlay.map2.map4_thanh1.setVisible(false);
		}

	}

	@Override
	public void initComponents() {
		// Starting in LOADING makes update run the progress branch before any play logic.
		state=LOADING;
		sound = CSound.BG_SOUND_LAUDAI;
		switch (currentScene) {
		case MAP1:
			load = new AnimatedSprite(10, 375, CRes
					.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_THANH);
			gameView.getcRes().loadImg(CRes.IMG_INTRO_THANH1);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(
					CRes.IMG_INTRO_THANH).clone());
			bg_load1 = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(
					CRes.IMG_INTRO_THANH1).clone());
			// MAP1 has two intro images; the second stays hidden until percent goes past 80.
			mScene.getBottomLayer().addEntity(bg_load1);
			bg_load1.setVisible(false);
			break;
		case MAP2:
			load = new AnimatedSprite(10, 375, CRes
					.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_LANG);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(
					CRes.IMG_INTRO_LANG).clone());
			break;
		case MAP3:
			load = new AnimatedSprite(10, 375, CRes
					.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_RUNG);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(
					CRes.IMG_INTRO_RUNG).clone());
			break;
		case MAP4:
			load = new AnimatedSprite(10, 375, CRes
					.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_HANGDA);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(
					CRes.IMG_INTRO_HANGDA).clone());
			break;
		case MAP5:
			load = new AnimatedSprite(10, 375, CRes
					.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_BAIBIEN);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(
					CRes.IMG_INTRO_BAIBIEN).clone());
			break;
		}

		txt_percent = new QChangeableText(400, 394,
				CFont.font[CFont.FONT_TEXT_INTRO], "00%");

		mScene.getBottomLayer().addEntity(bg_load);
		mScene.getBottomLayer().addEntity(load);
		
		mScene.getBottomLayer().addEntity(txt_percent);
		
		 // Effect sounds are loaded here, before play, so they can be played later.
		 CSound.loadSound(gameView, CSound.EFF_SOUND_BONUS);
		 CSound.loadSound(gameView, CSound.EFF_SOUND_CHAY);		
		 CSound.loadSound(gameView, CSound.EFF_SOUND_NGA);
		 CSound.loadSound(gameView, CSound.EFF_SOUND_NHAY);
		 CSound.loadSound(gameView, CSound.EFF_SOUND_SET);
		 CSound.loadSound(gameView, CSound.EFF_SOUND_THO);
		 CSound.loadSound(gameView, CSound.EFF_SOUND_TRUOT);
		 CSound.loadSound(gameView, CSound.EFF_SOUND_LONGSAT);
		 CSound.loadSound(gameView, CSound.EFF_SOUND_QUATA);
	
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:				
				// Back only matters during PLAY: it pauses and tells the view. In every other
				// state the key is ignored.
				switch (state) {
				case PLAY:
					state = PAUSE;
					gameView.sendMessage("pause", 1);					
					return;
				}
			}
		}

	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.gameArrayImages);
		 
	}

	@Override
	public void onPause() {
		// The run and tho sounds loop (onResume starts them with -1), so they are stopped here
		// rather than paused.
		isLoad = true;
		CSound.pauseSound(sound);		
		if (aChar != null && aChar.isCHay)
		CSound.stopSound(CSound.EFF_SOUND_CHAY);
		if(ChosePlay.map2.isPlayTho)
		CSound.stopSound(CSound.EFF_SOUND_THO);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(sound);
		if (aChar != null && aChar.isCHay)
			CSound.playSound(gameView,CSound.EFF_SOUND_CHAY,-1);			
			if(ChosePlay.map2.isPlayTho)
			 CSound.playSound(gameView,CSound.EFF_SOUND_THO,-1);
	}

	public void update() {

		switch (state) {
		case LOADING:

			// Once percent passes the end of loadingArrayImages, only the counter keeps moving.
			// Example: at percent 81 the text shows 40%, and MAP1 swaps in bg_load1.
			if (percent < CRes.loadingArrayImages.length) {
				System.out.println("clgt: " + percent);
				gameView.getcRes().loadImg(CRes.loadingArrayImages[percent]);
			}

			percent++;

			if (currentScene == MAP1) {
				txt_percent.setText((percent / 2) + "%");
				// Centres the text in a 110-wide area: a width of 30 gives x = 40.
				txt_percent.setPosition((110 - txt_percent.getWidth()) / 2, 397);
				if (percent>80) {
					bg_load.setVisible(false);
					bg_load1.setVisible(true);
				}
			} else if (currentScene == MAP2 || currentScene == MAP3
					|| currentScene == MAP4 || currentScene == MAP5) {
				txt_percent.setText((percent / 2) + "%");
				txt_percent.setPosition((110 - txt_percent.getWidth()) / 2, 397);
			}

			// Turns 30 degrees per frame; after 12 frames it reaches 360 and is reset to 0.
			load.setRotation(load.getRotation() + 30);
			if (load.getRotation()==360) {
				load.setRotation(0);
			}
			if (percent == 200) {
				state=PLAY;
				// 0: choi moi, 1: choi tiep, 2: choi lai
				switch (Menu.buttonState) {
				case 0:
					init_compo();
					initGame();
					break;
				case 1:
					init_compo();
					add2Scene();
					break;
				case 2:
					init_compo();
					initGame();
					break;
				}			
					
				}
				
			break;
		// Every state other than LOADING goes through updatePLAY, which does nothing for PAUSE.
		default:
			updatePLAY();

		}
	}

	@Override
	public Scene paint() {
		// After each update the layers are sorted by z-index, so the buttons (10) and overlays
		// (20) draw on top. onUpdate(50) runs one tick at once.
		mScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();
				mScene.getBottomLayer().sortEntities();
				mScene.getLayer(1).sortEntities();	
			}

			@Override
			public void reset() {

			}
		});
		mScene.onUpdate(50);
		return mScene;
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		switch (state) {
		case PLAY:
			touchPlay(event);
			break;
		// Touches are ignored until the overlay has been shown for 50 frames; after that, lifting
		// the finger frees the overlay, the sounds and the character and opens Menu.
		case NEXT_LV:
			if (tmp_nextlv >= 50
					&& event.getAction() == TouchEvent.ACTION_UP) {
				release_NEXTLV();
				tmp_nextlv = 0;	
				CSound.releaseSound(sound);
				if (aChar.isCHay)
					CSound.releaseSound(CSound.EFF_SOUND_CHAY);
				if(ChosePlay.map2.isPlayTho)
					CSound.releaseSound(CSound.EFF_SOUND_THO);
				aChar.release();
				gameView.setScreen(new Menu(gameView));
			}
			break;
		case GAME_OVER:
			if (tmp_nextlv >= 50
					&& event.getAction() == TouchEvent.ACTION_UP) {
				release_NEXTLV();
				aChar.release();
				// Game over also frees the map and clears isContinue, so there is nothing left to
				// continue.
				ChosePlay.map2.release();
				gameView.setScreen(new Menu(gameView));
				tmp_nextlv = 0;
				CSound.releaseSound(sound);
				if (aChar.isCHay)
					CSound.releaseSound(CSound.EFF_SOUND_CHAY);
				if(ChosePlay.map2.isPlayTho)
					CSound.releaseSound(CSound.EFF_SOUND_THO);
				isContinue = false;
			}

			break;

		}
	}

	/**
	 * Bien xac nhan dang giu nut nhay hay chua
	 */
	boolean touchJump = false;
	/**
	 * Frames since the end overlay appeared; updatePLAY increments it.
	 */
	int tmp_nextlv = 0;
	float touchscale = 1.0f;

	public void touchPlay(TouchEvent event) {

		switch (event.getAction()) {
		case TouchEvent.ACTION_UP:
			isTouch = false;
			break;
		}
		
	}
	public boolean isTouch = false;	

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.gameArrayImages);
		gameView.getcRes().unloadArrayTexture(CRes.loadingArrayImages);

	}

	/**
	 * Both ends are included: min 2, max 5 gives nextInt(4), so 0..3 plus 2 is 2..5. max must be
	 * at least min, or nextInt throws IllegalArgumentException.
	 */
	public static int get_random(int min, int max) {
		if (r == null)
			r = new Random();
		return r.nextInt(max + 1 - min) + min;
	}

	void init_GAME_OVER() {
		gameView.setVisibility();
		// Reaching x_view 80000 counts as victory; anything less shows the game-over image.
		if (x_view<80000) {
		bgOver = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
				CRes.IMG_GAMEOVER).clone());
		}else{
			bgOver = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(
					CRes.IMG_VICTORY).clone());
		}
		mScene.getLayer(1).addEntity(bgOver);
		bgOver.setZIndex(20);

		txt_NextLV = new CText(mScene, CFont.FONT_TITLE_MESS, 400, 400,
				"Chạm để tiếp tục!", 20, 1);
		t_nextLV = 0;
		// The prompt starts hidden; draw_NEXT_LV makes it blink.
		txt_NextLV.getText().setVisible(false);
		mScene.getLayer(1).addEntity(txt_NextLV.getText());
		txt_NextLV.getText().setZIndex(20);

	}

	/**
	 * Needs bgOver and txt_NextLV from init_GAME_OVER, so it may only run after the overlay was
	 * created.
	 */
	void release_NEXTLV() {
		mScene.getLayer(1).removeEntity(bgOver);
		GameView.unloadTextureBufferSprite(bgOver);
		mScene.getLayer(1).removeEntity(txt_NextLV.getText());
	}

	void draw_NEXT_LV() {

		t_nextLV++;
		// Switches visibility every 20 frames, so the prompt is shown for 20 frames and hidden for
		// 20.
		if (t_nextLV % 20 == 0)
			txt_NextLV.getText().setVisible(!txt_NextLV.getText().isVisible());
	}

	public void init_compo() {
		state=PLAY;
		 isFirstPlay=true;
		 isContinue=true;
		
		textQuest = new TickerText(330, 110,
		CFont.font[CFont.FONT_TEXT_MESS], "Hoàn thành nhiệm vụ!",
		HorizontalAlign.LEFT, 50);
		textQuest.setVisible(false);
		
		// Only handles touches in PLAY, and returns true only then, so touches in other states are
		// not consumed. Pressing moves state 0 to 2 and counts countTruot. Releasing moves 2 back
		// to 0.
		btTruot = new myAnimatedSprite(20, 390, CRes.getTiledTextureRegion(
				CRes.IMG_BT_XUONG).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean b = false;
				if (state == PLAY) {
					switch (pSceneTouchEvent.getAction()) {

					case TouchEvent.ACTION_DOWN:
						setCurrentTileIndex(1);
						// dang chay thi chuyen sang truot
						if (aChar.state == 0) {
							aChar.state = 2;
							gameView.aPlayer.countTruot++;
						}

						break;

					case TouchEvent.ACTION_UP:
						if (aChar.state == 2) {
							aChar.currentSPR
									.stopAnimation(3);
							aChar.state = 0;
						}
						setCurrentTileIndex(0);

						break;
					}
					b=true;
				}
				return b;
			}
		};
		mScene.getLayer(1).addEntity(btTruot);
		 mScene.getLayer(1).registerTouchArea(btTruot);
		 btTruot.setZIndex(10);

		btNhay = new myAnimatedSprite(680, 390, CRes.getTiledTextureRegion(
				CRes.IMG_BT_LEN).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean b = false;
				if (state == PLAY) {
					switch (pSceneTouchEvent.getAction()) {

					case TouchEvent.ACTION_DOWN:
						setCurrentTileIndex(1);
						// A jump can start only from states 0, 2 or 15. It starts at v0 = 3, and
						// updatePLAY adds to it while touchJump stays true.
						if (aChar.state == 0
								|| aChar.state == 2
								|| aChar.state == 15) {
							aChar.v0 = 3;
							touchJump = true;
							gameView.aPlayer.countJump++;
						}
						break;
					case TouchEvent.ACTION_UP:
						touchJump = false;
						setCurrentTileIndex(0);
						break;
					}
					b =true;
				}
				return b;

			}

		};
		mScene.getLayer(1).addEntity(btNhay);
		btNhay.setZIndex(10);
		 mScene.getLayer(1).registerTouchArea(btNhay);
		mScene.getLayer(1).addEntity(textQuest);
		textQuest.setZIndex(10);
		// Lets the button that got the down event also get the matching up event.
		mScene.setTouchAreaBindingEnabled(true);

		// If multitouch is not available, the exception is swallowed and the engine keeps its
		// current touch controller.
		try {
			gameView.getmEngine().setTouchController(new MultiTouchController());
		} catch (final MultiTouchException e) {

		}

	}

	void updatePLAY() {
		switch (state) {
		case PLAY:
			// While the button is held, v0 grows by 1 per frame from 3; after 8 frames it would
			// reach 11, so it is held at 10 with state 6. When not held, v0 from 3 to 9 gives
			// state 5 and above 9 gives state 6, unless state is 3.
			if (touchJump) {
				aChar.v0 = aChar.v0 + 1;
				if (aChar.v0 > 10) {
					touchJump = false;
					aChar.v0 = 10;
					aChar.state = 6;
				}
			} else if (aChar.state != 3) {
				if (aChar.v0 <= 9 && aChar.v0 >= 3) {
					aChar.state = 5;
				} else if (aChar.v0 > 9) {
					aChar.state = 6;
				}

			}
			// The camera moves before the map update, and the game-over check comes after the
			// quest check in the same frame.
			updateView();
			ChosePlay.map2.update();
			updateQuest();
			checkGameState();
			// event 100 means no quest popup is on screen.
			if(event!=100)
				drawEvent();
			break;

		case NEXT_LV:
		case GAME_OVER:
			tmp_nextlv++;
			draw_NEXT_LV();
			break;

		}
	}

	/**
	 * t is the catch-up step count and v the step size for updateView. event holds the index of
	 * the quest shown, or 100.
	 */
	int t = 0;
	int v = 2;
	int event = 100;

	void updateView() {

		// The camera only chases when the character is more than 300 ahead, moving v*t per frame
		// (2, 4, 6...). Once the gap falls below 250, it snaps to aChar.x - 250. Example: a gap of
		// 310 becomes 308, then 304, then 298; the next frame takes the else branch and sets the
		// gap to 250.
		if (x_view + 300 < aChar.x) {
			t++;
			x_view += v * t;
			if (x_view + 250 > aChar.x) {
				t = 0;
				x_view = aChar.x - 250;
			}
		} else {
			x_view = aChar.x - 250;
		}
	}

	myAnimatedSprite btNhay;
	myAnimatedSprite btTruot;
	TickerText textQuest;
	AnimatedSprite eventSpr;

	/**
	 * Ham check neu cat tan bi cham dat thi game over
	 */
	void checkGameState() {

		// Game over happens only once the state-17 animation has finished. The best score is kept
		// as the higher of the two, money adds up, and both are saved.
		if (aChar.state == 17
				&& !aChar.currentSPR.isAnimationRunning()) {
			state = GAME_OVER;
			init_GAME_OVER();
			gameView.sendMessage("SendMessage", 1);

			if (gameView.aPlayer.score < aChar.score) {
				gameView.aPlayer.score = (int) aChar.score;
			}
			gameView.aPlayer.money += aChar.money;
			gameView.store.savePlayerState(gameView.aPlayer);
		}
	}
	/**
	 * Scale and hold-time counter for the quest popup, used by drawEvent.
	 */
	float eventScale=0.1f;
	int eventTime=0;
	public void initEvent(int image) {
		eventSpr = new AnimatedSprite(200, 80,
				CRes.getTiledTextureRegion(image).clone());
		// Starts small so drawEvent can grow it.
		eventSpr.setScale(0.1f);
		mScene.getLayer(1).addEntity(eventSpr);

	}

	public void drawEvent() {
		if(eventScale<1){
			// Grows by 0.05 per frame, from 0.1 to about 1 in roughly 18 frames. The ticker text
			// then shows for 150 frames before the popup is removed and event goes back to 100.
			eventScale+=0.05f;
			eventSpr.setScale(eventScale);
		}else{
			if(!textQuest.isVisible()){
				textQuest.setVisible(true);
				textQuest.reset();
			}
			eventTime++;
			if(eventTime>150){
				eventScale=0.1f;
				eventTime=0;
				event=100;
				textQuest.setVisible(false);
				mScene.getLayer(1).removeEntity(eventSpr);
				gameView.unloadTextureBufferSprite(eventSpr);
			}
		}
	}
	public void updateQuest(){
		// questList indexes 3 to 5 go with the jump counts and 0 to 2 with countTruot. The
		// event==100 test lets only one popup start per frame, and marking the quest done at once
		// makes each popup appear a single time.
		if (gameView.aPlayer.countJump>50 && !gameView.aPlayer.questList[3].isDone && event==100) {
			event=3;
			initEvent(CRes.IMG_QUEST_JUMP50);
			gameView.aPlayer.questList[3].isDone=true;
		}
		if (gameView.aPlayer.countJump>200 && !gameView.aPlayer.questList[4].isDone && event==100) {
			event=4;
			initEvent(CRes.IMG_QUEST_JUMP200);
			gameView.aPlayer.questList[4].isDone=true;
		}
		if (gameView.aPlayer.countJump>350 && !gameView.aPlayer.questList[5].isDone && event==100) {
			event=5;
			initEvent(CRes.IMG_QUEST_JUMP350);
			gameView.aPlayer.questList[5].isDone=true;
		}
		if (gameView.aPlayer.countTruot>50 && !gameView.aPlayer.questList[0].isDone && event==100 ) {
			event=0;
			initEvent(CRes.IMG_QUEST_KILL50);
			gameView.aPlayer.questList[0].isDone=true;
		}
		if (gameView.aPlayer.countTruot>200 && !gameView.aPlayer.questList[1].isDone && event==100) {
			event=1;
			initEvent(CRes.IMG_QUEST_KILL200);
			gameView.aPlayer.questList[1].isDone=true;
		}
		if (gameView.aPlayer.countTruot>350 && !gameView.aPlayer.questList[2].isDone && event==100) {
			event=2;
			initEvent(CRes.IMG_QUEST_KILL350);
			gameView.aPlayer.questList[2].isDone=true;
		}
	}
	
	
}
