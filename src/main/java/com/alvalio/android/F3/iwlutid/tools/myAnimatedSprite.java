/*
 * Animated sprite that adds itself to GameView.sprList when built, so GameView can release every
 * sprite's buffers when the screen changes.
 */
package com.alvalio.android.F3.iwlutid.tools;

import com.alvalio.android.F3.iwlutid.core.GameView;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * AnimatedSprite that registers itself in GameView.sprList, so clearSprite() frees its buffers
 * when the screen changes.
 */
public class myAnimatedSprite extends AnimatedSprite {

	public myAnimatedSprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		GameView.sprList.add(this);
	}

	/**
	 * Tile width and height set the drawn size, as with the 800 by 480 black overlays on the other
	 * screens.
	 */
	public myAnimatedSprite(float pX, float pY, float pTileWidth,
			float pTileHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
		GameView.sprList.add(this);
	}
}
