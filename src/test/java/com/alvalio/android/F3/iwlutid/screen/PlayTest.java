/*
 * Plays real runs from ChosePlay and checks how the turtle moves, how obstacles and items act, map
 * changes, pause and continue, quest banners and the high score. State is read from Game's and
 * ChosePlay's statics and from GameView.aPlayer, which outlive a Game screen. The tests move
 * sprites and add Things or Items to the map directly, so that each effect happens at a known
 * moment. runUntilOver and meet wrap the waits that these checks rely on.
 */
package com.alvalio.android.F3.iwlutid.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.map.Map2;
import com.alvalio.android.F3.iwlutid.object.Characters;
import com.alvalio.android.F3.iwlutid.object.Item;
import com.alvalio.android.F3.iwlutid.object.Things;
import com.alvalio.android.F3.iwlutid.res.CSound;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** ChosePlay, a run, pause, continue, replay, quests' banners, high score. */
public class PlayTest extends Launched {

	/** Runs until the run is over, at most ms. */
	void runUntilOver(long ms) throws Exception {
		// The state is checked before each 100 ms wait, so the loop stops at the first step after
		// the run ends; with 60000 it makes at most 600 waits.
		for (long t = 0; t < ms && Game.state == Game.PLAY; t += 100)
			run("wait 100");
	}

	String dialogTitle() {
		return String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void newGameRunsUntilCaughtAndIsSaved() throws Exception {
		// Cancelling the name dialog stays on ChosePlay with its touch flag cleared.
		run("tap 600 220", "wait 1500", "tap 120 290", "press no");
		assertScreen(ChosePlay.class);
		assertFalse(ChosePlay.touch);
		Game game = newGame("Một cái tên rất dài");
		// The name is cut to its first ten characters, so "Một cái tên rất dài" becomes "Một cái
		// tê".
		assertEquals("Một cái tê", GameView.aPlayer.name);
		assertEquals("100%", game.txt_percent.getText());
		Characters turtle = Game.aChar;
		run("wait 1000");
		// After one second the view has scrolled past 300, and the turtle keeps 250 px right of
		// its left edge, give or take NORMAL_V + 1.
		assertTrue(Game.x_view > 300);
		assertEquals(250, turtle.x - Game.x_view, Characters.NORMAL_V + 1);
		runUntilOver(60000);
		assertEquals(Game.GAME_OVER, Game.state);
		// A caught turtle is in state 17 and the game-over image is shown.
		assertEquals(17, turtle.state);
		assertTrue(device.look().contains("gfx/gameover.png"));
		run("wait 1000", "tap 400 240");
		assertScreen(Menu.class);
		// Leaving for the Menu empties the map's things and items. The run's score and money are
		// kept in aPlayer and survive the relaunch that restart does.
		assertTrue(ChosePlay.map2.listThings.isEmpty() && ChosePlay.map2.listItem.isEmpty());
		int score = (int) turtle.score;
		assertTrue(score > 0);
		assertEquals(score, GameView.aPlayer.score);
		run("restart", "wait 3000");
		assertEquals(score, GameView.aPlayer.score);
		assertEquals(turtle.money, GameView.aPlayer.money);
		assertEquals("Một cái tê", GameView.aPlayer.name);
	}

	@Test
	public void emptyNameStillPlays() throws Exception {
		newGame("");
		assertEquals("", GameView.aPlayer.name);
	}

	@Test
	public void tapJumpsLowHoldJumpsHighSlideGoesUnder() throws Exception {
		newGame("Rua");
		ChosePlay.map2.release();
		Characters turtle = Game.aChar;
		float[] peak = new float[2];
		// A tap gives state 5 and a 200 ms hold gives state 6. Each jump is followed in 20 ms
		// steps back to state 0, keeping the smallest y, since y falls as the turtle rises from
		// GROUND.
		String[][] jumps = { { "tap 730 430" }, { "down 730 430", "wait 200", "up 730 430" } };
		for (int j = 0; j < 2; j++) {
			run(jumps[j]);
			assertEquals(5 + j, turtle.state);
			peak[j] = Characters.GROUND;
			while (turtle.state != 0) {
				run("wait 20");
				peak[j] = Math.min(peak[j], turtle.y);
			}
		}
		// The tap must peak more than 100 above GROUND and the hold more than 50 higher again;
		// both jumps add to countJump.
		assertTrue(peak[0] < Characters.GROUND - 100 && peak[1] < peak[0] - 50);
		assertEquals(2, GameView.aPlayer.countJump);

		Map2 map = ChosePlay.map2;
		// Holding the left side slides in state 2. A kind-3 thing placed 100 px ahead leaves the
		// slide unchanged for a second, and lifting ends it and counts one slide.
		run("down 70 430");
		assertEquals(2, turtle.state);
		map.listThings.add(new Things(3, turtle.x + 100, 0, game, game.getmScene()));
		run("wait 1000");
		assertEquals(2, turtle.state);
		run("up 70 430");
		assertEquals(0, turtle.state);
		assertEquals(1, GameView.aPlayer.countTruot);
	}

	/** Puts a thing of kind in front of the turtle, with the rabbits far behind. */
	Characters meet(int kind, float y) throws Exception {
		Characters turtle = Game.aChar;
		Map2 map = ChosePlay.map2;
		// All three rabbits go 650 px behind the turtle, and the thing goes first in listThings,
		// 80 px ahead at height y. The 200 ms wait is when the turtle meets it.
		map.aEnemy.x = map.aEnemy1.x = map.aEnemy2.x = turtle.x - 650;
		map.listThings.add(0, new Things(kind, turtle.x + 80, y, game, game.getmScene()));
		run("wait 200");
		return turtle;
	}

	@Test
	public void thingsActByTheirType() throws Exception {
		newGame("Rua");
		ChosePlay.map2.release();
		// Kind 5 gives state 1 at speed 2 and wears off within 2 s, after which the speed is back
		// to NORMAL_V.
		Characters turtle = meet(5, 405);
		assertEquals(1, turtle.state);
		assertEquals(2, turtle.v, 0);
		run("wait 2000");
		assertEquals(0, turtle.state);
		assertEquals(Characters.NORMAL_V, turtle.v, 0);

		meet(6, 405);
		assertEquals(3, turtle.state);
		assertTrue(turtle.y < Characters.GROUND);
		run("wait 2000");
		assertEquals(0, turtle.state);

		// Kind 11 holds x fixed in state 7 for at least 600 ms.
		meet(11, 405);
		assertEquals(7, turtle.state);
		float held = turtle.x;
		run("wait 600");
		assertEquals(held, turtle.x, 0);
		run("wait 2000");
		assertEquals(0, turtle.state);

		// Kind 4 acts through thingState 14 rather than state, also at speed 2; after 2.5 s
		// thingState is 0 and thing1 is null.
		meet(4, 405);
		assertEquals(14, turtle.thingState);
		assertEquals(2, turtle.v, 0);
		run("wait 2500");
		assertEquals(0, turtle.thingState);
		assertNull(turtle.thing1);

		// a platform: passed under, then stood on after a jump
		meet(7, 330);
		// The first platform at 330 leaves the turtle running; the jump lands it on the second one
		// in state 15, at y 300 within 1.
		assertEquals(0, turtle.state);
		ChosePlay.map2.listThings.add(0, new Things(7, turtle.x + 150, 330, game, game.getmScene()));
		run("tap 730 430", "wait 700");
		assertEquals(15, turtle.state);
		assertEquals(300, turtle.y, 1);
		run("wait 2000");
		assertEquals(0, turtle.state);
	}

	@Test
	public void itemsActOnTurtleAndRabbits() throws Exception {
		newGame("Rua");
		Characters turtle = Game.aChar;
		Map2 map = ChosePlay.map2;
		int money = turtle.money;
		// Items of types 0 to 3 are spaced 40 px apart from 60 px ahead, so all are taken within
		// 300 ms.
		for (int type = 0; type < 4; type++)
			map.listItem.add(new Item(game, game.getmScene(), turtle.x + 60 + 40 * type, 330, type));
		run("wait 300");
		// The pickups must add one coin, shown in the HUD text, set v_giay to 3 and leave
		// itemState 2 on the rabbits.
		assertEquals(money + 1, turtle.money);
		assertTrue(device.look().contains("text 'x " + turtle.money + "'"));
		assertEquals(3, turtle.v_giay, 0);
		// lightning then fog: the rabbits keep the last one and run at half speed
		assertEquals(2, map.aEnemy.itemState);
		float rabbit = map.aEnemy.x = turtle.x - 300;
		run("wait 200");
		// In the 200 ms the rabbit is expected to move 10 steps of NORMAL_V / 2; with NORMAL_V 10
		// that would be 50 px.
		assertEquals(rabbit + 10 * Characters.NORMAL_V / 2, map.aEnemy.x, 0.1);
	}

	@Test
	public void reachingAMapChangesSceneryMusicAndUnlocksIt() throws Exception {
		newGame("Rua");
		// Placing the turtle 300 px and the view 50 px past MAP_DISTANCE[0] makes the next update
		// enter map 2. That means LANG music playing, LAUDAI released to null, map[1] unlocked and
		// the map-2 sky shown.
		Game.aChar.x = Map2.MAP_DISTANCE[0] + 300;
		Game.x_view = Map2.MAP_DISTANCE[0] + 50;
		run("wait 100");
		assertEquals(CSound.BG_SOUND_LANG, Game.sound);
		assertTrue(CSound.musics[CSound.BG_SOUND_LANG].isPlaying());
		assertNull(CSound.musics[CSound.BG_SOUND_LAUDAI]);
		assertTrue(GameView.aPlayer.map[1]);
		assertTrue(device.look().contains("gfx/map2_troi.png"));
		// map 5 takes map 4's rocks off layer 1, where they were put
		Game.aChar.x = Map2.MAP_DISTANCE[3] + 300;
		Game.x_view = Map2.MAP_DISTANCE[3] + 50;
		run("wait 100");
		// removeEntity returning false shows that map4_da is no longer on layer 1.
		assertFalse(game.getmScene().getLayer(1).removeEntity(ChosePlay.map2.map4_da));

		// Back then no leaves the run for the Menu. In ChosePlay map 2 now shows as unlocked and
		// map 3 does not.
		run("key back", "press no", "wait 100", "tap 600 220", "wait 1500");
		ChosePlay chose = (ChosePlay) game.getScreen();
		assertTrue(chose.maps[1].getSprite().isVisible());
		assertFalse(chose.maps[2].getSprite().isVisible());
		// 242 155 picks map 2 and 500 290 starts it; the turtle begins past x 11500 with the LANG
		// music.
		run("tap 242 155", "tap 500 290", "wait 9000");
		assertEquals(Game.MAP2, Game.currentScene);
		assertTrue(Game.aChar.x > 11500);
		assertEquals(CSound.BG_SOUND_LANG, Game.sound);
	}

	@Test
	public void pauseResumesOrLeavesAndTheRunContinues() throws Exception {
		Game first = newGame("Rua");
		Characters turtle = Game.aChar;
		Map2 map = ChosePlay.map2;
		// Back pauses the run with a dialog, and the turtle's x stays still for 500 ms. Yes
		// resumes it.
		run("key back");
		assertEquals(Game.PAUSE, Game.state);
		assertEquals("Tạm dừng game", dialogTitle());
		float x = turtle.x;
		run("wait 500");
		assertEquals(x, turtle.x, 0);
		run("press yes", "wait 500");
		assertEquals(Game.PLAY, Game.state);
		assertTrue(turtle.x > x);

		// No at the pause dialog returns to the Menu while the run stays in the statics, so
		// ChosePlay shows Continue.
		run("key back", "press no", "wait 100");
		assertScreen(Menu.class);
		x = turtle.x;
		run("tap 600 220", "wait 1500");
		assertTrue(((ChosePlay) game.getScreen()).buttons[ChosePlay.CONTINUE].getSprite().isVisible());
		// Continuing builds a new Game screen around the same turtle and map. The scene must be
		// rebuilt: its sprites are loaded, the rabbit's current sprite is back on the bottom layer
		// and nothing is listed as NOT LOADED.
		run("tap 310 290", "wait 6000");
		assertNotSame(first, game.getScreen());
		assertSame(turtle, Game.aChar);
		assertSame(map, ChosePlay.map2);
		assertTrue(turtle.x > x);
		String look = device.look();
		assertTrue(look.contains("gfx/rua.png") && look.contains("gfx/bg_score.png")
				&& look.contains("gfx/map1_dat.png"));
		org.anddev.andengine.entity.layer.Layer bottom = game.getmScene().getBottomLayer();
		boolean rabbit = false;
		for (int i = 0; i < bottom.getEntityCount(); i++)
			rabbit |= bottom.getEntity(i) == map.aEnemy.currentSPR;
		assertTrue(rabbit);
		assertFalse(look.contains("NOT LOADED"));

		runUntilOver(60000);
		run("wait 1000", "tap 400 240", "tap 600 220", "wait 1500");
		// Once the run is over Continue is hidden, and a new game gives a fresh turtle and map but
		// keeps the player's name.
		assertFalse(((ChosePlay) game.getScreen()).buttons[ChosePlay.CONTINUE].getSprite().isVisible());
		run("tap 500 290", "wait 6000");
		assertNotSame(map, ChosePlay.map2);
		assertNotSame(turtle, Game.aChar);
		assertEquals("Rua", GameView.aPlayer.name);
		assertEquals(Game.PLAY, Game.state);
	}

	@Test
	public void homeDuringTheFirstLoadingScreen() throws Exception {
		Game.aChar = null; // no run yet since the app started
		run("tap 600 220", "wait 1500", "tap 120 290", "type Rua", "press yes", "wait 500");
		assertEquals(Game.LOADING, Game.state);
		// Pausing and resuming the activity while the first run is still loading must not stop it
		// from reaching PLAY.
		device.controller.pause().resume();
		run("wait 5000");
		assertEquals(Game.PLAY, Game.state);
	}

	@Test
	public void questBannerShowsOnce() throws Exception {
		newGame("Rua");
		// With countJump at 50, one more jump must finish quest 3 and show its banner. The banner
		// is gone after 4 s, and a further jump shows no quest banner at all.
		GameView.aPlayer.countJump = 50;
		run("tap 730 430", "wait 200");
		assertTrue(GameView.aPlayer.questList[3].isDone);
		assertTrue(device.look().contains("gfx/quest_jump50.png"));
		run("wait 4000");
		assertFalse(device.look().contains("gfx/quest_jump50.png"));
		run("tap 730 430", "wait 200");
		assertFalse(device.look().contains("gfx/quest_"));
	}

	@Test
	public void highScoreOpensFromChosePlay() throws Exception {
		// 690 290 on ChosePlay opens HighScore. It shows a record of 0 before any run, and the
		// name and saved score afterwards.
		run("tap 600 220", "wait 1500", "tap 690 290", "wait 1500");
		assertScreen(HighScore.class);
		assertTrue(device.look().contains("text 'Kỉ lục: 0'"));
		run("key back", "wait 1500");
		assertScreen(Menu.class);
		newGame("An");
		runUntilOver(60000);
		run("wait 1000", "tap 400 240", "tap 600 220", "wait 1500", "tap 690 290", "wait 1500");
		String look = device.look();
		assertTrue(look.contains("text 'An'"));
		assertTrue(look.contains("text 'Kỉ lục: " + GameView.aPlayer.score + "'"));
		assertTrue(GameView.aPlayer.score > 0);
	}
}
