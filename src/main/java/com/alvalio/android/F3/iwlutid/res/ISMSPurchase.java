/*
 * Callback the SmsPurchase caller implements; one of its two methods runs per finished send.
 */
package com.alvalio.android.F3.iwlutid.res;

/**
 * Told how an SMS purchase ended: sent (paid) or not, with the send's result code.
 */
public interface ISMSPurchase {
	void onSuccessPuschaseSMS();

	void onFalsePuschaseSMS(int result);
}
