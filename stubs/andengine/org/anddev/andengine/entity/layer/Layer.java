// Stand-in for AndEngine (GLES1): one layer of a scene, its entities in draw order and its touch areas.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

public class Layer {
	private final ArrayList<Entity> mEntities = new ArrayList<Entity>();
	private final ArrayList<Scene.ITouchArea> mTouchAreas = new ArrayList<Scene.ITouchArea>();

	public void addEntity(Entity pEntity) {
		mEntities.add(pEntity);
	}

	public boolean removeEntity(Entity pEntity) {
		return mEntities.remove(pEntity);
	}

	public void clear() {
		mEntities.clear();
	}

	public int getEntityCount() {
		return mEntities.size();
	}

	public Entity getEntity(int pIndex) {
		return mEntities.get(pIndex);
	}

	/** Stable: entities of one z-index keep the order they were added in. */
	public void sortEntities() {
		Collections.sort(mEntities, new Comparator<Entity>() {
			@Override
			public int compare(Entity a, Entity b) {
				return Integer.compare(a.getZIndex(), b.getZIndex());
			}
		});
	}

	public void registerTouchArea(Scene.ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public ArrayList<Scene.ITouchArea> getTouchAreas() {
		return mTouchAreas;
	}

	public void onUpdate(float pSecondsElapsed) {
		for (Entity entity : new ArrayList<Entity>(mEntities)) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
