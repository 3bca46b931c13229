// Stand-in for AndEngine (GLES1): a scene of layers (0 is the bottom one), with update handlers,
// touch areas and touch area binding.
package org.anddev.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public interface ITouchArea {
		boolean contains(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

		float getX();

		float getY();
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final Layer[] mLayers;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getLayer(int pIndex) {
		return mLayers[pIndex];
	}

	public Layer getBottomLayer() {
		return mLayers[0];
	}

	public int getLayerCount() {
		return mLayers.length;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	/** This stand-in opens no child scenes, so there is none to close. */
	public void clearChildScene() {
	}

	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		if (!pTouchAreaBindingEnabled) {
			mTouchAreaBindings.clear();
		}
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** Handlers first, then the entities of each layer (animations, tickers). */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Layer layer : mLayers) {
			layer.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A bound area gets the moves and the release of the pointer it took the press of, wherever
	 * they are. Other events go to the topmost area under them (top layer first, the last
	 * registered first), then to the scene's own areas, then to the scene touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		int pointer = pEvent.getPointerID();
		if (mTouchAreaBindingEnabled && pEvent.getAction() != TouchEvent.ACTION_DOWN) {
			ITouchArea bound = mTouchAreaBindings.get(pointer);
			if (bound != null) {
				if (pEvent.getAction() == TouchEvent.ACTION_UP) {
					mTouchAreaBindings.remove(pointer);
				}
				if (touch(bound, pEvent)) {
					return true;
				}
			}
		}
		for (int i = mLayers.length - 1; i >= 0; i--) {
			if (touchAny(mLayers[i].getTouchAreas(), pEvent)) {
				return true;
			}
		}
		if (touchAny(mTouchAreas, pEvent)) {
			return true;
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	private boolean touchAny(ArrayList<ITouchArea> pAreas, TouchEvent pEvent) {
		for (int i = pAreas.size() - 1; i >= 0; i--) {
			ITouchArea area = pAreas.get(i);
			if (area.contains(pEvent.getX(), pEvent.getY()) && touch(area, pEvent)) {
				if (mTouchAreaBindingEnabled && pEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mTouchAreaBindings.put(pEvent.getPointerID(), area);
				}
				return true;
			}
		}
		return false;
	}

	private boolean touch(ITouchArea pArea, TouchEvent pEvent) {
		return pArea.onAreaTouched(pEvent, pEvent.getX() - pArea.getX(), pEvent.getY() - pArea.getY());
	}
}
