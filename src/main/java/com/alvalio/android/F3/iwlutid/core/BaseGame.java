/*
 * Builds the activity's content as one FrameLayout that holds the engine's render surface at full
 * size and, after it, the ad view. Because the banner is added second it draws over the scene. The
 * layout, the ad view and the banner's layout params are kept in fields so subclasses can detach
 * and re-add the banner later.
 */
package com.alvalio.android.F3.iwlutid.core;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import vn.clevernet.android.sdk.ClevernetView;

/**
 * Game activity base: the render view and the ad banner in one FrameLayout, the banner at the
 * bottom centre. GameView adds and removes the banner through frameLayout.
 */
public abstract class BaseGame extends BaseGameActivity implements
		DialogInterface.OnCancelListener, ClevernetView.ClevernetViewListener {

	protected FrameLayout frameLayout;
	protected ClevernetView clevernetView;
	protected FrameLayout.LayoutParams adViewLayoutParams;

	@Override
	protected void onSetContentView() {
		frameLayout = new FrameLayout(this);

		mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface draws through mEngine, so the engine must already exist when the content
		// view is set.
		mRenderSurfaceView.setRenderer(mEngine);
		frameLayout.addView(mRenderSurfaceView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		clevernetView = new ClevernetView(this);
		// The activity receives the ad view's callbacks itself, since it implements
		// ClevernetViewListener.
		clevernetView.setListener(this);
		// Wrap-content size with bottom and horizontal-centre gravity keeps the banner small and
		// anchored; the same params object is kept for re-adding it.
		adViewLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.CENTER_HORIZONTAL);
		frameLayout.addView(clevernetView, adViewLayoutParams);

		setContentView(frameLayout);
	}
}
