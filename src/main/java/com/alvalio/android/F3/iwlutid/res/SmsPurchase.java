/*
 * Sends one text message and reports its outcome through an ISMSPurchase callback. send registers
 * a one-shot receiver for the SENT broadcast and then hands the message to SmsManager with a
 * PendingIntent that fires that broadcast once the radio reports the send.
 */
package com.alvalio.android.F3.iwlutid.res;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.widget.Toast;

/**
 * Pays by SMS: sends the message to the pack's number and, when the phone reports the send, tells
 * the ISMSPurchase whether it went (paid) or failed.
 */
public class SmsPurchase {
	/**
	 * The action string must be the same in the IntentFilter and in the PendingIntent's Intent, or
	 * the receiver never hears the result.
	 */
	static final String SENT = "com.alvalio.android.F3.iwlutid.SMS_SENT";

	private final Context context;
	private final ISMSPurchase result;
	private String successNotice;

	public SmsPurchase(Context context, ISMSPurchase result) {
		this.context = context;
		this.result = result;
	}

	public void send(String phoneNumber, String message) {
		// Registered before sending so the sent report cannot arrive first. It unregisters itself
		// on its first broadcast, giving exactly one callback per send.
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				context.unregisterReceiver(this);
				if (getResultCode() == Activity.RESULT_OK) {
					if (successNotice != null)
						Toast.makeText(c, successNotice, Toast.LENGTH_SHORT).show();
					result.onSuccessPuschaseSMS();
				} else {
					result.onFalsePuschaseSMS(getResultCode());
				}
			}
		}, new IntentFilter(SENT));
		// setPackage keeps the broadcast inside this app.
		PendingIntent sent = PendingIntent.getBroadcast(context, 0, new Intent(
				SENT).setPackage(context.getPackageName()), 0);
		SmsManager.getDefault().sendTextMessage(phoneNumber, null, message,
				sent, null);
	}

	/**
	 * Left null, a successful send shows no toast.
	 */
	public void setSuccessNotice(String successNotice) {
		this.successNotice = successNotice;
	}
}
