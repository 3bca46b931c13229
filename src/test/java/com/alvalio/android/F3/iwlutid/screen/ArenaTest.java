/*
 * Checks the arena table that the Menu button at 665 420 shows, and the score a finished run posts
 * to it. send seeds the Device's tour server with a rival's score, so the table already has a row
 * before any tap. The game is then driven with script lines. dialogMessage reads the newest
 * AlertDialog, where both the table and the game-over ranking appear.
 */
package com.alvalio.android.F3.iwlutid.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The arena table from the Menu, and the score a run sends. */
public class ArenaTest extends Launched {

	/** Another player's score, sent as the game sends one. */
	void send(String user, int score) throws Exception {
		// The stream is opened and closed only so that the request reaches the server; the reply
		// is never read.
		new URL(device.tourUrl + "?game=FMA-ninja-rua-android&user=" + user + "&score=" + score)
				.openStream().close();
	}

	String dialogMessage() {
		return String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void arenaButtonShowsTheServersTable() throws Exception {
		send("Lan", 150);
		run("tap 665 420");
		assertTrue(dialogMessage().endsWith("1. Lan: 150"));
		run("press yes");
		// With the server stopped, the same tap must end in a connection-failure toast instead of
		// a table dialog.
		device.tour.stop();
		run("tap 665 420");
		assertEquals("Không kết nối được đấu trường!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameOverSendsTheScore() throws Exception {
		send("Lan", 1);
		newGame("Rua");
		while (Game.state == Game.PLAY)
			run("wait 100");
		int score = (int) Game.aChar.score;
		assertTrue(dialogMessage().startsWith("Điểm cao nhất của bạn: " + score + "\nXếp hạng: 1\n"));
		// The dialog is dismissed and the game-over screen tapped; the table reopened from the
		// Menu must now list the new run above the rival's score of 1.
		run("press yes", "wait 1000", "tap 400 240", "tap 665 420");
		assertTrue(dialogMessage().endsWith("1. Rua: " + score + "\n2. Lan: 1"));
	}
}
