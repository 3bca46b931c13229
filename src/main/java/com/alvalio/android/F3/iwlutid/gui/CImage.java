/*
 * Shows an animated sprite built from a tiled texture region looked up by index in CRes, placed at
 * a given position and optionally a given size. The sprite only becomes visible once draw attaches
 * it to the scene's bottom layer.
 */
package com.alvalio.android.F3.iwlutid.gui;

import com.alvalio.android.F3.iwlutid.res.CRes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CImage {
	private Scene mScene;
	private TiledTextureRegion ttR;
	private AnimatedSprite sprite;
	public CImage(Scene mScene,int img,float x,float y){
		this.mScene=mScene;
		// The region is cloned so that frame changes made by this sprite do not move the shared
		// region used by other images.
		this.ttR = CRes.getTiledTextureRegion(img).clone();
		this.sprite = new AnimatedSprite(x,y,ttR);
	}
	public CImage(Scene mScene,int img,float x,float y,float w,float h){
		this.mScene=mScene;
		this.ttR = CRes.getTiledTextureRegion(img).clone();
		this.sprite = new AnimatedSprite(x,y,w,h,ttR);
	}
	public void setAnimation(long[] arr,int startFrame, int endFrame){
		// The array holds one frame duration per frame from startFrame to endFrame, and the
		// animation loops.
		this.sprite.animate(arr,startFrame,endFrame,true);
	}
	public void draw(){
		mScene.getBottomLayer().addEntity(sprite);
	}
	public AnimatedSprite getSprite() {
		return sprite;
	}
	public void setSprite(AnimatedSprite sprite) {
		this.sprite = sprite;
	}
	
}
