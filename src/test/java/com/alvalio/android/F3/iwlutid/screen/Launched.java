/*
 * Gives each screen test a GameView launched in an 800x480 dp Robolectric window and waited past
 * the Splash onto the Menu. Static game state outlives the previous test, so it is reset before
 * launch. run passes script lines to the Device one at a time, in order. newGame goes from the
 * Menu through ChosePlay and the name dialog into a running Game.
 */
package com.alvalio.android.F3.iwlutid.screen;

import static org.junit.Assert.assertEquals;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.Device;

/** GameView launched as the device starts it, waited until the Menu shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public abstract class Launched {
	Device device;
	GameView game;

	@Before
	public void launch() throws Exception {
		// statics outlive an activity, and the test sandbox keeps them between tests
		Menu.first = false;
		Menu.buttonState = 0;
		Game.isContinue = false;
		Game.currentScene = Game.MAP1;
		GameView.amthanh = true;
		GameView.hieuung = true;
		device = Device.launch();
		game = device.game;
		assertScreen(Splash.class);
		// The Splash must have given way to the Menu within these 3000 ms of device time, so every
		// test starts on the Menu.
		run("wait 3000");
		assertScreen(Menu.class);
	}

	@After
	public void stop() {
		device.tour.stop();
	}

	void run(String... lines) throws Exception {
		for (String line : lines)
			device.run(line);
	}

	void assertScreen(Class<? extends BaseScreen> screen) {
		assertEquals(screen, game.getScreen().getClass());
	}

	/** From the Menu: Play, then a new game named name, waited until the run starts. */
	Game newGame(String name) throws Exception {
		// 600 220 opens ChosePlay from the Menu, 120 290 opens the name dialog there, and the
		// typed name is confirmed with yes.
		run("tap 600 220", "wait 1500", "tap 120 290", "type " + name, "press yes", "wait 5000");
		assertScreen(Game.class);
		assertEquals(Game.PLAY, Game.state);
		return (Game) game.getScreen();
	}
}
