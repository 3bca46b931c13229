/*
 * Handler base that hands every Message to onHandleMessage. The thread it runs on is the looper
 * given to the constructor.
 */
package com.alvalio.android.F3.iwlutid.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler on GameView's UI thread; each message goes to onHandleMessage.
 */
public abstract class UIHandler extends Handler {

	/**
	 * Messages run on whichever thread owns this looper.
	 */
	public UIHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		onHandleMessage(msg);
	}

	public abstract void onHandleMessage(Message m);
}
