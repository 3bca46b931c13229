/*
 * Gives every image a consecutive id in declaration order, and a static block records each id's
 * file and tile grid. The constructor builds one texture and one tiled region per id from gfx/
 * assets, while loadImg and unloadImg move single textures in and out of the engine's texture
 * manager. Each screen passes its *ArrayImages list to loadArrayTexture when it starts and to
 * unloadArrayTexture when it leaves. The map, sprite and thing images form one contiguous id
 * range, which the game loads separately through loadingArrayImages.
 */
package com.alvalio.android.F3.iwlutid.res;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Every image of the game: its id, its asset under gfx/ and how it is cut into tiles. All regions
 * are made when the game starts; a screen loads the textures it draws (loadScreen) and unloads
 * them when it goes (unloadScreen).
 */
public class CRes {
	/**
	 * Next free id: each IMG_* takes its value and then increments it, so ids run from 0 in
	 * declaration order, and inserting a constant shifts every later id.
	 */
	private static int count = 0;
	// splash, menu
	public static final int IMG_BLACK = count++;
	public static final int IMG_SPLASH = count++;
	public static final int IMG_BG_MENU = count++;
	public static final int IMG_BG_SUB_MENU = count++;
	public static final int IMG_BT_CHOIGAME = count++;
	public static final int IMG_BT_SHOP = count++;
	public static final int IMG_BT_QUEST = count++;
	public static final int IMG_BT_DAUTRUONG = count++;
	public static final int IMG_BT_ABOUT = count++;
	public static final int IMG_BT_SETIING = count++;
	public static final int IMG_BT_THOAT = count++;
	// setting, high score, quest, shop, about
	public static final int IMG_MENU_TEXT = count++;
	public static final int IMG_SWICH = count++;
	public static final int IMG_QUEST_BG_TEXT = count++;
	public static final int IMG_QUEST = count++;
	public static final int IMG_QUEST_DONE = count++;
	public static final int IMG_QUEST_BT = count++;
	public static final int IMG_BT_PACK1 = count++;
	public static final int IMG_BT_PACK2 = count++;
	public static final int IMG_BT_PACK3 = count++;
	// chose play
	public static final int IMG_BT_MAP1 = count++;
	public static final int IMG_BT_MAP2 = count++;
	public static final int IMG_BT_MAP3 = count++;
	public static final int IMG_BT_MAP4 = count++;
	public static final int IMG_BT_MAP5 = count++;
	public static final int IMG_LOCK = count++;
	public static final int IMG_BT_NEW = count++;
	public static final int IMG_BT_CONTINUE = count++;
	public static final int IMG_BT_REPLAY = count++;
	public static final int IMG_BT_HIGHSCORE = count++;
	public static final int IMG_BT_BACK = count++;
	// game
	public static final int IMG_LOAD = count++;
	public static final int IMG_INTRO_THANH = count++;
	public static final int IMG_INTRO_THANH1 = count++;
	public static final int IMG_INTRO_LANG = count++;
	public static final int IMG_INTRO_RUNG = count++;
	public static final int IMG_INTRO_HANGDA = count++;
	public static final int IMG_INTRO_BAIBIEN = count++;
	public static final int IMG_GAMEOVER = count++;
	public static final int IMG_VICTORY = count++;
	public static final int IMG_BT_XUONG = count++;
	public static final int IMG_BT_LEN = count++;
	public static final int IMG_QUEST_JUMP50 = count++;
	public static final int IMG_QUEST_JUMP200 = count++;
	public static final int IMG_QUEST_JUMP350 = count++;
	public static final int IMG_QUEST_KILL50 = count++;
	public static final int IMG_QUEST_KILL200 = count++;
	public static final int IMG_QUEST_KILL350 = count++;
	// maps
	public static final int IMG_MAP1_DAT = count++;
	public static final int IMG_MAP1_THANH = count++;
	public static final int IMG_MAP1_TUONG = count++;
	public static final int IMG_MAP1_THAP = count++;
	public static final int IMG_MAP1_TROI = count++;
	public static final int IMG_MAP2_CAY_1 = count++;
	public static final int IMG_MAP2_CAY_2 = count++;
	public static final int IMG_MAP2_CAY_3 = count++;
	public static final int IMG_MAP2_CAY_4 = count++;
	public static final int IMG_MAP2_CAY_TO = count++;
	public static final int IMG_MAP2_TROI = count++;
	public static final int IMG_MAP2_NUI = count++;
	public static final int IMG_MAP2_MATTROI = count++;
	public static final int IMG_MAP2_NHA = count++;
	public static final int IMG_MAP2_NHA_1 = count++;
	public static final int IMG_MAP2_ROM = count++;
	public static final int IMG_MAP3_TROI = count++;
	public static final int IMG_MAP3_RUNG = count++;
	public static final int IMG_MAP3_RUNG1 = count++;
	public static final int IMG_MAP3_CAY1 = count++;
	public static final int IMG_MAP3_CAY2 = count++;
	public static final int IMG_MAP3_CAY3 = count++;
	public static final int IMG_MAP4_BG = count++;
	public static final int IMG_MAP4_CUA = count++;
	public static final int IMG_MAP4_CUA1 = count++;
	public static final int IMG_MAP4_DA = count++;
	public static final int IMG_MAP4_DA1 = count++;
	public static final int IMG_MAP4_THANH = count++;
	public static final int IMG_MAP4_THANH1 = count++;
	public static final int IMG_MAP5_CAT = count++;
	public static final int IMG_MAP5_TROI = count++;
	public static final int IMG_MAP5_BIEN = count++;
	// score board and time line
	public static final int IMG_BG_SCORE = count++;
	public static final int IMG_TIMELINE = count++;
	public static final int IMG_ICON_RUA = count++;
	public static final int IMG_ICON_THO = count++;
	public static final int IMG_ICON_THO2 = count++;
	public static final int IMG_ICON_THO3 = count++;
	public static final int IMG_EF_SET = count++;
	public static final int IMG_EF_MAY = count++;
	// turtle, rabbits, items
	public static final int IMG_RUA = count++;
	public static final int IMG_THO1 = count++;
	public static final int IMG_THO2 = count++;
	public static final int IMG_THO3 = count++;
	public static final int IMG_ITEM_GIAY = count++;
	public static final int IMG_ITEM_SET = count++;
	public static final int IMG_ITEM_SUONG = count++;
	public static final int IMG_ITEM_TIEN = count++;
	/** Things: the image of kind k is IMG_VATCAN + k - VATCAN_FIRST, kinds 3 to 26. */
	public static final int VATCAN_FIRST = 3;
	public static final int VATCAN_LAST = 26;
	/**
	 * Takes the current count without incrementing it; the next line reserves the 24 ids for kinds
	 * 3 to 26.
	 */
	public static final int IMG_VATCAN = count;
	/**
	 * count is advanced by 24, and that total becomes IMG_COUNT. With the ids as declared,
	 * IMG_VATCAN is 96 and IMG_COUNT is 120.
	 */
	public static final int IMG_COUNT = count += VATCAN_LAST - VATCAN_FIRST + 1;

	/**
	 * These are sized by IMG_COUNT, so they must be declared after it.
	 */
	private static final String[] FILE = new String[IMG_COUNT];
	private static final int[] COLUMNS = new int[IMG_COUNT];
	private static final int[] ROWS = new int[IMG_COUNT];

	/**
	 * Records the file name and the grid; columns × rows must match how the sprite sheet is cut.
	 */
	private static void img(int id, String file, int columns, int rows) {
		FILE[id] = file;
		COLUMNS[id] = columns;
		ROWS[id] = rows;
	}

	static {
		// Every id from 0 to IMG_COUNT - 1 needs a call here, because the constructor builds a
		// region for each.
		img(IMG_BLACK, "black.png", 1, 1);
		img(IMG_SPLASH, "splash.png", 1, 1);
		img(IMG_BG_MENU, "bg_menu.png", 1, 1);
		img(IMG_BG_SUB_MENU, "bg_sub_menu.png", 2, 1);
		img(IMG_BT_CHOIGAME, "bt_choigame.png", 2, 1);
		img(IMG_BT_SHOP, "bt_shop.png", 2, 1);
		img(IMG_BT_QUEST, "bt_quest.png", 2, 1);
		img(IMG_BT_DAUTRUONG, "bt_dautruong.png", 2, 1);
		img(IMG_BT_ABOUT, "bt_about.png", 2, 1);
		img(IMG_BT_SETIING, "bt_setting.png", 2, 1);
		img(IMG_BT_THOAT, "bt_thoat.png", 2, 1);
		// menu_text is cut 5 by 2, which gives ten tiles.
		img(IMG_MENU_TEXT, "menu_text.png", 5, 2);
		img(IMG_SWICH, "swich.png", 2, 1);
		img(IMG_QUEST_BG_TEXT, "quest_bg_text.png", 1, 1);
		// Six tiles, one for each quest index.
		img(IMG_QUEST, "quest.png", 6, 1);
		img(IMG_QUEST_DONE, "quest_done.png", 1, 1);
		img(IMG_QUEST_BT, "quest_bt.png", 1, 1);
		// Sheets cut 1 by 2 stack two tiles vertically, while the 2-by-1 buttons above sit side by
		// side.
		img(IMG_BT_PACK1, "bt_pack1.png", 1, 2);
		img(IMG_BT_PACK2, "bt_pack2.png", 1, 2);
		img(IMG_BT_PACK3, "bt_pack3.png", 1, 2);
		img(IMG_BT_MAP1, "bt_map1.png", 1, 2);
		img(IMG_BT_MAP2, "bt_map2.png", 1, 2);
		img(IMG_BT_MAP3, "bt_map3.png", 1, 2);
		img(IMG_BT_MAP4, "bt_map4.png", 1, 2);
		img(IMG_BT_MAP5, "bt_map5.png", 1, 2);
		img(IMG_LOCK, "lock.png", 1, 1);
		img(IMG_BT_NEW, "bt_new.png", 1, 2);
		img(IMG_BT_CONTINUE, "bt_continue.png", 1, 2);
		img(IMG_BT_REPLAY, "bt_replay.png", 1, 2);
		img(IMG_BT_HIGHSCORE, "bt_highscore.png", 1, 2);
		img(IMG_BT_BACK, "bt_back.png", 1, 2);
		img(IMG_LOAD, "load.png", 1, 1);
		img(IMG_INTRO_THANH, "intro_thanh.png", 1, 1);
		img(IMG_INTRO_THANH1, "intro_thanh1.png", 1, 1);
		img(IMG_INTRO_LANG, "intro_lang.png", 1, 1);
		img(IMG_INTRO_RUNG, "intro_rung.png", 1, 1);
		img(IMG_INTRO_HANGDA, "intro_hangda.png", 1, 1);
		img(IMG_INTRO_BAIBIEN, "intro_baibien.png", 1, 1);
		img(IMG_GAMEOVER, "gameover.png", 1, 1);
		img(IMG_VICTORY, "victory.png", 1, 1);
		img(IMG_BT_XUONG, "bt_xuong.png", 2, 1);
		img(IMG_BT_LEN, "bt_len.png", 2, 1);
		img(IMG_QUEST_JUMP50, "quest_jump50.png", 1, 1);
		img(IMG_QUEST_JUMP200, "quest_jump200.png", 1, 1);
		img(IMG_QUEST_JUMP350, "quest_jump350.png", 1, 1);
		img(IMG_QUEST_KILL50, "quest_kill50.png", 1, 1);
		img(IMG_QUEST_KILL200, "quest_kill200.png", 1, 1);
		img(IMG_QUEST_KILL350, "quest_kill350.png", 1, 1);
		img(IMG_MAP1_DAT, "map1_dat.png", 1, 1);
		img(IMG_MAP1_THANH, "map1_thanh.png", 1, 1);
		img(IMG_MAP1_TUONG, "map1_tuong.png", 1, 1);
		img(IMG_MAP1_THAP, "map1_thap.png", 1, 1);
		img(IMG_MAP1_TROI, "map1_troi.png", 1, 1);
		img(IMG_MAP2_CAY_1, "map2_cay_1.png", 1, 1);
		img(IMG_MAP2_CAY_2, "map2_cay_2.png", 1, 1);
		img(IMG_MAP2_CAY_3, "map2_cay_3.png", 1, 1);
		img(IMG_MAP2_CAY_4, "map2_cay_4.png", 1, 1);
		img(IMG_MAP2_CAY_TO, "map2_cay_to.png", 1, 1);
		img(IMG_MAP2_TROI, "map2_troi.png", 1, 1);
		img(IMG_MAP2_NUI, "map2_nui.png", 1, 1);
		img(IMG_MAP2_MATTROI, "map2_mattroi.png", 1, 1);
		img(IMG_MAP2_NHA, "map2_nha.png", 1, 1);
		img(IMG_MAP2_NHA_1, "map2_nha_1.png", 1, 1);
		img(IMG_MAP2_ROM, "map2_rom.png", 1, 1);
		img(IMG_MAP3_TROI, "map3_troi.png", 1, 1);
		img(IMG_MAP3_RUNG, "map3_rung.png", 1, 1);
		img(IMG_MAP3_RUNG1, "map3_rung1.png", 1, 1);
		img(IMG_MAP3_CAY1, "map3_cay1.png", 1, 1);
		img(IMG_MAP3_CAY2, "map3_cay2.png", 1, 1);
		img(IMG_MAP3_CAY3, "map3_cay3.png", 1, 1);
		img(IMG_MAP4_BG, "map4_bg.png", 1, 1);
		img(IMG_MAP4_CUA, "map4_cua.png", 1, 1);
		img(IMG_MAP4_CUA1, "map4_cua1.png", 1, 1);
		img(IMG_MAP4_DA, "map4_da.png", 1, 1);
		img(IMG_MAP4_DA1, "map4_da1.png", 1, 1);
		img(IMG_MAP4_THANH, "map4_thanh.png", 1, 1);
		img(IMG_MAP4_THANH1, "map4_thanh1.png", 1, 1);
		img(IMG_MAP5_CAT, "map5_cat.png", 1, 1);
		img(IMG_MAP5_TROI, "map5_troi.png", 1, 1);
		img(IMG_MAP5_BIEN, "map5_bien.png", 1, 1);
		img(IMG_BG_SCORE, "bg_score.png", 1, 1);
		img(IMG_TIMELINE, "timeline.png", 1, 1);
		img(IMG_ICON_RUA, "icon_rua.png", 1, 1);
		img(IMG_ICON_THO, "icon_tho.png", 1, 1);
		img(IMG_ICON_THO2, "icon_tho2.png", 1, 1);
		img(IMG_ICON_THO3, "icon_tho3.png", 1, 1);
		img(IMG_EF_SET, "ef_set.png", 2, 1);
		img(IMG_EF_MAY, "ef_may.png", 2, 1);
		// A 4-by-4 grid of 16 tiles. Characters uses 0-3 for running, 4-7 for jumping, 8-11 for
		// sliding, 12-13 for falling, 12 for being held and 14-15 for being caught.
		img(IMG_RUA, "rua.png", 4, 4);
		// Four tiles each, which Enemy animates in a loop.
		img(IMG_THO1, "tho1.png", 4, 1);
		img(IMG_THO2, "tho2.png", 4, 1);
		img(IMG_THO3, "tho3.png", 4, 1);
		img(IMG_ITEM_GIAY, "item_giay.png", 1, 1);
		img(IMG_ITEM_SET, "item_set.png", 1, 1);
		img(IMG_ITEM_SUONG, "item_suong.png", 1, 1);
		// Four tiles that the coin animates.
		img(IMG_ITEM_TIEN, "item_tien.png", 4, 1);
		// Kind k reads vatcan_k.png; for example, kind 3 reads vatcan_3.png at id IMG_VATCAN.
		for (int kind = VATCAN_FIRST; kind <= VATCAN_LAST; kind++) {
			img(IMG_VATCAN + kind - VATCAN_FIRST, "vatcan_" + kind + ".png", 1, 1);
		}
	}

	/** Images of each screen, loaded by its loadScreen. */
	public static final int[] splashArrayImages = { IMG_SPLASH, IMG_BLACK };
	/**
	 * Screens share ids such as IMG_BLACK and IMG_BG_SUB_MENU, and unloading one screen's list
	 * unloads those shared textures too.
	 */
	public static final int[] menuArrayImages = { IMG_BLACK, IMG_BG_MENU,
			IMG_BG_SUB_MENU, IMG_BT_CHOIGAME, IMG_BT_SHOP, IMG_BT_QUEST,
			IMG_BT_DAUTRUONG, IMG_BT_ABOUT, IMG_BT_SETIING, IMG_BT_THOAT };
	public static final int[] settingArrayImages = { IMG_BG_MENU,
			IMG_BG_SUB_MENU, IMG_MENU_TEXT, IMG_SWICH };
	public static final int[] highscoreArrayImages = { IMG_BLACK,
			IMG_BG_SUB_MENU, IMG_MENU_TEXT };
	public static final int[] questArrayImages = { IMG_BLACK, IMG_BG_MENU,
			IMG_BG_SUB_MENU, IMG_MENU_TEXT, IMG_QUEST_BG_TEXT, IMG_QUEST,
			IMG_QUEST_DONE, IMG_QUEST_BT };
	public static final int[] shopArrayImages = { IMG_BG_MENU,
			IMG_BG_SUB_MENU, IMG_MENU_TEXT, IMG_BT_PACK1, IMG_BT_PACK2,
			IMG_BT_PACK3 };
	public static final int[] aboutArrayImages = { IMG_BG_MENU,
			IMG_BG_SUB_MENU, IMG_MENU_TEXT };
	public static final int[] chosePlayArrayImages = { IMG_BLACK, IMG_BG_MENU,
			IMG_BT_MAP1, IMG_BT_MAP2, IMG_BT_MAP3, IMG_BT_MAP4, IMG_BT_MAP5,
			IMG_LOCK, IMG_BT_NEW, IMG_BT_CONTINUE, IMG_BT_REPLAY,
			IMG_BT_HIGHSCORE, IMG_BT_BACK };
	/** Loaded with the Game screen: what shows while loading and over the run. */
	public static final int[] gameArrayImages = { IMG_LOAD, IMG_BT_XUONG,
			IMG_BT_LEN, IMG_GAMEOVER, IMG_VICTORY, IMG_QUEST_JUMP50,
			IMG_QUEST_JUMP200, IMG_QUEST_JUMP350, IMG_QUEST_KILL50,
			IMG_QUEST_KILL200, IMG_QUEST_KILL350 };
	/** Loaded one a tick while Game shows its loading picture: the run's world. */
	public static final int[] loadingArrayImages = loadingImages();

	/**
	 * Builds the id range IMG_MAP1_DAT to IMG_COUNT - 1, which covers the maps, the score board,
	 * the turtle, the rabbits, the items and the things. It depends on both bounds already being
	 * set, which declaration order guarantees.
	 */
	private static int[] loadingImages() {
		// With the ids as declared this is 120 - 48 = 72 images.
		int[] images = new int[IMG_COUNT - IMG_MAP1_DAT];
		for (int i = 0; i < images.length; i++) {
			images[i] = IMG_MAP1_DAT + i;
		}
		return images;
	}

	/**
	 * These are static but filled by the constructor. getTiledTextureRegion throws on the null
	 * array until a CRes exists, and building a second CRes replaces both arrays.
	 */
	private static TiledTextureRegion[] regions;
	private static Texture[] textures;
	private final GameView gameView;

	public CRes(GameView gameView) {
		this.gameView = gameView;
		regions = new TiledTextureRegion[IMG_COUNT];
		textures = new Texture[IMG_COUNT];
		for (int id = 0; id < IMG_COUNT; id++) {
			// One 1024×1024 texture per image, so every asset must fit within 1024 pixels in each
			// direction. The texture only reaches the engine when loadImg passes it to the texture
			// manager.
			textures[id] = new Texture(1024, 1024, TextureOptions.BILINEAR);
			// Cuts the region at (0, 0) into COLUMNS × ROWS equal tiles.
			regions[id] = TextureRegionFactory.createTiledFromAsset(
					textures[id], gameView, "gfx/" + FILE[id], 0, 0,
					COLUMNS[id], ROWS[id]);
		}
	}

	public static TiledTextureRegion getTiledTextureRegion(int id) {
		// There is no bounds check, so id must be below IMG_COUNT.
		return regions[id];
	}

	public void loadImg(int id) {
		// This goes through the instance's gameView, so it needs a built CRes even though regions
		// are static.
		gameView.getmEngine().getTextureManager().loadTexture(textures[id]);
	}

	public void unloadImg(int id) {
		gameView.getmEngine().getTextureManager().unloadTexture(textures[id]);
	}

	/**
	 * Loads every listed id in order.
	 */
	public void loadArrayTexture(int[] images) {
		for (int id : images) {
			loadImg(id);
		}
	}

	/**
	 * Unloads every listed id, shared ones included. If this runs after the next screen's
	 * loadArrayTexture, the textures the two lists share end up unloaded.
	 */
	public void unloadArrayTexture(int[] images) {
		for (int id : images) {
			unloadImg(id);
		}
	}
}
