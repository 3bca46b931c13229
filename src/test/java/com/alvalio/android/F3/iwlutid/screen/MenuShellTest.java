/*
 * Drives the Menu and everything it opens: the fade-in and menu music at start, button press and
 * cancel, each sub-screen's open and Back return, the Settings switches for music and effects, and
 * the Exit confirmation. Input goes only through Launched.run. The checks read the screens'
 * fields, CSound's static music and sound arrays and the Device's scene listing from look().
 */
package com.alvalio.android.F3.iwlutid.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.res.CSound;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import device.Device;
import vn.clevernet.android.sdk.ClevernetView;

/** Start, Menu, Settings, Exit. */
public class MenuShellTest extends Launched {

	@Test
	public void startFadesTheMenuIn() throws Exception {
		Menu menu = (Menu) game.getScreen();
		assertEquals(0f, menu.black.getAlpha(), 0);
		assertTrue(CSound.musics[CSound.BG_SOUND_MENU].isPlaying());
		// look() lists the scene's sprites; the Play button image is expected at tile 0, at 515
		// 180.
		assertTrue(device.look().contains("gfx/bt_choigame.png tile 0 515 180"));
	}

	@Test
	public void buttonsPressCancelAndFire() throws Exception {
		View ad = Device.find(game.getWindow().getDecorView(), ClevernetView.class);
		Menu menu = (Menu) game.getScreen();
		// Pressing Setting shows tile 1. Dragging off to 300 100 puts it back to tile 0, and
		// releasing there opens nothing, so the Menu stays on screen.
		run("down 515 420");
		assertEquals(1, menu.button[Menu.SETTING].getCurrentTileIndex());
		run("move 300 100");
		assertEquals(0, menu.button[Menu.SETTING].getCurrentTileIndex());
		run("up 300 100", "wait 1000");
		assertSame(menu, game.getScreen());

		// Each pair of coordinates opens the screen at the same index in screens.
		int[][] opens = { { 600, 310 }, { 590, 420 }, { 740, 420 }, { 515, 420 } };
		Class<?>[] screens = { Shop.class, scrQuest.class, About.class, Setting.class };
		for (int i = 0; i < opens.length; i++) {
			menu = (Menu) game.getScreen();
			run("tap " + opens[i][0] + " " + opens[i][1], "wait 400");
			// the panels close before the sub-screen opens, and the ad goes
			assertSame(menu, game.getScreen());
			// At 400 ms the Menu is still shown, its left panel is not yet past -400 and the ad is
			// already detached; by 1400 ms the sub-screen has replaced it.
			assertTrue(menu.bgLeft.getX() > -400);
			assertEquals(null, ad.getParent());
			run("wait 1000");
			assertEquals(screens[i], game.getScreen().getClass());
			run("key back", "wait 3000");
			assertScreen(Menu.class);
			assertTrue(ad.getParent() != null);
		}
		run("tap 665 420");
		assertEquals("Thánh Gióng", shadowTitle());
		// The arena dialog is closed with yes and 40 40 raises the exit dialog. Answering no
		// leaves the Menu working, as the Play tap that follows shows.
		run("press yes", "tap 40 40");
		assertEquals("Thoát game", shadowTitle());
		run("press no", "tap 600 220", "wait 1500");
		assertScreen(ChosePlay.class);
	}

	@Test
	public void settingsSwitchMusicAndEffects() throws Exception {
		run("tap 515 420", "wait 2000");
		Setting setting = (Setting) game.getScreen();
		assertEquals(1, setting.amthanh.getCurrentTileIndex());
		run("tap 530 205");
		assertFalse(GameView.amthanh);
		assertEquals(0, setting.amthanh.getCurrentTileIndex());
		// Music off leaves the menu music slot null, not merely stopped.
		assertEquals(null, CSound.musics[CSound.BG_SOUND_MENU]);
		run("tap 530 295");
		assertFalse(GameView.hieuung);
		// The count taken here must be unchanged after returning to the Menu and tapping Play with
		// effects off.
		int played = CSound.sounds[CSound.EFF_SOUND_BUTTONPLAY].getPlayCount();
		run("key back", "wait 2000", "tap 600 220", "wait 1500");
		assertEquals(played, CSound.sounds[CSound.EFF_SOUND_BUTTONPLAY].getPlayCount());
		assertEquals(null, CSound.musics[CSound.BG_SOUND_MENU]);
		// Switching both back on must restore the flags and restart the menu music.
		run("key back", "wait 2000", "tap 515 420", "wait 2000", "tap 530 205", "tap 530 295");
		assertTrue(GameView.amthanh && GameView.hieuung);
		assertTrue(CSound.musics[CSound.BG_SOUND_MENU].isPlaying());
	}

	@Test
	public void exitAsksThenFinishes() throws Exception {
		run("tap 40 40");
		assertEquals("Thoát game", shadowTitle());
		// Saying no to the exit dialog keeps the Menu live enough to open Settings.
		run("press no", "tap 515 420", "wait 2000");
		assertScreen(Setting.class);
		run("key back", "wait 2000", "tap 40 40", "press yes");
		assertScreen(Exit.class);
		assertTrue(game.isFinishing());
	}

	private String shadowTitle() {
		return String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
