/*
 * Runs a five-section side-scrolling course for one play session: init_MAP builds three enemies,
 * the obstacle and item lists, every background sprite and the HUD, and update then drives each
 * frame. In each frame the character, items and obstacles are updated and collided, the enemies
 * are stepped and kept in line behind the first one, new items are spawned ahead of the view, draw
 * picks the section from Game.x_view against MAP_DISTANCE and scrolls or retires its sprites, and
 * the HUD is refreshed before both layers are re-sorted by z-index. Sections 1 to 4 lay out their
 * obstacles once, on the first frame each is entered, while section 5 spawns them as the view
 * advances. Sprites of a section that has been passed are scrolled off, removed from the scene and
 * have their textures unloaded. release empties the lists, and add2Scene moves the whole run into
 * another scene.
 */
package com.alvalio.android.F3.iwlutid.map;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.object.Characters;
import com.alvalio.android.F3.iwlutid.object.Enemy;
import com.alvalio.android.F3.iwlutid.object.Item;
import com.alvalio.android.F3.iwlutid.object.Things;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.screen.ChosePlay;
import com.alvalio.android.F3.iwlutid.screen.Game;
import com.alvalio.android.F3.iwlutid.tools.QChangeableText;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Reads and writes static state shared with other classes: Game.x_view drives section choice and
 * item spawning, Game.sound holds the current background sound, and GameView.aPlayer receives
 * per-section unlock flags and supplies the best score shown in the HUD.
 */
public class Map2 {
	public static final int[] DIFFICULT = { 0, 500, 1000, 1600, 2200 };
	/**
	 * Game.x_view thresholds that draw uses to switch sections: below 12000 is section 1, then up
	 * to 22400, up to 35747, up to 46367, and everything from 46367 on is section 5, which has no
	 * end.
	 */
	public static final int[] MAP_DISTANCE = { 12000, 22400, 35747, 46367, 60000 };
	static int addX = 1200;
	public static int tView = 0;

	public static float aView = 0.1f;
	GameView view;
	/**
	 * Set by init_MAP; updateList writes its state fields directly when it collides with
	 * obstacles, and the scroll methods read its per-frame fields to move the scenery.
	 */
	Characters aChar;
	/**
	 * Each isInitMapN flag turns true the first time its section's in-method runs, so the one-time
	 * set-up in that method happens once per Map2 object; a new Map2 starts with all of them
	 * false.
	 */
	public boolean isInitMap1 = false;
	public boolean isInitMap2 = false;
	public boolean isInitMap3 = false;
	public boolean isInitMap4 = false;
	public boolean isInitMap5 = false;
	/**
	 * True while the EFF_SOUND_THO effect started by update has not yet been stopped; it keeps
	 * start and stop calls paired so neither repeats every frame.
	 */
	public boolean isPlayTho = false;
	float range = 400;
	Scene mScene;
	/**
	 * Three enemies built with ids 1, 2 and 3; update keeps aEnemy1.x no greater than aEnemy.x -
	 * 50 and aEnemy2.x no greater than aEnemy.x - 100.
	 */
	public Enemy aEnemy;
	public Enemy aEnemy1;
	public Enemy aEnemy2;
	/**
	 * Obstacles appended by the initMapN and package methods; checkItem walks it in list order,
	 * and updateList removes entries once they fall 2400 px behind the view.
	 */
	public LinkedList<Things> listThings;
	/**
	 * Items spawned by ItemMap and the itemPack methods; updateListItem drops each one once it is
	 * behind the view or its state reaches 2.
	 */
	public LinkedList<Item> listItem;
	/**
	 * World x of the first item spawn. rangeItemX is the first step added after it, unless a pack
	 * comes first.
	 */
	int currentItemX = 1600;
	int rangeItemX = 100;
	// map 1

	myAnimatedSprite ef_set;
	myAnimatedSprite ef_set1;
	myAnimatedSprite ef_set2;
	myAnimatedSprite ef_suong;
	myAnimatedSprite ef_suong1;
	myAnimatedSprite ef_suong2;
	myAnimatedSprite map1_tuong;
	myAnimatedSprite map1_tuong1;
	/**
	 * World x of the two wall tiles, 800 apart; map1_in moves each 1600 further once it is fully
	 * off the left edge, and the ground tiles map1_dat and map1_dat1 reuse these values, so they
	 * wrap together with the walls.
	 */
	int map1_tuong_x = 0;
	int map1_tuong_x1 = 800;
	myAnimatedSprite map1_thap;
	myAnimatedSprite map1_thap1;
	/**
	 * World x of the two tower sprites, also 800 apart and also wrapped by 1600; the starting
	 * values match the x each sprite is built with in init_MAP.
	 */
	int map1_thap_x = -87;
	int map1_thap1_x = 713;

	myAnimatedSprite map1_thanh;
	/**
	 * World x of the single map1_thanh sprite; map1_in advances it by 3200, so it comes round once
	 * per 3200 px of view travel, half as often as the wall tiles.
	 */
	int map1_thanh_x = 1716;

	myAnimatedSprite map1_troi;
	myAnimatedSprite map1_dat;
	myAnimatedSprite map1_dat1;
	// map 2
	myAnimatedSprite map2_troi;
	myAnimatedSprite map2_dat;
	myAnimatedSprite map2_dat1;
	myAnimatedSprite map2_nui;
	myAnimatedSprite map2_mattroi;
	myAnimatedSprite map2_rom;
	myAnimatedSprite map2_cayto1;

	/**
	 * Six sprites built in init_MAP: map2_in moves indices 0 to 3 by half the amount it uses for 4
	 * and 5, and puts any of them that passes x -500 back at x 800.
	 */
	myAnimatedSprite map2_cay[];

	myAnimatedSprite map2_cayto;
	myAnimatedSprite map2_nha1;
	myAnimatedSprite map2_nha2;
	// map 3
	myAnimatedSprite map3_troi;
	myAnimatedSprite map3_dat;
	myAnimatedSprite map3_dat1;
	/**
	 * Four strips: map3_in moves 0 and 1 by aChar.v / 4 and 2 and 3 by aChar.v / 2 per frame, and
	 * wraps each by 1600 once it leaves the left edge.
	 */
	myAnimatedSprite map3_rung[];
	myAnimatedSprite map3_cayleo;
	myAnimatedSprite map3_cayleo1;
	myAnimatedSprite map3_cayto;
	myAnimatedSprite map3_cayto1;
	myAnimatedSprite map3_caynho;
	myAnimatedSprite map3_caynho1;
	// map4
	public myAnimatedSprite map4_cua;
	public myAnimatedSprite map4_bg;
	public myAnimatedSprite map4_bg1;
	public myAnimatedSprite map4_da;
	public myAnimatedSprite map4_da1;
	public myAnimatedSprite map4_da2;
	public myAnimatedSprite map4_da3;
	public myAnimatedSprite map4_thanh;
	public myAnimatedSprite map4_thanh1;
	public myAnimatedSprite map4_cua1;
	// map5
	myAnimatedSprite map5_bien;
	myAnimatedSprite map5_troi;
	myAnimatedSprite map5_bien1;
	myAnimatedSprite map5_troi1;
	myAnimatedSprite map5_dat;
	myAnimatedSprite map5_dat1;
	myAnimatedSprite map5_cay[];
	/**
	 * Gap in px from map5_currentX to the next section 5 spawn; initMap5 draws a new value after
	 * each spawn.
	 */
	int Map5_range = 500;
	/**
	 * World x of the last section 5 spawn; with Map5_range at 500 the first spawn lands at 48500
	 * and happens once x_view + 800 passes it, that is, at x_view above 47700.
	 */
	public int map5_currentX = 48000;
	/**
	 * Type codes that initMap5 hands to the Things constructor for ground spawns at y 405, picked
	 * by an index from Game.get_random(2, 6).
	 */
	int map5_list[] = { 3, 7, 22, 23, 24, 25, 26 };

	myAnimatedSprite time_line;
	myAnimatedSprite icon_rua;
	myAnimatedSprite icon_tho;
	myAnimatedSprite icon_tho1;
	myAnimatedSprite icon_tho2;
	myAnimatedSprite icon_coint;
	QChangeableText score;
	QChangeableText highscore;
	QChangeableText total_coint;
	myAnimatedSprite bg_score;
		/**
		 * Only stores the view and scene; init_MAP must run before update, draw, release or
		 * add2Scene, because the enemies, both lists and every sprite are created there.
		 */
		public Map2(GameView view, Scene mScene) {
		this.mScene = mScene;
		this.view = view;
	}

	/**
	 * Creates the enemies, empty lists and every sprite, then adds them to the scene. Scenery for
	 * sections 2 to 4 starts at x 800 or beyond, right of the screen, so it slides in once its
	 * section's in-method starts moving it; section 1 starts on screen, and section 5 starts its
	 * map5_troi and map5_bien at 0, hidden.
	 */
	public void init_MAP(Scene mScene, Characters aChar) {
		this.mScene = mScene;
		this.aChar = aChar;
		aEnemy = new Enemy(mScene, view, 1);
		aEnemy1 = new Enemy(mScene, view, 2);
		aEnemy2 = new Enemy(mScene, view, 3);
		listThings = new LinkedList<Things>();
		listItem = new LinkedList<Item>();

		// Each sprite gets its own clone of the texture region, so two sprites showing the same
		// image do not share one region object.
		map1_dat = new myAnimatedSprite(0, 383 , CRes.getTiledTextureRegion(CRes.IMG_MAP1_DAT)
				.clone());
		map1_dat1 = new myAnimatedSprite(800, 383 , CRes.getTiledTextureRegion(CRes.IMG_MAP1_DAT)
				.clone());
		map1_thanh = new myAnimatedSprite(1716, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_THANH).clone());
		map1_tuong = new myAnimatedSprite(0, 115, CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_TUONG).clone());
		map1_tuong1 = new myAnimatedSprite(800, 115, CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_TUONG).clone());
		map1_thap = new myAnimatedSprite(-87, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_THAP).clone());
		map1_thap1 = new myAnimatedSprite(713, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_THAP).clone());
		map1_troi = new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_TROI).clone());
		map2_cay = new myAnimatedSprite[6];
		map2_cay[0] = new myAnimatedSprite(800, 30, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_CAY_2).clone());
		map2_cay[1] = new myAnimatedSprite(1500, 60, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_CAY_2).clone());
		map2_cay[2] = new myAnimatedSprite(1200, 220, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_CAY_3).clone());
		map2_cay[3] = new myAnimatedSprite(1100, 200, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_CAY_3).clone());
		map2_cay[4] = new myAnimatedSprite(1000, 175, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_CAY_4).clone());
		map2_cay[5] = new myAnimatedSprite(1300, 175, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_CAY_4).clone());

		map2_cayto = new myAnimatedSprite(1243, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_CAY_TO).clone());
		map2_cayto1 = new myAnimatedSprite(1300, 140, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_CAY_1).clone());
		map2_dat = new myAnimatedSprite(800, 383 , CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map2_dat1 = new myAnimatedSprite(1600, 383 , CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map2_troi = new myAnimatedSprite(800, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_TROI).clone());
		map2_nui = new myAnimatedSprite(800, 178, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_NUI).clone());
		map2_mattroi = new myAnimatedSprite(900, 20, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_MATTROI).clone());
		map2_nha1 = new myAnimatedSprite(800, 80, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_NHA).clone());
		map2_nha2 = new myAnimatedSprite(1700, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_NHA_1).clone());
		map2_rom = new myAnimatedSprite(1300, 256, CRes
				.getTiledTextureRegion(CRes.IMG_MAP2_ROM).clone());
		// map3
		map3_troi = new myAnimatedSprite(800, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_TROI));
		map3_dat = new myAnimatedSprite(800, 383 , CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map3_dat1 = new myAnimatedSprite(1600, 383 , CRes
				.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map3_rung = new myAnimatedSprite[4];
		map3_rung[0] = new myAnimatedSprite(800, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_RUNG).clone());
		map3_rung[1] = new myAnimatedSprite(1700, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_RUNG).clone());
		map3_rung[2] = new myAnimatedSprite(800, 160, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_RUNG1).clone());
		map3_rung[3] = new myAnimatedSprite(1600, 160, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_RUNG1).clone());
		map3_cayleo = new myAnimatedSprite(800, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_CAY2).clone());
		map3_cayleo1 = new myAnimatedSprite(1600, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_CAY2).clone());
		map3_cayto = new myAnimatedSprite(1100, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_CAY3).clone());
		map3_cayto1 = new myAnimatedSprite(1900, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_CAY3).clone());
		map3_caynho = new myAnimatedSprite(900, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_CAY1).clone());
		map3_caynho1 = new myAnimatedSprite(2000, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP3_CAY1).clone());

		// map4

		map4_bg = new myAnimatedSprite(1020, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_BG).clone());
		map4_bg1 = new myAnimatedSprite(1820, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_BG).clone());
		map4_cua = new myAnimatedSprite(800, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_CUA).clone());
		map4_da = new myAnimatedSprite(1020, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_DA).clone());
		map4_da1 = new myAnimatedSprite(1820, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_DA).clone());
		map4_da2 = new myAnimatedSprite(1200, 366, CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_DA1).clone());
		map4_da3 = new myAnimatedSprite(2000, 366, CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_DA1).clone());
		map4_cua1 = new myAnimatedSprite(11387, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_CUA1).clone());
		map4_thanh = new myAnimatedSprite(1019, 5 , CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_THANH).clone());
		map4_thanh1 = new myAnimatedSprite(11281,  5 , CRes
				.getTiledTextureRegion(CRes.IMG_MAP4_THANH1).clone());
		// map5
		map5_dat = new myAnimatedSprite(800, 369 , CRes
				.getTiledTextureRegion(CRes.IMG_MAP5_CAT).clone());
		map5_dat1 = new myAnimatedSprite(1600, 369 , CRes
				.getTiledTextureRegion(CRes.IMG_MAP5_CAT).clone());
		map5_troi = new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP5_TROI).clone());
		map5_troi1 = new myAnimatedSprite(800, 0, CRes
				.getTiledTextureRegion(CRes.IMG_MAP5_TROI).clone());

		map5_bien = new myAnimatedSprite(0, 154, CRes
				.getTiledTextureRegion(CRes.IMG_MAP5_BIEN).clone());
		map5_bien1 = new myAnimatedSprite(800, 154, CRes
				.getTiledTextureRegion(CRes.IMG_MAP5_BIEN).clone());

		// The order of adds to the bottom layer sets the back-to-front stacking, from map3_troi
		// through the section 2 and 3 scenery, section 1, the ground strips, section 5 and the
		// section 4 backdrop; add2Scene repeats this same order.
		mScene.getBottomLayer().addEntity(map3_troi);
		mScene.getBottomLayer().addEntity(map2_troi);
		mScene.getBottomLayer().addEntity(map2_mattroi);
		mScene.getBottomLayer().addEntity(map2_nui);
		mScene.getBottomLayer().addEntity(map3_rung[0]);
		mScene.getBottomLayer().addEntity(map3_rung[1]);
		mScene.getBottomLayer().addEntity(map3_rung[2]);
		mScene.getBottomLayer().addEntity(map3_rung[3]);
		mScene.getBottomLayer().addEntity(map3_caynho);
		mScene.getBottomLayer().addEntity(map3_caynho1);
		mScene.getBottomLayer().addEntity(map3_cayleo);
		mScene.getBottomLayer().addEntity(map3_cayleo1);
		mScene.getBottomLayer().addEntity(map3_cayto);
		mScene.getBottomLayer().addEntity(map3_cayto1);
		for (int i = 0; i < 6; i++) {
			mScene.getBottomLayer().addEntity(map2_cay[i]);
		}
		mScene.getBottomLayer().addEntity(map2_cayto);
		mScene.getBottomLayer().addEntity(map2_rom);
		mScene.getBottomLayer().addEntity(map2_nha2);
		mScene.getBottomLayer().addEntity(map2_cayto1);
		mScene.getBottomLayer().addEntity(map2_nha1);
		mScene.getBottomLayer().addEntity(map1_troi);
		mScene.getBottomLayer().addEntity(map1_tuong);
		mScene.getBottomLayer().addEntity(map1_tuong1);
		mScene.getBottomLayer().addEntity(map1_thanh);
		mScene.getBottomLayer().addEntity(map1_thap);
		mScene.getBottomLayer().addEntity(map1_thap1);
		mScene.getBottomLayer().addEntity(map1_dat);
		mScene.getBottomLayer().addEntity(map1_dat1);
		mScene.getBottomLayer().addEntity(map2_dat);
		mScene.getBottomLayer().addEntity(map2_dat1);
		mScene.getBottomLayer().addEntity(map3_dat);
		mScene.getBottomLayer().addEntity(map3_dat1);
		mScene.getBottomLayer().addEntity(map5_troi);
		// Hidden until map5_in shows it; its partners map5_troi1 and map5_bien1 start visible at x
		// 800, right of the screen.
		map5_troi.setVisible(false);
		mScene.getBottomLayer().addEntity(map5_troi1);

		mScene.getBottomLayer().addEntity(map5_bien);
		map5_bien.setVisible(false);
		mScene.getBottomLayer().addEntity(map5_bien1);
		mScene.getBottomLayer().addEntity(map5_dat);
		mScene.getBottomLayer().addEntity(map5_dat1);
		// map 4
		mScene.getBottomLayer().addEntity(map4_bg);
		mScene.getBottomLayer().addEntity(map4_bg1);
		// The map4_da and map4_thanh sprites go on layer 1, which is drawn over the bottom layer,
		// with z-index 2, so the score panel and texts (10), effect sprites (11) and coin counter
		// (20) stay above them once update sorts the layer.
		mScene.getLayer(1).addEntity(map4_da);
		mScene.getLayer(1).addEntity(map4_da1);
		mScene.getLayer(1).addEntity(map4_da2);
		mScene.getLayer(1).addEntity(map4_da3);
		mScene.getBottomLayer().addEntity(map4_cua);
		mScene.getBottomLayer().addEntity(map4_cua1);
		mScene.getLayer(1).addEntity(map4_thanh);
		mScene.getLayer(1).addEntity(map4_thanh1);
		map4_da.setZIndex(2);
		map4_da1.setZIndex(2);
		map4_da2.setZIndex(2);
		map4_da3.setZIndex(2);
		map4_thanh.setZIndex(2);
		map4_thanh1.setZIndex(2);
		// Score panel and texts sit at z-index 10 on layer 1; update_timeline rewrites the texts
		// every frame.
		bg_score = new myAnimatedSprite(630, 0 , CRes.getTiledTextureRegion(CRes.IMG_BG_SCORE)
				.clone());
		mScene.getLayer(1).addEntity(bg_score);
		bg_score.setZIndex(10);
		score = new QChangeableText(680, 40 , CFont.font[CFont.FONT_TEXT_INTRO],
				"                 ");
		mScene.getLayer(1).addEntity(score);
		score.setZIndex(10);
		highscore = new QChangeableText(640, 85, CFont.font[CFont.FONT_TEXT_INTRO],
				"                         ");
		mScene.getLayer(1).addEntity(highscore);
		highscore.setZIndex(10);
		// time line
		time_line = new myAnimatedSprite(40, 50 , CRes.getTiledTextureRegion(
				CRes.IMG_TIMELINE).clone());
		// icon_rua and the three icon_tho sprites start at x 800 and only take their places along
		// time_line on the first update_timeline call.
		icon_rua = new myAnimatedSprite(800, 30 , CRes.getTiledTextureRegion(
				CRes.IMG_ICON_RUA).clone());
		icon_tho = new myAnimatedSprite(800, 30 , CRes.getTiledTextureRegion(
				CRes.IMG_ICON_THO).clone());
		icon_tho1 = new myAnimatedSprite(800, 30 , CRes.getTiledTextureRegion(
				CRes.IMG_ICON_THO2).clone());
		icon_tho2 = new myAnimatedSprite(800, 30 , CRes.getTiledTextureRegion(
				CRes.IMG_ICON_THO3).clone());
		time_line.setZIndex(10);
		icon_rua.setZIndex(10);
		icon_tho.setZIndex(10);
		icon_tho1.setZIndex(10);
		icon_tho2.setZIndex(10);

		// Effect sprites start hidden at 1000,1000 with their animation already running;
		// update_timeline only toggles their visibility and moves them onto the matching enemy
		// icon.
		ef_set = new myAnimatedSprite(1000, 1000 , CRes
				.getTiledTextureRegion(CRes.IMG_EF_SET).clone());
		ef_set1 = new myAnimatedSprite(1000, 1000 , CRes
				.getTiledTextureRegion(CRes.IMG_EF_SET).clone());
		ef_set2 = new myAnimatedSprite(1000, 1000 , CRes
				.getTiledTextureRegion(CRes.IMG_EF_SET).clone());
		ef_suong = new myAnimatedSprite(1000, 1000 , CRes
				.getTiledTextureRegion(CRes.IMG_EF_MAY).clone());
		ef_suong1 = new myAnimatedSprite(1000, 1000 , CRes
				.getTiledTextureRegion(CRes.IMG_EF_MAY).clone());
		ef_suong2 = new myAnimatedSprite(1000, 1000 , CRes
				.getTiledTextureRegion(CRes.IMG_EF_MAY).clone());

		ef_set.setVisible(false);
		ef_set1.setVisible(false);
		ef_set2.setVisible(false);
		ef_suong.setVisible(false);
		ef_suong1.setVisible(false);
		ef_suong2.setVisible(false);
		ef_set.animate(200, true);
		ef_set1.animate(200, true);
		ef_set2.animate(200, true);
		ef_suong.animate(200, true);
		ef_suong1.animate(200, true);
		ef_suong2.animate(200, true);
		ef_set.setZIndex(11);
		ef_set1.setZIndex(11);
		ef_set2.setZIndex(11);
		ef_suong.setZIndex(11);
		ef_suong1.setZIndex(11);
		ef_suong2.setZIndex(11);
		mScene.getLayer(1).addEntity(ef_set);
		mScene.getLayer(1).addEntity(ef_set1);
		mScene.getLayer(1).addEntity(ef_set2);
		mScene.getLayer(1).addEntity(ef_suong);
		mScene.getLayer(1).addEntity(ef_suong1);
		mScene.getLayer(1).addEntity(ef_suong2);

		mScene.getLayer(1).addEntity(time_line);
		mScene.getLayer(1).addEntity(icon_rua);
		mScene.getLayer(1).addEntity(icon_tho);
		mScene.getLayer(1).addEntity(icon_tho1);
		mScene.getLayer(1).addEntity(icon_tho2);

		// Coin icon and its counter use z-index 20, the highest here, so nothing on layer 1 covers
		// them after sorting.
		icon_coint = new myAnimatedSprite(470 , 20 , CRes
				.getTiledTextureRegion(CRes.IMG_ITEM_TIEN).clone());
		icon_coint.setZIndex(20);
		icon_coint.animate(100, true);
		total_coint = new QChangeableText(525, 22 , CFont.font[CFont.FONT_TEXT_INTRO],
				"      ");
		total_coint.setZIndex(20);
		mScene.getLayer(1).addEntity(icon_coint);
		mScene.getLayer(1).addEntity(total_coint);
	}

	/**
	 * Refreshes HUD text and progress icons, sets the character's state to 17 when an enemy
	 * catches up, and shows each enemy's effect sprite from its itemState. It reads positions set
	 * earlier in the same update call, so it has to run after the character and enemies have
	 * moved.
	 */
	public void update_timeline() {
		score.setText(String.valueOf((int) aChar.score));
		highscore.setText("Kỉ lục: " + GameView.aPlayer.score);
		total_coint.setText("x " + aChar.money);
		// icon_rua advances 1 px per 140 px of view: at x_view 12000 it sits at 40 + 85.7 = 125.7,
		// and from x_view 50400 on it reaches the clamp of 400 below.
		icon_rua.setPosition(40 + Game.x_view / 140.0f, icon_rua.getY());
		// Each enemy icon sits left of icon_rua by a tenth of the gap between aChar.x and that
		// enemy's x, so a gap of 300 puts it 30 px left. icon_rua is clamped only after these
		// three are placed, so past x_view 50400 they are offset from the unclamped value.
		icon_tho.setPosition(icon_rua.getX() - (aChar.x - aEnemy.x) / 10,
				icon_tho.getY());
		icon_tho1.setPosition(icon_rua.getX() - (aChar.x - aEnemy1.x) / 10,
				icon_tho1.getY());
		icon_tho2.setPosition(icon_rua.getX() - (aChar.x - aEnemy2.x) / 10,
				icon_tho2.getY());
		// Clamps keep icon_rua at 400 or less and each enemy icon at 30 or more, so the icons stay
		// over the bar however large the gaps grow.
		if(icon_rua.getX()>400)
			icon_rua.setPosition(400, icon_rua.getY());
		if(icon_tho.getX()<30)
			icon_tho.setPosition(30, icon_tho.getY());
		if(icon_tho1.getX()<30)
			icon_tho1.setPosition(30, icon_tho1.getY());
		if(icon_tho2.getX()<30)
			icon_tho2.setPosition(30, icon_tho2.getY());
		// Compares against the first enemy of ChosePlay.map2, not this object's aEnemy; the two
		// are the same only when this object is ChosePlay.map2. Example: aChar.x 500 and an enemy
		// x of 470 give 460 < 470, so the state becomes 17.
		if (aChar.x - 40 < ChosePlay.map2.aEnemy.x)
			aChar.state = 17;
		// itemState 1 shows ef_set on the enemy icon and 2 shows ef_suong 17 px to its left; any
		// other value hides both. updateListItem gives all three enemies the same value when an
		// item of type 1 or 2 is picked up.
		if (aEnemy.itemState == 1) {
			ef_set.setVisible(true);
			ef_set.setPosition(icon_tho.getX(), icon_tho.getY());
		} else
			ef_set.setVisible(false);
		if (aEnemy1.itemState == 1) {
			ef_set1.setVisible(true);
			ef_set1.setPosition(icon_tho1.getX(), icon_tho1.getY());
		} else
			ef_set1.setVisible(false);
		if (aEnemy2.itemState == 1) {
			ef_set2.setVisible(true);
			ef_set2.setPosition(icon_tho2.getX(), icon_tho2.getY());
		} else
			ef_set2.setVisible(false);
		if (aEnemy.itemState == 2) {
			ef_suong.setVisible(true);
			ef_suong.setPosition(icon_tho.getX() - 17, icon_tho.getY());
		} else
			ef_suong.setVisible(false);
		if (aEnemy1.itemState == 2) {
			ef_suong1.setVisible(true);
			ef_suong1.setPosition(icon_tho1.getX() - 17, icon_tho1.getY());
		} else
			ef_suong1.setVisible(false);
		if (aEnemy2.itemState == 2) {
			ef_suong2.setVisible(true);
			ef_suong2.setPosition(icon_tho2.getX() - 17, icon_tho2.getY());
		} else
			ef_suong2.setVisible(false);

	}

	/**
	 * One frame in a fixed order: the character moves first, so item and obstacle collisions test
	 * its new position; the enemies then update and are held in line; ItemMap spawns ahead; draw
	 * scrolls the scenery; the HUD reads the final positions; and both layers are re-sorted so
	 * z-index order holds for anything added this frame.
	 */
	public void update() {
		aChar.update();
		updateListItem();
		updateList();
		aEnemy.update();
		aEnemy1.update();
		aEnemy2.update();
		// With aEnemy.x 1000 and aEnemy1.x 980, aEnemy1 is pulled back to 950. These clamps run
		// after the enemy updates, so the enemies' own moves cannot undo them within this frame.
		if (aEnemy1.x > aEnemy.x - 50) {
			aEnemy1.x = aEnemy.x - 50;
		}
		if (aEnemy2.x > aEnemy.x - 100) {
			aEnemy2.x = aEnemy.x - 100;
		}
		ItemMap();
		draw();
		update_timeline();
		// Both layers are sorted every frame because items and obstacles add sprites while the
		// game runs, and add2Scene rebuilds the layers without sorting.
		mScene.getBottomLayer().sortEntities();
		mScene.getLayer(1).sortEntities();

		// Starts the EFF_SOUND_THO effect when the first enemy's sprite passes x -40 and stops it
		// below -70; the 30 px band between the thresholds, together with isPlayTho, keeps it from
		// toggling every frame. At x -50 nothing changes in either direction.
		if (aEnemy.currentSPR.getX() > -40 && !isPlayTho) {
			isPlayTho = true;
			CSound.playSound(view, CSound.EFF_SOUND_THO, -1);
		} else if (aEnemy.currentSPR.getX() < -70 && isPlayTho) {
			isPlayTho = false;
			CSound.stopSound(CSound.EFF_SOUND_THO);
		}
	}

	/**
	 * The current section's in-method scrolls its sprites, while the out-method of each earlier
	 * section keeps moving its leftovers until they leave and are removed. At x_view 40000, for
	 * example, map1_out, map2_out and map3_out run, then map4_in; in the last branch only map4_out
	 * runs before map5_in.
	 */
	public void draw() {
		if (Game.x_view < MAP_DISTANCE[0]) {
			// draw map1
			map1_in();
		} else if (Game.x_view < MAP_DISTANCE[1]) {
			map1_out();
			map2_in();
		} else if (Game.x_view < MAP_DISTANCE[2]) {
			map1_out();
			map2_out();
			map3_in();
		} else if (Game.x_view < MAP_DISTANCE[3]) {
			map1_out();
			map2_out();
			map3_out();
			map4_in();
		} else {
			//draw map5
			map4_out();
			map5_in();
		}

	}

	/**
	 * Releases every obstacle and item, then empties both lists; scenery sprites, enemies and HUD
	 * stay on the scene, and ItemMap and initMap5 can fill the lists again on the next update.
	 */
	public void release() {
		for (Things aThing : listThings)
			aThing.release();
		listThings.clear();
		for (Item aItem : listItem)
			aItem.release();
		listItem.clear();
	}

	/**
	 * Continue: brings the run into a new scene, on the layers and in the order init_MAP used.
	 * Sprites that map1_out has dropped are null and stay out.
	 */
	public void add2Scene(Scene mScene) {
		this.mScene = mScene;
		// Holds the same sprites as the bottom-layer adds in init_MAP, so a rebuilt scene stacks
		// the scenery the same way.
		myAnimatedSprite[] bottom = { map3_troi, map2_troi, map2_mattroi,
				map2_nui, map3_rung[0], map3_rung[1], map3_rung[2],
				map3_rung[3], map3_caynho, map3_caynho1, map3_cayleo,
				map3_cayleo1, map3_cayto, map3_cayto1, map2_cay[0],
				map2_cay[1], map2_cay[2], map2_cay[3], map2_cay[4],
				map2_cay[5], map2_cayto, map2_rom, map2_nha2, map2_cayto1,
				map2_nha1, map1_troi, map1_tuong, map1_tuong1, map1_thanh,
				map1_thap, map1_thap1, map1_dat, map1_dat1, map2_dat,
				map2_dat1, map3_dat, map3_dat1, map5_troi, map5_troi1,
				map5_bien, map5_bien1, map5_dat, map5_dat1, map4_bg, map4_bg1,
				map4_cua, map4_cua1 };
		// Only this list is null-checked: map1_out is the only method that sets sprites to null,
		// and every sprite it nulls belongs to the bottom layer.
		for (myAnimatedSprite sprite : bottom)
			if (sprite != null)
				mScene.getBottomLayer().addEntity(sprite);
		// The z-index values set in init_MAP stay on these sprites, so the next sortEntities in
		// update restores the HUD stacking on the new layer.
		myAnimatedSprite[] top = { map4_da, map4_da1, map4_da2, map4_da3,
				map4_thanh, map4_thanh1, bg_score, ef_set, ef_set1, ef_set2,
				ef_suong, ef_suong1, ef_suong2, time_line, icon_rua, icon_tho,
				icon_tho1, icon_tho2, icon_coint };
		for (myAnimatedSprite sprite : top)
			mScene.getLayer(1).addEntity(sprite);
		mScene.getLayer(1).addEntity(score);
		mScene.getLayer(1).addEntity(highscore);
		mScene.getLayer(1).addEntity(total_coint);
		// Enemies, obstacles and items each add their own sprites to the new scene.
		aEnemy.add2Scene(mScene);
		aEnemy1.add2Scene(mScene);
		aEnemy2.add2Scene(mScene);
		for (Things aThing : listThings)
			aThing.add2Scene(mScene);
		for (Item aItem : listItem)
			aItem.add2Scene(mScene);
	}

	/**
	 * Updates each item, applies its pickup once, and drops it when it is behind the view or in
	 * state 2.
	 */
	void updateListItem() {
		for (int i = 0; i < listItem.size(); i++) {
			Item aItem = listItem.get(i);
			aItem.update();
			// Only items in state 0 can be picked up, and state 1 is set at once, so the effect
			// applies a single time even if the item still overlaps the character next frame. Type
			// 0 sets the character's itemState, types 1 and 2 set all three enemies', type 3 adds
			// one to money, and any other type is marked picked up with no effect.
			if (aItem.state == 0)
				if (aItem.Item2Char(aChar)) {
					aItem.state = 1;
					switch (aItem.type) {
					case 0:
						aChar.itemState = 1;
						break;
					case 1:
						aEnemy.itemState = 1;
						aEnemy1.itemState = 1;
						aEnemy2.itemState = 1;
						break;
					case 2:
						aEnemy.itemState = 2;
						aEnemy1.itemState = 2;
						aEnemy2.itemState = 2;
						break;
					case 3:
						aChar.money++;
						break;
					default:
						break;
					}
				}
			// An item at aBody.x 5000 is dropped once x_view passes 5000. Stepping i back after
			// removal keeps the element that moved into slot i from being skipped.
			if (aItem.aBody.x - Game.x_view < 0 || aItem.state == 2) {
				listItem.remove(i);
				aItem.release();
				i--;
			}
		}
	}

	/**
	 * For each obstacle near the view: lets the three enemies react to it, resolves the
	 * character's contact with it, updates it, and prunes it once it is far behind.
	 */
	void updateList() {
		for (int i = 0; i < listThings.size(); i++) {
			Things aThing = listThings.get(i);
			// Obstacles more than 900 px past x_view are skipped whole, with no collision, update
			// or removal check. With x_view 12000, one at 13000 waits until x_view passes 12100.
			if (aThing.base.x > Game.x_view + 900)
				continue;
			aEnemy.Enemy2Thing(aThing);
			aEnemy1.Enemy2Thing(aThing);
			aEnemy2.Enemy2Thing(aThing);
			// The value from Char2Thing picks the response: 0 and 1 are handled below, and any
			// other value leaves the character unchanged.
			int check = aChar.Char2Thing(aThing);
			switch (check) {
			case 0:
				// While aChar.state is not 3, the obstacle type decides: type 0 sets state 3 with
				// v0 6 and v 5 and decreases y by 10; type 1 stores the obstacle in aChar.thing
				// and sets state 7; type 2 stores it and sets state 1 unless the state is already
				// 1 or 2; type 4 stores it in thing1 with thingState 14.
				if (aChar.state != 3) {
					if (aThing.type == 0) {
						aChar.state = 3;
						aChar.v0 = 6;
						aChar.y-=10;
						aChar.v = 5;
					} else if (aThing.type == 1) {
						// The state 7 guard keeps repeated contact from zeroing t, v_y and v0
						// again on every frame while the character is already in state 7.
						if(aChar.state!=7){
							aChar.thing = aThing;
						aChar.state = 7;
						aChar.v = 0;
						aChar.t = 0f;
						aChar.v_y = 0;
						aChar.v0 = 0;
						}
						
					}
					if (aThing.type == 2) {
						if (aChar.state != 2
								&& aChar.state != 1) {
							aChar.state = 1;
							aChar.thing = aThing;
							aChar.v = 2;
							aChar.t = 0f;
							aChar.v_y = 0;
							aChar.v0 = 0;

						}
					}
					// A type 4 obstacle is taken out of the list as soon as it is touched, and i
					// is stepped back so the following obstacle is not skipped.
					if (aThing.type == 4) {
						if (aChar.state != 2) {
							aChar.thingState = 14;
							aChar.thing1 = aThing;
							aChar.v = 2;
							listThings.remove(i);
							i--;
						}
					}
				} else {
					// In state 3 the character is held at the obstacle's base.x with v 0, except
					// that a type 0 obstacle is ignored while v_y is above 0.
					if (aThing.type == 0 && aChar.v_y > 0)
						break;
					aChar.x = aThing.base.x;
					aChar.v = 0;
				}
				break;
			case 1:
				// land on top of aThing
				if (aChar.v_y > 0 || aChar.state == 7)
					break;
				// Reached only when v_y is not above 0 and the state is not 7: t, v_y and v0 are
				// zeroed and y is set to base.y - base.h, so base.y 405 with base.h 60 gives y
				// 345.
				aChar.t = 0f;
				aChar.v_y = 0;
				aChar.v0 = 0;
				aChar.y = aThing.base.y - aThing.base.h;
				break;
			default:
				break;
			}
			// The update runs after the collision response. Removal tests base.getX() - x_view <
			// -2400, so an obstacle at 10000 is dropped and released once x_view passes 12400.
			aThing.update();
			if (aThing.base.getX() - Game.x_view < -2400) {
				listThings.remove(i);
				aThing.release();
				i--;
				continue;
			}
		}
	}

	/**
	 * Fixed layout for section 1, from world x 850 to 11500; entries are appended in groups, so
	 * list order does not follow x, and checkItem's early stop depends on list order.
	 */
	void initMap1() {
		listThings.add( new Things(5,850,  405, view,
		mScene));
		listThings.add( new Things(6,1550,  405, view,
		mScene));
		listThings.add( new Things(4,1900,  405, view,
		mScene));
		listThings.add( new Things(5,2500,  405, view,
		mScene));
		listThings.add( new Things(4,3400,  405, view,
		mScene));
		listThings.add( new Things(5,3800,  405, view,
		mScene));
		listThings.add( new Things(6,4200,  405, view,
		mScene));
		listThings.add( new Things(6,5000,  405, view,
		mScene));
		listThings.add( new Things(4,5600,  405, view,
		mScene));
		listThings.add( new Things(5,6400,  405, view,
		mScene));
		listThings.add( new Things(6,7500,  405, view,
		mScene));
		listThings.add( new Things(4,8000,  405, view,
		mScene));
		listThings.add( new Things(4,8800,  405, view,
		mScene));
		listThings.add( new Things(5,10400,  405, view,
		mScene));

		// Type 3 obstacles here are placed at y 0 and type 7 at y 330, while the other types use y
		// 405.
		listThings.add( new Things(3,3000,  0, view,
		mScene));
		listThings.add( new Things(3,4600,  0, view,
		mScene));
		listThings.add( new Things(3,9200,  0, view,
				mScene));
				listThings.add( new Things(3,9800,  0, view,
				mScene));
		
		listThings.add(new Things(7, 6000, 330, view, mScene));
		listThings.add(new Things(7, 8500, 330, view, mScene));
		listThings.add(new Things(7, 11500, 330, view, mScene));
		listThings.add( new Things(5,6800,  405, view,
		mScene));
		listThings.add( new Things(5,9600,  405, view,
		mScene));
		listThings.add( new Things(4,10900,  405, view,
				mScene));
	}

	/**
	 * Seven type 3 items (each adds one to money when picked up) in a flat row 80 px apart,
	 * spanning x to x + 480; checkItem may lift each one before it is listed.
	 */
	void itemPack1(int x, int y) {
		for (int i = 0; i < 7; i++) {
			Item aItem = new Item(view, mScene, x + i * 80, y, 3);
			checkItem(aItem);
			listItem.add(aItem);
		}
	}

	/**
	 * Same seven type 3 items, with y growing by 20 per step: starting from y 200, the row ends at
	 * y 320.
	 */
	void itemPack2(int x, int y) {
		for (int i = 0; i < 7; i++) {
			Item aItem = new Item(view, mScene, x + i * 80, y + i * 20,
					3);
			checkItem(aItem);
			listItem.add(aItem);
		}
	}

	/**
	 * Here y shrinks by 20 per step: ItemMap starts this pack at y 300, so it ends at y 180.
	 */
	void itemPack3(int x, int y) {
		for (int i = 0; i < 7; i++) {
			Item aItem = new Item(view, mScene, x + i * 80, y - i * 20,
					3);
			checkItem(aItem);
			listItem.add(aItem);
		}
	}

	/**
	 * Lifts an item above any obstacle it overlaps, to base.y - aBody.h - 20: base.y 405 and
	 * aBody.h 30 give y 355. The walk stops at the first obstacle whose x lies past the item's
	 * right edge, so only obstacles before it in list order are tested, and a later overlap in the
	 * walk can lift the item again.
	 */
	void checkItem(Item aItem) {
		for (int i = 0; i < listThings.size(); i++) {
			Things aThing = listThings.get(i);
			if (aThing.Things2Item(aItem)) {
				aItem.aBody.y = aThing.base.y - aItem.aBody.h - 20;
			}
						
			if (aThing.base.x > aItem.aBody.x + aItem.aBody.w)
				break;
		}
	}

	/**
	 * Spawns the next item group once currentItemX is less than 800 px ahead of x_view. After a
	 * single item the step added to currentItemX is the gap drawn at the previous spawn, and a new
	 * gap is then drawn for the next one. Packs span 480 px and step by a gap of 700 to 1000 drawn
	 * at once, so the next group starts past them. Single coins draw 100 to 300.
	 */
	void ItemMap() {
		// Only one group spawns per call, so when the view jumps far ahead, later frames catch up
		// one group at a time. Example: currentItemX 1600 and x_view 850 give 1600 < 1650, so a
		// group spawns at 1600.
		if (currentItemX < Game.x_view + 800)
		{
			// A j that is not above 0 gives one item of random type; otherwise k chooses between
			// the three packs and a single type 3 item.
			int j = Game.get_random(0, 20);
			if (j > 0) {
				int k = Game.get_random(0, 10);

				if (k < 2) {
					itemPack1(currentItemX, 200);
					rangeItemX = Game.get_random(700, 1000);
					currentItemX += rangeItemX;
				} else if (k < 4) {
					itemPack2(currentItemX, 200);
					rangeItemX = Game.get_random(700, 1000);
					currentItemX += rangeItemX;
				} else if (k < 6) {
					itemPack3(currentItemX, 300);
					rangeItemX = Game.get_random(700, 1000);
					currentItemX += rangeItemX;
				} else {
					Item aItem = new Item(view, mScene, currentItemX,
							Game.get_random(200, 300), 3);
					checkItem(aItem);
					listItem.add(aItem);
					// With rangeItemX still at its starting 100, a single item at 1600 moves the
					// next spawn point to 1700 before the new gap is drawn.
					currentItemX += rangeItemX;
					rangeItemX = Game.get_random(100, 300);
				}
			} else {
				Item aItem = new Item(view, mScene, currentItemX,
						Game.get_random(200, 300), Game.get_random(0, 2));
				checkItem(aItem);
				listItem.add(aItem);
				// Random-type items also use the carried-over gap, but draw the next one from
				// get_random(300, 500), a wider spacing than single coins get.
				currentItemX += rangeItemX;
				rangeItemX = Game.get_random(300, 500);
			}

		}
	}

	/**
	 * Section 1 places sprites from stored world positions, with screen x = world x - Game.x_view.
	 * The first call also builds the section 1 layout, stores BG_SOUND_LAUDAI in Game.sound and
	 * plays it.
	 */
	void map1_in() {
		if (!isInitMap1) {
			initMap1();
			isInitMap1 = true;
			Game.sound = CSound.BG_SOUND_LAUDAI;
			CSound.playSound(view, Game.sound, -1);
		}
		map1_tuong.setPosition(map1_tuong_x - Game.x_view, map1_tuong.getY());
		// The position is set before the wrap test, so a tile that has just left the screen jumps
		// on the next frame. If the tile is 800 wide, map1_tuong_x moves from 0 to 1600 once
		// x_view passes 800, landing right after map1_tuong1 at 800.
		if (map1_tuong_x - Game.x_view + map1_tuong.getWidth() < 0) {
			map1_tuong_x += 1600;
		}
		map1_tuong1.setPosition(map1_tuong_x1 - Game.x_view, map1_tuong1
				.getY());
		if (map1_tuong_x1 - Game.x_view + map1_tuong1.getWidth() < 0) {
			map1_tuong_x1 += 1600;
		}
		// map1_thanh jumps by 3200 instead of 1600, so it appears once for every two wall cycles.
		map1_thanh
				.setPosition(map1_thanh_x - Game.x_view, map1_thanh.getY());
		if (map1_thanh_x - Game.x_view + map1_thanh.getWidth() < 0) {
			map1_thanh_x += 3200;
		}
		map1_thap.setPosition(map1_thap_x - Game.x_view, map1_thap.getY());
		if (map1_thap_x - Game.x_view + map1_thap.getWidth() < 0) {
			map1_thap_x += 1600;
		}
		map1_thap1.setPosition(map1_thap1_x - Game.x_view, map1_thap1.getY());
		if (map1_thap1_x - Game.x_view + map1_thap1.getWidth() < 0) {
			map1_thap1_x += 1600;
		}
		// The ground tiles take the wall tiles' world x rather than their own, so they wrap
		// whenever the walls do.
		map1_dat.setPosition(map1_tuong_x - Game.x_view, map1_dat.getY());
		map1_dat1.setPosition(map1_tuong_x1 - Game.x_view, map1_dat1.getY());

	}

	/**
	 * Unlike map1_in, moves each leftover section 1 sprite by aChar.v from its current screen x
	 * every frame. Once a sprite is wholly left of the screen or past x 800, it is removed from
	 * the bottom layer, its texture is unloaded and its field set to null; the null checks then
	 * skip it, and add2Scene leaves it out.
	 */
	void map1_out() {
		if (map1_troi != null) {
			map1_troi.setPosition(map1_troi.getX() - aChar.v, map1_troi.getY());
			if (map1_troi.getX() + map1_troi.getWidth() < 0
					|| map1_troi.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_troi);
				GameView.unloadTextureBufferSprite(map1_troi);
				map1_troi = null;
			}
		}
		if (map1_tuong != null) {
			map1_tuong.setPosition(map1_tuong.getX() - aChar.v, map1_tuong
					.getY());
			if (map1_tuong.getX() + map1_tuong.getWidth() < 0
					|| map1_tuong.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_tuong);
				GameView.unloadTextureBufferSprite(map1_tuong);
				map1_tuong = null;
			}
		}
		if (map1_tuong1 != null) {
			map1_tuong1.setPosition(map1_tuong1.getX() - aChar.v, map1_tuong1
					.getY());
			if (map1_tuong1.getX() + map1_tuong1.getWidth() < 0
					|| map1_tuong1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_tuong1);
				GameView.unloadTextureBufferSprite(map1_tuong1);
				map1_tuong1 = null;
			}
		}

		if (map1_thanh != null) {
			map1_thanh.setPosition(map1_thanh.getX() - aChar.v, map1_thanh
					.getY());
			if (map1_thanh.getX() + map1_thanh.getWidth() < 0
					|| map1_thanh.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_thanh);
				GameView.unloadTextureBufferSprite(map1_thanh);
				map1_thanh = null;
			}
		}
		if (map1_thap != null) {
			map1_thap.setPosition(map1_thap.getX() - aChar.v, map1_thap.getY());
			if (map1_thap.getX() + map1_thap.getWidth() < 0
					|| map1_thap.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_thap);
				GameView.unloadTextureBufferSprite(map1_thap);
				map1_thap = null;
			}
		}
		if (map1_thap1 != null) {
			map1_thap1.setPosition(map1_thap1.getX() - aChar.v, map1_thap1
					.getY());
			if (map1_thap1.getX() + map1_thap1.getWidth() < 0
					|| map1_thap1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_thap1);
				GameView.unloadTextureBufferSprite(map1_thap1);
				map1_thap1 = null;
			}
		}

		if (map1_dat != null) {
			map1_dat.setPosition(map1_dat.getX() - aChar.v, map1_dat.getY());
			if (map1_dat.getX() + map1_dat.getWidth() < 0
					|| map1_dat.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_dat);
				GameView.unloadTextureBufferSprite(map1_dat);
				map1_dat = null;
			}
		}
		if (map1_dat1 != null) {
			map1_dat1.setPosition(map1_dat1.getX() - aChar.v, map1_dat1.getY());
			if (map1_dat1.getX() + map1_dat1.getWidth() < 0
					|| map1_dat1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_dat1);
				GameView.unloadTextureBufferSprite(map1_dat1);
				map1_dat1 = null;
			}
		}
	}

	// map 2
	void packageMap2(int x) {
		// Five obstacles at x, x + 80, x + 230, x + 360 and x + 500, with types 10, 9, 8, 9, 10
		// mirrored about the middle, all at y 405.
		listThings.add(new Things(10, x, 405, view, mScene));
		listThings.add(new Things(9, x + 80,  405, view, mScene));
		listThings.add(new Things(8, x + 230,  405, view, mScene));
		listThings.add(new Things(9, x + 360,  405, view, mScene));
		listThings.add(new Things(10, x + 500,  405, view, mScene));
		
	}

	/**
	 * Same offsets as packageMap2 with types 15, 14, 13, 14, 15; initMap3 uses it twice, at 26000
	 * and 29600.
	 */
	void packageMap3_1(int x) {
		listThings.add(new Things(15, x, 405, view, mScene));
		listThings.add(new Things(14, x + 80,  405, view, mScene));
		listThings.add(new Things(13, x + 230,  405, view, mScene));
		listThings.add(new Things(14, x + 360,  405, view, mScene));
		listThings.add(new Things(15, x + 500,  405, view, mScene));
}

	/**
	 * Fixed layout for section 3, from world x 23000 to 35100, inside the 22400 to 35747 band; it
	 * is built when x_view first passes 22400, so the first obstacle sits 600 px ahead.
	 */
	void initMap3() {
		listThings.add(new Things(18, 23000, 405, view, mScene));
		listThings.add(new Things(14, 23600,  405, view, mScene));
		listThings.add(new Things(15, 23750, 405, view, mScene));
		listThings.add(new Things(14, 23900,  405, view, mScene));
		listThings.add(new Things(17, 24200, 0, view, mScene));
		listThings.add(new Things(16, 24600, 0, view, mScene));
		listThings.add(new Things(15, 24800, 405, view, mScene));
		listThings.add(new Things(14, 24900,  405, view, mScene));
		listThings.add(new Things(13, 25000,  405, view, mScene));
		listThings.add(new Things(16, 25400, 405, view, mScene));
		listThings.add(new Things(18, 25600, 405, view, mScene));
		listThings.add(new Things(17, 25800, 0, view, mScene));

		packageMap3_1(26000);
		listThings.add(new Things(17, 26800, 0, view, mScene));
		listThings.add(new Things(15, 27200, 405, view, mScene));
		listThings.add(new Things(14, 27500,  405, view, mScene));
		listThings.add(new Things(15, 28000, 405, view, mScene));
		listThings.add(new Things(7, 28300, 330, view, mScene));
		listThings.add(new Things(15, 28600, 405, view, mScene));
		
		listThings.add(new Things(13, 28700,  405, view, mScene));
		listThings.add(new Things(14, 28900, 405, view, mScene));
		listThings.add(new Things(17, 29300, 0, view, mScene));

		packageMap3_1(29600);

		listThings.add(new Things(18, 30400, 405, view, mScene));
		listThings.add(new Things(15, 30600, 405, view, mScene));
		listThings.add(new Things(13, 31000,  405, view, mScene));
		listThings.add(new Things(13, 31200,  405, view, mScene));
		listThings.add(new Things(13, 31400,  405, view, mScene));
		listThings.add(new Things(15, 31800, 405, view, mScene));
		listThings.add(new Things(14, 32000,  405, view, mScene));
		listThings.add(new Things(14,  32200,405, view, mScene));
		listThings.add(new Things(7, 32500, 330, view, mScene));
		listThings.add(new Things(15, 32700, 405, view, mScene));
		listThings.add(new Things(15, 33000, 405, view, mScene));
		listThings.add(new Things(17, 33300, 0, view, mScene));
		listThings.add(new Things(15, 33800, 405, view, mScene));
		listThings.add(new Things(17, 34000, 0, view, mScene));
		listThings.add(new Things(13, 34300,  405, view, mScene));
		listThings.add(new Things(15, 34500, 405, view, mScene));
		listThings.add(new Things(14, 34800,  405, view, mScene));
		listThings.add(new Things(14, 35100,  405, view, mScene));
	}
	/**
	 * A lower row of five type 19 obstacles at y 340, 135 px apart over x to x + 540, and an upper
	 * row of three at y 260 over the last three x positions.
	 */
	void packageMap4_1(int x){
		listThings.add(new Things(19,  x,340, view, mScene));
		listThings.add(new Things(19,x+135,340, view, mScene));
		listThings.add(new Things(19,x+270, 340, view, mScene));
		listThings.add(new Things(19,x+405, 340, view, mScene));
		listThings.add(new Things(19, x+540, 340, view, mScene));
		listThings.add(new Things(19,x+270, 260, view, mScene));
		listThings.add(new Things(19,x+405, 260, view, mScene));
		listThings.add(new Things(19, x+540, 260, view, mScene));
		
	}

	/**
	 * Fixed layout for section 4, from world x 37000 to 46000; the run from 40100 to 40640 writes
	 * out the same pattern as packageMap4_1 inline, and packageMap4_1(45000) adds one more.
	 */
	void initMap4() {
		listThings.add(new Things(16, 37000,  405, view, mScene));
		listThings.add(new Things(19,  37500,340, view, mScene));
		listThings.add(new Things(19,  37635,340, view, mScene));
		listThings.add(new Things(19,38000, 340, view, mScene));
		listThings.add(new Things(20, 38500, 340, view, mScene));
		listThings.add(new Things(19,  38800,340, view, mScene));
		listThings.add(new Things(19,38935, 340, view, mScene));
		listThings.add(new Things(19,  39100,260, view, mScene));
		listThings.add(new Things(16, 39500, 405, view, mScene));
		listThings.add(new Things(21, 39800,340, view, mScene));
		listThings.add(new Things(19,  40100, 340, view, mScene));
		listThings.add(new Things(19,  40235, 340, view, mScene));
		listThings.add(new Things(19,40370, 340, view, mScene));
		listThings.add(new Things(19,40505,340, view, mScene));
		listThings.add(new Things(19,  40640,340, view, mScene));
		listThings.add(new Things(19,  40370,260, view, mScene));
		listThings.add(new Things(19, 40505,260, view, mScene));
		listThings.add(new Things(19,  40640,260, view, mScene));
		listThings.add(new Things(17, 41000,  0, view, mScene));
		listThings.add(new Things(16, 41500, 405, view, mScene));
		listThings.add(new Things(19, 41800, 340, view, mScene));
		listThings.add(new Things(19, 41935, 340, view, mScene));
		listThings.add(new Things(7, 41880, 240, view, mScene));
		listThings.add(new Things(17, 42200,  0, view, mScene));
		listThings.add(new Things(16, 42500, 405, view, mScene));
		listThings.add(new Things(21, 42900,340, view, mScene));
		listThings.add(new Things(16, 43300, 405, view, mScene));
		listThings.add(new Things(17, 43800, 0, view, mScene));
		listThings.add(new Things(20, 44400, 340, view, mScene));
		packageMap4_1(45000);
		listThings.add(new Things(20, 45400,  254, view, mScene));
		listThings.add(new Things(16, 45700,  405, view, mScene));
		listThings.add(new Things(7, 46000, 330, view, mScene));
	}
	/**
	 * map5_in calls this every frame. It spawns at most one obstacle per call, once Game.x_view +
	 * 800 passes map5_currentX + Map5_range, then advances map5_currentX by that gap and draws a
	 * new gap. z picks type 7 at y 330, type 3 at y 0, or an entry of map5_list at y 405.
	 */
	void initMap5() {
		if (Game.x_view + 800 > map5_currentX + Map5_range)
		{
			int z = Game.get_random(0, 20);
			if (z < 2) {
				listThings.add( new Things(7, map5_currentX + Map5_range,  330, view, mScene));
				} else if (z < 4) {
				listThings.add( new Things(3,map5_currentX + Map5_range,  0, view,
				mScene));
				}
			else {
				int o = Game.get_random(2, 6);
				listThings.add( new Things(map5_list[o],map5_currentX + Map5_range,  405, view,
				mScene));
				}
			map5_currentX += Map5_range;
			// Example: with map5_currentX 48500 and a new Map5_range of 200, the next spawn is at
			// 48700 and is triggered once x_view passes 47900.
			Map5_range = Game.get_random(100, 500);
			}
		
	}
	/**
	 * Fixed layout for section 2, from world x 13500 to 22200; it is built when x_view first
	 * reaches 12000, so the first obstacle is 1500 px ahead, and updateList leaves it alone until
	 * x_view passes 12600.
	 */
	void initMap2() {
		
		listThings.add(new Things(10, 13500, 405, view, mScene));
		listThings.add(new Things(8,13800, 405, view, mScene));
		listThings.add(new Things(12,14000, 405, view, mScene));
		listThings.add(new Things(9, 14600, 405, view, mScene));
		listThings.add(new Things(11, 14900, 405, view, mScene));
		listThings.add(new Things(11, 15300, 405, view, mScene));
		listThings.add(new Things(10, 15600, 405, view, mScene));
		listThings.add(new Things(9, 15670, 405, view, mScene));
		listThings.add(new Things(8,15810, 405, view, mScene));
		listThings.add(new Things(9, 15930, 405, view, mScene));
		listThings.add(new Things(10, 16060, 405, view, mScene));
		listThings.add(new Things(12,16200, 405, view, mScene));
		listThings.add(new Things(11, 16500, 405, view, mScene));
		listThings.add(new Things(12,16800, 405, view, mScene));
		listThings.add(new Things(11, 17030, 405, view, mScene));
		listThings.add(new Things(12,17100, 405, view, mScene));
		listThings.add(new Things(8,17400, 405, view, mScene));
		listThings.add(new Things(9, 17600, 405, view, mScene));
		listThings.add(new Things(8,17800, 405, view, mScene));
		listThings.add(new Things(10, 18000, 405, view, mScene));
		listThings.add(new Things(10, 18070, 405, view, mScene));
	
		
		listThings.add(new Things(10, 18940, 405, view, mScene));
		listThings.add(new Things(11, 19010, 405, view, mScene));
		listThings.add(new Things(10, 19100, 405, view, mScene));
		listThings.add(new Things(10, 19170, 405, view, mScene));
		listThings.add(new Things(10, 19240, 405, view, mScene));
		listThings.add(new Things(8, 19500, 405, view, mScene));
		listThings.add(new Things(9, 19640, 405, view, mScene));
		listThings.add(new Things(10,  19855,405, view, mScene));
		listThings.add(new Things(9, 19995, 405, view, mScene));
		listThings.add(new Things(8, 20165, 405, view, mScene));
		packageMap2(20500);
		listThings.add(new Things(8, 21300, 405, view, mScene));
		listThings.add(new Things(10,  21500,405, view, mScene));
		listThings.add(new Things(9, 21900, 405, view, mScene));
		listThings.add(new Things(8, 22000,  405, view, mScene));
		listThings.add(new Things(9, 22200, 405, view, mScene));
		
	}
	/**
	 * The first call builds the section 2 layout, marks aPlayer.map[1] and swaps the background
	 * sound; the old Game.sound is released before the new one is stored, since afterwards the
	 * field no longer refers to it. Every call moves most section 2 sprites by aChar.v +
	 * aChar.v_giay + aChar.v_time from their current screen x.
	 */
	void map2_in() {
		if (!isInitMap2) {
			initMap2();
			isInitMap2 = true;
			if (!GameView.aPlayer.map[1])
				GameView.aPlayer.map[1] = true;
			CSound.releaseSound(Game.sound);
			Game.sound = CSound.BG_SOUND_LANG;
			CSound.playSound(view, Game.sound, -1);
		}
		map2_dat.setPosition(map2_dat.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_dat
				.getY());
		// The ground strips start at 800 and 1600; the one that leaves the left edge jumps 1600,
		// which puts it behind its partner.
		if (map2_dat.getX() + map2_dat.getWidth() < 0)
			map2_dat.setPosition(map2_dat.getX() + 1600f, map2_dat.getY());
		map2_dat1.setPosition(map2_dat1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_dat1
				.getY());
		if (map2_dat1.getX() + map2_dat1.getWidth() < 0)
			map2_dat1.setPosition(map2_dat1.getX() + 1600f, map2_dat1.getY());
		// map2_troi slides in from x 800 and, once it goes below 0, is set to 0 on the next frame
		// and stays there, because a value of exactly 0 matches neither branch.
		if (map2_troi.getX() > 0)
			map2_troi.setPosition(map2_troi.getX() - aChar.v - aChar.v_giay-aChar.v_time, 0);
		else if (map2_troi.getX() < 0)
			map2_troi.setPosition(0, 0);
		// map2_nui moves by aChar.v / 10 only, and map2_mattroi drifts 0.3 px per frame whatever
		// the character does; neither wraps.
		map2_nui.setPosition(map2_nui.getX() - aChar.v / 10, map2_nui.getY());
		map2_mattroi.setPosition(map2_mattroi.getX() - 0.3f, map2_mattroi.getY());
		for (int i = 0; i < 6; i++) {
			// Trees 0 to 3 move by (aChar.v - aChar.v_giay - aChar.v_time) / 2 per frame, and
			// trees 4 and 5 by that same difference undivided.
			float v = (aChar.v - aChar.v_giay-aChar.v_time) / 2;
			if (i == 4 || i == 5) {
				v = aChar.v - aChar.v_giay-aChar.v_time;
			}
			map2_cay[i].setPosition(map2_cay[i].getX() - v,
					map2_cay[i].getY());
			// A tree that goes left of x -500 is put back at 800, whatever its width.
			if (map2_cay[i].getX() < -500)
			{
				map2_cay[i].setPosition(800f, map2_cay[i].getY());
			}
		}
		map2_cayto.setPosition(map2_cayto.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_cayto
				.getY());
		// map2_cayto jumps by 2400 rather than 1600, so it returns less often than the ground
		// strips.
		if (map2_cayto.getX() + map2_cayto.getWidth() < 0)
			map2_cayto.setPosition(map2_cayto.getX() + 2400, map2_cayto.getY());
		map2_nha1.setPosition(map2_nha1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_nha1
				.getY());
		if (map2_nha1.getX() + map2_nha1.getWidth() < 0)
			map2_nha1.setPosition(map2_nha1.getX() + 1600f, map2_nha1.getY());
		map2_nha2.setPosition(map2_nha2.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_nha2
				.getY());
		if (map2_nha2.getX() + map2_nha2.getWidth() < 0)
			map2_nha2.setPosition(map2_nha2.getX() + 1600f, map2_nha2.getY());
		map2_rom.setPosition(map2_rom.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_rom.getY());
		// map2_rom and map2_cayto1 come back at a random x between get_random's bounds of 900 to
		// 1600 and 900 to 1300, not at a fixed step.
		if (map2_rom.getX() + map2_rom.getWidth() < 0)
			map2_rom.setPosition(Game.get_random(900, 1600), map2_rom.getY());
		map2_cayto1.setPosition(map2_cayto1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_cayto1
				.getY());
		if (map2_cayto1.getX() + map2_cayto1.getWidth() < 0)
			map2_cayto1.setPosition(Game.get_random(900, 1300), map2_cayto1.getY());
	}

	/**
	 * Keeps moving the section 2 sprites after x_view passes 22400, and removes each one from the
	 * bottom layer and unloads its texture once it is wholly left of the screen or past x 800.
	 */
	void map2_out() {
		if (map2_dat != null) {
			map2_dat.setPosition(map2_dat.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_dat
					.getY());
			if (map2_dat.getX() + map2_dat.getWidth() < 0
					|| map2_dat.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_dat);
				GameView.unloadTextureBufferSprite(map2_dat);
			}
		}
		if (map2_dat1 != null) {
			map2_dat1.setPosition(map2_dat1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_dat1
					.getY());
			if (map2_dat1.getX() + map2_dat1.getWidth() < 0
					|| map2_dat1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_dat1);
				GameView.unloadTextureBufferSprite(map2_dat1);
			}
		}
		if (map2_troi != null) {
			map2_troi
					.setPosition(map2_troi.getX() - aChar.v -aChar.v_giay-aChar.v_time, map2_troi.getY());
			if (map2_troi.getX() + map2_troi.getWidth() < 0
					|| map2_troi.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_troi);
				GameView.unloadTextureBufferSprite(map2_troi);
			}
		}
		if (map2_nui != null) {
			map2_nui
					.setPosition(map2_nui.getX() - aChar.v -aChar.v_giay-aChar.v_time, map2_nui.getY());
			if (map2_nui.getX() + map2_nui.getWidth() < 0
					|| map2_nui.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_nui);
				GameView.unloadTextureBufferSprite(map2_nui);
			}
		}

		if (map2_mattroi != null) {
			map2_mattroi.setPosition(map2_mattroi.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map2_mattroi.getY());
			if (map2_mattroi.getX() + map2_mattroi.getWidth() < 0
					|| map2_mattroi.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_mattroi);
				GameView.unloadTextureBufferSprite(map2_mattroi);
			}
		}
		for (int i = 0; i < 6; i++) {
			if (map2_cay[i] != null) {
				map2_cay[i].setPosition(map2_cay[i].getX() - aChar.v - aChar.v_giay-aChar.v_time,
						map2_cay[i].getY());
				if (map2_cay[i].getX() + map2_cay[i].getWidth() < 0
						|| map2_cay[i].getX() > 800) {
					mScene.getBottomLayer().removeEntity(map2_cay[i]);
					GameView.unloadTextureBufferSprite(map2_cay[i]);
				}
			}
		}
		if (map2_cayto != null) {
			map2_cayto.setPosition(map2_cayto.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map2_cayto.getY());
			if (map2_cayto.getX() + map2_cayto.getWidth() < 0
					|| map2_cayto.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_cayto);
				GameView.unloadTextureBufferSprite(map2_cayto);
			}
		}
		if (map2_nha1 != null) {
			map2_nha1
					.setPosition(map2_nha1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_nha1
							.getY());
			if (map2_nha1.getX() + map2_nha1.getWidth() < 0
					|| map2_nha1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_nha1);
				GameView.unloadTextureBufferSprite(map2_nha1);
			}
		}
		if (map2_nha2 != null) {
			map2_nha2.setPosition(map2_nha2.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map2_nha2.getY());
			if (map2_nha2.getX() + map2_nha2.getWidth() < 0
					|| map2_nha2.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_nha2);
				GameView.unloadTextureBufferSprite(map2_nha2);
			}
		}
		if (map2_rom != null) {
			map2_rom
					.setPosition(map2_rom.getX() - aChar.v - aChar.v_giay-aChar.v_time, map2_rom
							.getY());
			if (map2_rom.getX() + map2_rom.getWidth() < 0
					|| map2_rom.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_rom);
				GameView.unloadTextureBufferSprite(map2_rom);
			}
		}
		if (map2_cayto1 != null) {
			map2_cayto1.setPosition(map2_cayto1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map2_cayto1.getY());
			if (map2_cayto1.getX() + map2_cayto1.getWidth() < 0
					|| map2_cayto1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_cayto1);
				GameView.unloadTextureBufferSprite(map2_cayto1);
			}
		}
	}

	/**
	 * The first call builds the section 3 layout, marks aPlayer.map[2] and swaps the background
	 * sound to BG_SOUND_RUNG in the same release, store and play order as map2_in.
	 */
	void map3_in() {
		if (!isInitMap3) {
			initMap3();

			isInitMap3 = true;
			if (!GameView.aPlayer.map[2])
				GameView.aPlayer.map[2] = true;
			CSound.releaseSound(Game.sound);
			Game.sound = CSound.BG_SOUND_RUNG;
			CSound.playSound(view, Game.sound, -1);
		}
		// map3_troi slides in and settles at 0 in the same way as map2_troi.
		if (map3_troi.getX() > 0)
			map3_troi.setPosition(map3_troi.getX() - aChar.v -aChar.v_giay-aChar.v_time, 0);
		else if (map3_troi.getX() < 0)
			map3_troi.setPosition(0, 0);
		map3_dat.setPosition(map3_dat.getX() - aChar.v - aChar.v_giay-aChar.v_time, map3_dat
				.getY());
		if (map3_dat.getX() + map3_dat.getWidth() < 0)
			map3_dat.setPosition(map3_dat.getX() + 1600f, map3_dat.getY());
		map3_dat1.setPosition(map3_dat1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map3_dat1
				.getY());
		if (map3_dat1.getX() + map3_dat1.getWidth() < 0)
			map3_dat1.setPosition(map3_dat1.getX() + 1600f, map3_dat1.getY());
		// The strips move by aChar.v alone, without v_giay or v_time, so they trail the ground;
		// each one wraps by 1600 once it is fully off the left edge.
		for (int i = 0; i < 4; i++) {
			float v = aChar.v / 2;
			if (i < 2)
				v = aChar.v / 4;
			map3_rung[i]
					.setPosition(map3_rung[i].getX() - v, map3_rung[i].getY());
			if (map3_rung[i].getX() + map3_rung[i].getWidth() < 0)
				map3_rung[i].setPosition(map3_rung[i].getX() + 1600f, map3_rung[i]
						.getY());
		}
		map3_cayleo
				.setPosition(map3_cayleo.getX() - aChar.v - aChar.v_giay-aChar.v_time, map3_cayleo
						.getY());
		// Each tree sprite is put back at x 800, just right of the screen, once it is fully gone
		// on the left.
		if (map3_cayleo.getX() + map3_cayleo.getWidth() < 0)
			map3_cayleo.setPosition(800f, map3_cayleo.getY());
		map3_cayleo1.setPosition(map3_cayleo1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
				map3_cayleo1.getY());
		if (map3_cayleo1.getX() + map3_cayleo1.getWidth() < 0)
			map3_cayleo1.setPosition(800f, map3_cayleo1.getY());
		map3_cayto.setPosition(map3_cayto.getX() - aChar.v - aChar.v_giay-aChar.v_time, map3_cayto
				.getY());
		if (map3_cayto.getX() + map3_cayto.getWidth() < 0)
			map3_cayto.setPosition(800f, map3_cayto.getY());
		map3_cayto1.setPosition(map3_cayto1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
				map3_cayto1.getY());
		if (map3_cayto1.getX() + map3_cayto1.getWidth() < 0)
			map3_cayto1.setPosition(800f, map3_cayto1.getY());
		map3_caynho.setPosition(map3_caynho.getX() - aChar.v - aChar.v_giay-aChar.v_time,
				map3_caynho.getY());
		if (map3_caynho.getX() + map3_caynho.getWidth() < 0)
			map3_caynho.setPosition(800f, map3_caynho.getY());
		map3_caynho1.setPosition(map3_caynho1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
				map3_caynho1.getY());
		if (map3_caynho1.getX() + map3_caynho1.getWidth() < 0)
			map3_caynho1.setPosition(800f, map3_caynho1.getY());

	}

	/**
	 * Retires section 3 sprites by the same rule as map2_out; only map3_troi drifts by a fixed 1
	 * px per frame instead of following the character.
	 */
	void map3_out() {
		if (map3_dat != null) {
			map3_dat.setPosition(map3_dat.getX() - aChar.v - aChar.v_giay-aChar.v_time, map3_dat
					.getY());
			if (map3_dat.getX() + map3_dat.getWidth() < 0
					|| map3_dat.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_dat);
				GameView.unloadTextureBufferSprite(map3_dat);
			}
		}
		if (map3_dat1 != null) {
			map3_dat1.setPosition(map3_dat1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map3_dat1
					.getY());
			if (map3_dat1.getX() + map3_dat1.getWidth() < 0
					|| map3_dat1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_dat1);
				GameView.unloadTextureBufferSprite(map3_dat1);
			}
		}
		if (map3_troi != null) {
			// map3_troi moves a fixed 1 px per frame here, so a sky pinned at 0 takes as many
			// frames as its width to leave on the left.
			map3_troi.setPosition(map3_troi.getX() - 1, map3_troi.getY());
			if (map3_troi.getX() + map3_troi.getWidth() < 0
					|| map3_troi.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_troi);
				GameView.unloadTextureBufferSprite(map3_troi);
			}
		}
		for (int i = 0; i < 4; i++) {
			if (map3_rung[i] != null) {
				map3_rung[i].setPosition(map3_rung[i].getX() - aChar.v - aChar.v_giay-aChar.v_time,
						map3_rung[i].getY());
				if (map3_rung[i].getX() + map3_rung[i].getWidth() < 0
						|| map3_rung[i].getX() > 800) {
					mScene.getBottomLayer().removeEntity(map3_rung[i]);
					GameView.unloadTextureBufferSprite(map3_rung[i]);
				}
			}
		}
		if (map3_cayleo != null) {
			map3_cayleo.setPosition(map3_cayleo.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map3_cayleo.getY());
			if (map3_cayleo.getX() + map3_cayleo.getWidth() < 0
					|| map3_cayleo.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_cayleo);
				GameView.unloadTextureBufferSprite(map3_cayleo);
			}
		}
		if (map3_cayleo1 != null) {
			map3_cayleo1.setPosition(map3_cayleo1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map3_cayleo1.getY());
			if (map3_cayleo1.getX() + map3_cayleo1.getWidth() < 0
					|| map3_cayleo1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_cayleo1);
				GameView.unloadTextureBufferSprite(map3_cayleo1);
			}
		}
		if (map3_cayto != null) {
			map3_cayto
					.setPosition(map3_cayto.getX() - aChar.v - aChar.v_giay-aChar.v_time, map3_cayto
							.getY());
			if (map3_cayto.getX() + map3_cayto.getWidth() < 0
					|| map3_cayto.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_cayto);
				GameView.unloadTextureBufferSprite(map3_cayto);
			}
		}
		if (map3_cayto1 != null) {
			map3_cayto1.setPosition(map3_cayto1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map3_cayto1.getY());
			if (map3_cayto1.getX() + map3_cayto1.getWidth() < 0
					|| map3_cayto1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_cayto1);
				GameView.unloadTextureBufferSprite(map3_cayto1);
			}
		}
		if (map3_caynho != null) {
			map3_caynho.setPosition(map3_caynho.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map3_caynho.getY());
			if (map3_caynho.getX() + map3_caynho.getWidth() < 0
					|| map3_caynho.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_caynho);
				GameView.unloadTextureBufferSprite(map3_caynho);
			}
		}
		if (map3_caynho1 != null) {
			map3_caynho1.setPosition(map3_caynho1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map3_caynho1.getY());
			if (map3_caynho1.getX() + map3_caynho1.getWidth() < 0
					|| map3_caynho1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_caynho1);
				GameView.unloadTextureBufferSprite(map3_caynho1);
			}
		}
	}

	// map 4
	void map4_in() {
		// The first call builds the section 4 layout, marks aPlayer.map[3] and swaps the
		// background sound to BG_SOUND_HANG.
		if (!isInitMap4) {
			initMap4();

			isInitMap4 = true;
			if (!GameView.aPlayer.map[3])
				GameView.aPlayer.map[3] = true;
			CSound.releaseSound(Game.sound);
			Game.sound = CSound.BG_SOUND_HANG;
			CSound.playSound(view, Game.sound, -1);
		}

		// These four never wrap; they pass once. map4_cua1 starts 10587 px right of map4_cua and
		// map4_thanh1 10262 px right of map4_thanh, so they arrive after that much accumulated
		// scrolling.
		map4_cua.setPosition(map4_cua.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_cua
				.getY());
		map4_thanh.setPosition(map4_thanh.getX() - aChar.v - aChar.v_giay-aChar.v_time,
				map4_thanh.getY());
		map4_thanh1.setPosition(map4_thanh1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
				map4_thanh1.getY());
		map4_cua1.setPosition(map4_cua1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
				map4_cua1.getY());
		map4_bg.setPosition(map4_bg.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_bg
				.getY());
		// map4_bg and map4_bg1 loop by 1600 for as long as section 4 is current.
		if (map4_bg.getX() + map4_bg.getWidth() < 0)
			map4_bg.setPosition(map4_bg.getX() + 1600f, map4_bg.getY());
		map4_bg1
				.setPosition(map4_bg1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_bg1.getY());
		if (map4_bg1.getX() + map4_bg1.getWidth() < 0)
			map4_bg1.setPosition(map4_bg1.getX() + 1600f, map4_bg1.getY());
		map4_da.setPosition(map4_da.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_da
				.getY());
		// The map4_da sprites stop looping once x_view reaches 46000, 367 px before section 5
		// begins, so the last ones scroll off instead of coming round again.
		if (map4_da.getX() + map4_da.getWidth() < 0&&Game.x_view<46000)
			map4_da.setPosition(map4_da.getX() + 1600f, map4_da.getY());
		map4_da1.setPosition(map4_da1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_da1
				.getY());
		if (map4_da1.getX() + map4_da1.getWidth() < 0&&Game.x_view<46000)
			map4_da1.setPosition(map4_da1.getX() + 1600f, map4_da1.getY());
		map4_da2.setPosition(map4_da2.getX() - aChar.v - aChar.v_giay-aChar.v_time,
				map4_da2.getY());
		if (map4_da2.getX() + map4_da2.getWidth() < 0&&Game.x_view<46000)
			map4_da2.setPosition(map4_da2.getX() + 1600f, map4_da2.getY());
		map4_da3.setPosition(map4_da3.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_da3
				.getY());
		if (map4_da3.getX() + map4_da3.getWidth() < 0&&Game.x_view<46000)
			map4_da3.setPosition(map4_da3.getX() + 1600f, map4_da3.getY());
	}

	/**
	 * Retires section 4 sprites with wider bounds than the earlier out-methods: map4_cua,
	 * map4_cua1 and both map4_thanh sprites go once x < -800, the backdrops also once x > 780, and
	 * the map4_da sprites also once x > 800. The map4_thanh and map4_da sprites are removed from
	 * layer 1, where init_MAP put them.
	 */
	void map4_out() {
		if (map4_cua != null) {
			map4_cua
					.setPosition(map4_cua.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_cua
							.getY());
			if (map4_cua.getX() < -800) {
				mScene.getBottomLayer().removeEntity(map4_cua);
				GameView.unloadTextureBufferSprite(map4_cua);
			}
		}
		if (map4_thanh != null) {
			map4_thanh.setPosition(map4_thanh.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map4_thanh.getY());
			if (map4_thanh.getX() < -800) {
				mScene.getLayer(1).removeEntity(map4_thanh);
				GameView.unloadTextureBufferSprite(map4_thanh);
			}
		}
		if (map4_thanh1 != null) {
			map4_thanh1.setPosition(map4_thanh1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map4_thanh1.getY());
			if (map4_thanh1.getX() < -800) {
				mScene.getLayer(1).removeEntity(map4_thanh1);
				GameView.unloadTextureBufferSprite(map4_thanh1);
			}
		}
		if (map4_cua1 != null) {
			map4_cua1.setPosition(map4_cua1.getX() - aChar.v - aChar.v_giay-aChar.v_time,
					map4_cua1.getY());
			if (map4_cua1.getX() < -800) {
				mScene.getBottomLayer().removeEntity(map4_cua1);
				GameView.unloadTextureBufferSprite(map4_cua1);
			}
		}
		if (map4_bg != null) {
			map4_bg
					.setPosition(map4_bg.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_bg
							.getY());
			// The 780 bound also catches a backdrop still waiting right of the screen when section
			// 5 starts, and removes it at once.
			if (map4_bg.getX() < -800 || map4_bg.getX() > 780) {
				mScene.getBottomLayer().removeEntity(map4_bg);
				GameView.unloadTextureBufferSprite(map4_bg);
			}
		}
		if (map4_bg1 != null) {
			map4_bg1
					.setPosition(map4_bg1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_bg1
							.getY());
			if (map4_bg1.getX() < -800|| map4_bg1.getX() > 780) {
				mScene.getBottomLayer().removeEntity(map4_bg1);
				GameView.unloadTextureBufferSprite(map4_bg1);
			}
		}
		if (map4_da != null) {
			map4_da
					.setPosition(map4_da.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_da
							.getY());
			if (map4_da.getX() < -800|| map4_da.getX() > 800) {
				mScene.getLayer(1).removeEntity(map4_da);
				GameView.unloadTextureBufferSprite(map4_da);
			}
		}
		if (map4_da1 != null) {
			map4_da1.setPosition(map4_da1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_da1
					.getY());
			if (map4_da1.getX() < -800|| map4_da1.getX() > 800) {
				mScene.getLayer(1).removeEntity(map4_da1);
				GameView.unloadTextureBufferSprite(map4_da1);
			}
		}
		if (map4_da2 != null) {
			map4_da2.setPosition(map4_da2.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_da2
					.getY());
			if (map4_da2.getX() < -800|| map4_da2.getX() > 800) {
				mScene.getLayer(1).removeEntity(map4_da2);
				GameView.unloadTextureBufferSprite(map4_da2);
			}
		}
		if (map4_da3 != null) {
			map4_da3.setPosition(map4_da3.getX() - aChar.v - aChar.v_giay-aChar.v_time, map4_da3
					.getY());
			if (map4_da3.getX() < -800|| map4_da3.getX() > 800) {
				mScene.getLayer(1).removeEntity(map4_da3);
				GameView.unloadTextureBufferSprite(map4_da3);
			}
		}
	}
	/**
	 * Runs every frame from x_view 46367 on: it spawns through initMap5 first, then on its first
	 * call marks aPlayer.map[4] and swaps the background sound to BG_SOUND_BIEN.
	 */
	void map5_in(){
		initMap5();
	 if (!isInitMap5) {
			
			isInitMap5 = true;
			if (!GameView.aPlayer.map[4])
				GameView.aPlayer.map[4] = true;
			CSound.releaseSound(Game.sound);
			Game.sound = CSound.BG_SOUND_BIEN;
			CSound.playSound(view, Game.sound, -1);
		}
		// Shown on every call because init_MAP hid them; map5_bien and map5_troi start at 0, and
		// their partners at 800.
		map5_bien.setVisible(true);
		map5_troi.setVisible(true);
		map5_dat.setPosition(map5_dat.getX() - aChar.v- aChar.v_giay-aChar.v_time, map5_dat
				.getY());
		if (map5_dat.getX() + map5_dat.getWidth() < 0)
			map5_dat.setPosition(map5_dat.getX() + 1600f, map5_dat.getY());
		map5_dat1.setPosition(map5_dat1.getX() - aChar.v - aChar.v_giay-aChar.v_time, map5_dat1
				.getY());
		if (map5_dat1.getX() + map5_dat1.getWidth() < 0)
			map5_dat1.setPosition(map5_dat1.getX() + 1600f, map5_dat1.getY());
		// Sea and sky move by aChar.v / 4 and wrap by 1600, trailing the ground, which moves by
		// the full sum of aChar.v, v_giay and v_time.
		map5_bien.setPosition(map5_bien.getX() - aChar.v / 4, map5_bien.getY());
		if (map5_bien.getX() + map5_bien.getWidth() < 0)
			map5_bien.setPosition(map5_bien.getX() + 1600f, map5_bien.getY());
		map5_bien1.setPosition(map5_bien1.getX() - aChar.v / 4, map5_bien1
				.getY());
		if (map5_bien1.getX() + map5_bien1.getWidth() < 0)
			map5_bien1.setPosition(map5_bien1.getX() + 1600f, map5_bien1.getY());
		map5_troi.setPosition(map5_troi.getX() - aChar.v / 4, map5_troi.getY());
		if (map5_troi.getX() + map5_troi.getWidth() < 0)
			map5_troi.setPosition(map5_troi.getX() + 1600f, map5_troi.getY());
		map5_troi1.setPosition(map5_troi1.getX() - aChar.v / 4, map5_troi1
				.getY());
		if (map5_troi1.getX() + map5_troi1.getWidth() < 0)
			map5_troi1.setPosition(map5_troi1.getX() + 1600f, map5_troi1.getY());
	}
}
