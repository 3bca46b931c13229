// Stand-in for the Clevernet ad SDK's banner view: a plain, empty view that loads no ad and so
// never calls its listener.
package vn.clevernet.android.sdk;

import android.content.Context;
import android.view.View;

public class ClevernetView extends View {
	public interface ClevernetViewListener {
		void onLoaded(boolean loaded, ClevernetView adView);

		void onError(Exception e);

		void onIllegalHttpStatusCode(int statusCode, String message);
	}

	private ClevernetViewListener mListener;

	public ClevernetView(Context context) {
		super(context);
	}

	public void setListener(ClevernetViewListener listener) {
		mListener = listener;
	}
}
