/*
 * Models an on-screen button drawn as a tiled sprite with an optional label, whose state is
 * recomputed from a shared Pointer on each update call. In AUTO mode the state follows whether the
 * pointer is inside the rectangle; in CLICK mode a press inside toggles it. The sprite is added
 * hidden to layer 1 of the scene and only shows after draw().
 */
package com.alvalio.android.F3.iwlutid.tools;

import com.alvalio.android.F3.iwlutid.gui.CText;
import com.alvalio.android.F3.iwlutid.res.CRes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class IButton {

    public static final int AUTO = 0;
    public static final int CLICK = 1;
    public static final int NORMAL = 0;
    public static final int ON_CLICK = 1;
    public static final int COUNTDOWN_TIME = 3;
    float x;
    float y;
    int w;
    int h;
    int state;
    int countdown;
    public int type;
    /**
     * Shared with the caller, which must refresh it from touch events; update() only reads it.
     */
    Pointer aPoint;
    private Scene mScene;
    private AnimatedSprite sprite;
    CText text;

    public IButton(Scene mScene, float x, float y, int w, int h, Pointer point, int img, int type) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        aPoint = point;
        state = 0;
        countdown = 0;
        sprite = new AnimatedSprite(x, y, CRes.getTiledTextureRegion(img).clone());
        this.type = type;
        this.mScene = mScene;
        this.mScene.getLayer(1).addEntity(sprite);
        sprite.setVisible(false);
    }

    public void setText(String txt, int font){
    	// The label is centred on the button and stays hidden until draw().
    	text= new CText(mScene, font, x+w/2, y+h/2, txt, txt.length(), 1);
    	text.draw();
    	text.getText().setVisible(false);
    }

	public CText getText() {
		return text;
	}

	public void update() {
        switch (type) {
        case AUTO:
            if (aPoint.x > x && aPoint.x < x + w) {
                if (aPoint.y > y && aPoint.y < y + h) {
                    state = ON_CLICK;
                } else {
                    state = NORMAL;
                }
            } else {
                state = NORMAL;
            }
            break;

        case CLICK:
            // Bounds are strict, so a touch exactly on the edge misses. countdown is set to 3 and
            // decremented at the end of this same call, so the next two calls cannot toggle again
            // and the third can.
            if (aPoint.type == TouchEvent.ACTION_DOWN && countdown == 0 && aPoint.x > x && aPoint.x < x + w && aPoint.y > y && aPoint.y < y + h) {
                if (state == NORMAL) {
                    state = ON_CLICK;
                } else {
                	state = NORMAL;
                }
                countdown = COUNTDOWN_TIME;
               
            }
            break;
        }
        switch (state) {
        case NORMAL:
            // Column 0, row 0 is the normal look and row 1 is the pressed look.
            sprite.setCurrentTileIndex(0, 0);
            break;

        case ON_CLICK:
            sprite.setCurrentTileIndex(0, 1);
            break;
        }
        if (countdown > 0){
        	  countdown--;
        	
        }
    }

    public void draw() {
        sprite.setVisible(true);
        if(text!= null)
        	text.getText().setVisible(true);
    }

    public void undraw() {
        sprite.setVisible(false);
        if(text!= null)
        	text.getText().setVisible(false);
    }

    public float getX() {
        return x;
    }

    /**
     * Moves only the hit-test rectangle; the sprite stays where the constructor placed it.
     */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public AnimatedSprite getSprite() {
        return sprite;
    }

    public void setSprite(AnimatedSprite sprite) {
        this.sprite = sprite;
    }
}
