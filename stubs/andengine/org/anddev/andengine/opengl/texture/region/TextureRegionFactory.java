// Stand-in for AndEngine (GLES1): makes regions from PNG assets. The size comes from the PNG
// header of the asset, so a missing or broken asset fails here as it would in AndEngine.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	public static TiledTextureRegion createTiledFromAsset(Texture pTexture, Context pContext, String pAssetPath,
			int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			DataInputStream data = new DataInputStream(in);
			// PNG: 8-byte signature, IHDR length and type, then width and height.
			if (data.readLong() != 0x89504E470D0A1A0AL) {
				throw new IllegalArgumentException("not a PNG: " + pAssetPath);
			}
			data.readLong();
			int width = data.readInt();
			int height = data.readInt();
			return new TiledTextureRegion(pTexture, pAssetPath, width, height, pTileColumns, pTileRows);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read asset " + pAssetPath, e);
		}
	}
}
