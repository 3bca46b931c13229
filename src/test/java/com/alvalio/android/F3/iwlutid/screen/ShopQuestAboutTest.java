/*
 * Covers the Shop's SMS top-up packs, the About screen and the quest board. Confirming a pack's
 * dialog makes the game send a text through SmsManager, which Robolectric records instead of
 * sending. deliver answers that text as the phone would: it replays the send's PendingIntent as an
 * ordered broadcast with the chosen result code, then idles the device so the game's receiver
 * runs.
 */
package com.alvalio.android.F3.iwlutid.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.telephony.SmsManager;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Shop with its SMS packs, About, the quest board. */
public class ShopQuestAboutTest extends Launched {

	ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

	/** What the phone reports once the SMS has gone, or failed to. */
	void deliver(int resultCode) throws Exception {
		// Reads the sent-intent of the newest recorded text, so it must only be called after a
		// send.
		PendingIntent sent = sms().getLastSentTextMessageParams().getSentIntent();
		game.sendOrderedBroadcast(shadowOf(sent).getSavedIntent(), null, null, null, resultCode, null, null);
		device.idle();
	}

	@Test
	public void packsAreConfirmedSentAndCreditedOnce() throws Exception {
		run("tap 600 310", "wait 2000");
		assertScreen(Shop.class);
		assertTrue(device.look().contains("text 'Bạc: 0'"));
		// Cancelling the confirmation sends no text.
		run("tap 180 220", "press no");
		assertNull(sms().getLastSentTextMessageParams());

		run("tap 180 220", "press yes");
		assertEquals("8100", sms().getLastSentTextMessageParams().getDestinationAddress());
		// A failed send gives the failure toast and leaves the money at 0.
		deliver(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals("Gửi tin thất bại. Không thể nạp tiền!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, GameView.aPlayer.money);

		// The packs at x 180, 400 and 620 text 8100, 8300 and 8700. Each success is reported
		// twice, and the money checked after the loop shows that each pack is credited only once.
		int[] x = { 180, 400, 620 };
		for (int i = 0; i < 3; i++) {
			run("tap " + x[i] + " 220", "press yes");
			assertEquals(new String[] { "8100", "8300", "8700" }[i],
					sms().getLastSentTextMessageParams().getDestinationAddress());
			deliver(Activity.RESULT_OK);
			deliver(Activity.RESULT_OK);
			assertEquals("Bạn đã có thêm " + GameView.PAY[i] + " bạc! Chúc bạn chơi game vui vẻ!",
					ShadowToast.getTextOfLatestToast());
		}
		// The Shop text then shows 38500, the sum of the three PAY values. The "store" preference
		// key "10k" holds 1 after the single success of the first pack.
		assertEquals(GameView.PAY[0] + GameView.PAY[1] + GameView.PAY[2], GameView.aPlayer.money);
		assertEquals(1, game.getSharedPreferences("store", Context.MODE_PRIVATE).getInt("10k", 0));
		run("wait 100");
		assertTrue(device.look().contains("text 'Bạc: 38500'"));
		run("key back", "wait 2000");
		assertScreen(Menu.class);
	}

	@Test
	public void aboutOpensAndReturns() throws Exception {
		run("tap 740 420", "wait 2000");
		assertScreen(About.class);
		assertTrue(device.look().contains("text 'Đừng để ba chú thỏ đuổi kịp!'"));
		run("key back", "wait 2000");
		assertScreen(Menu.class);
	}

	@Test
	public void aDoneQuestPaysOnceAndOthersNothing() throws Exception {
		// countJump 60 already meets quest 3 before the board opens.
		GameView.aPlayer.countJump = 60;
		run("tap 590 420", "wait 2000");
		assertScreen(scrQuest.class);
		assertTrue(GameView.aPlayer.questList[3].isDone);
		// 120 325 selects quest 3 and shows its button; 600 335 claims it. Two claim taps pay 500
		// only once, and selecting another quest at 240 325 and claiming pays nothing.
		run("tap 120 325", "wait 100");
		assertTrue(GameView.aPlayer.questList[3].isTouch);
		assertTrue(GameView.aPlayer.questList[3].button.isVisible());
		run("tap 600 335", "tap 600 335");
		assertEquals(500, GameView.aPlayer.money);
		run("tap 240 325", "wait 100", "tap 600 335");
		assertEquals(500, GameView.aPlayer.money);
		run("key back", "wait 3000");
		assertScreen(Menu.class);
	}
}
