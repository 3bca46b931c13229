/*
 * Places a changeable text in a scene, aligned to an anchor point (x, y). Left alignment uses the
 * anchor as the top-left corner. Center alignment centres the text on the anchor on both axes.
 * Right alignment puts the right edge at the anchor, keeping the top edge. The anchor is stored so
 * that setText can realign the text after its width changes. draw and unDraw add the text to and
 * remove it from the scene's bottom layer.
 */
package com.alvalio.android.F3.iwlutid.gui;

import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.tools.QChangeableText;

import org.anddev.andengine.entity.scene.Scene;

public class CText {
	public static final int ALEFT = 0;
	public static final int ACENTER = 1;
	public static final int ARIGHT = 2;
	
	private Scene mScene;
	private QChangeableText text;
	
	private int align;
	private float x, y;
	
	public CText(Scene mScene,int fontIndex,float x,float y,String str,int length,int align){
		this.mScene = mScene;
		text = new QChangeableText(x, y, CFont.font[fontIndex], str,length);
		this.align = align;
		this.x = x;
		this.y = y;
		// ALEFT, or any other value, leaves the text at the anchor. For ACENTER, a text 80 wide
		// and 20 high anchored at (100, 50) moves to (60, 40).
		switch(align){
		case ACENTER:text.setPosition(text.getX()-text.getWidth()/2f, text.getY()-text.getHeight()/2f); break;
		case ARIGHT: text.setPosition(text.getX()-text.getWidth(),text.getY()); break;
		}
	}
	public CText(Scene mScene,int fontIndex,float x,float y,String str,int length,int align,boolean isStroke){
		this.mScene = mScene;
		if(!isStroke){
			text = new QChangeableText(x, y, CFont.font[fontIndex], str,length);
			
		}
		else{
			// Uses the stroked variant of the font at the same index.
			text =new QChangeableText(x, y, CFont.mStrokeFont[fontIndex], str,length);
		}
		this.align = align;
		this.x = x;
		this.y = y;
		switch(align){
		case ACENTER:text.setPosition(text.getX()-text.getWidth()/2f, text.getY()-text.getHeight()/2f); break;
		case ARIGHT: text.setPosition(text.getX()-text.getWidth(),text.getY()); break;
		}
	}
	
	
	
	public void setText(String ctext){
		text.setText(ctext);
		switch(align){
		// Realigns from the stored anchor, not from the current position, which is already
		// shifted; shifting from getX again would make the text drift on each update.
		case ACENTER:text.setPosition(x-text.getWidth()/2f, y-text.getHeight()/2f); break;
		case ARIGHT: text.setPosition(x-text.getWidth(),y); break;
		}
	}
	public void setmScene(Scene mScene) {
		this.mScene = mScene;
	}
	
	public void unDraw(){
		mScene.getBottomLayer().removeEntity(text);
	}
	public void draw(){
		mScene.getBottomLayer().addEntity(text);
		// Each draw resets the z-index to 10, overriding any earlier setZIndex call.
		text.setZIndex(10);
	}
	public void setZIndex(int index){
		text.setZIndex(index);
	}
	public QChangeableText getText() {
		return text;
	}
	/**
	 * Swapping the text object leaves the scene alone, so a later unDraw removes the new object
	 * rather than one drawn earlier.
	 */
	public void setText(QChangeableText text) {
		this.text = text;
	}
	public float getWidth(){
		return text.getWidth();
	}
	
	
	
	
	
}
