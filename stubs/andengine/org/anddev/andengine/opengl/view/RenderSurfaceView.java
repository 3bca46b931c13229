// Stand-in for AndEngine (GLES1): the view the game is drawn in. Here a plain view that draws
// nothing; it hands its touches, turned into camera coordinates, to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		float scaleX = getWidth() > 0 ? mEngine.getCamera().getWidth() / getWidth() : 1;
		float scaleY = getHeight() > 0 ? mEngine.getCamera().getHeight() / getHeight() : 1;
		int action;
		switch (pEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		// A cancel becomes a release, since this TouchEvent lacks the ACTION_CANCEL that AndEngine
		// would pass on.
		case MotionEvent.ACTION_CANCEL:
			action = TouchEvent.ACTION_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < pEvent.getPointerCount(); i++) {
				mEngine.onTouchEvent(new TouchEvent(TouchEvent.ACTION_MOVE, pEvent.getX(i) * scaleX,
						pEvent.getY(i) * scaleY, pEvent.getPointerId(i)));
			}
			return true;
		default:
			return false;
		}
		int index = pEvent.getActionIndex();
		mEngine.onTouchEvent(new TouchEvent(action, pEvent.getX(index) * scaleX, pEvent.getY(index) * scaleY,
				pEvent.getPointerId(index)));
		return true;
	}
}
