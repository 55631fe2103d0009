// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each PNG's size from its header; decodes no pixels.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private record AssetSource(String path, int getTextureWidth, int getTextureHeight) implements IBitmapTextureAtlasSource {
	}

	/**
	 * Any path is accepted; AndEngine rejects a non-empty path without a trailing slash.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final AssetSource s = readSource(pContext, pAssetPath);
		pAtlas.addSource(s);
		return new TextureRegion(pAtlas, s.getTextureWidth, s.getTextureHeight);
	}

	/**
	 * The source is only bounds-checked here and never added to the atlas; AndEngine's version
	 * adds it at pX, pY.
	 */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final AssetSource s = readSource(pContext, pAssetPath);
		if (pX < 0 || pY < 0 || pX + s.getTextureWidth > pAtlas.getWidth() || pY + s.getTextureHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException(s + " at " + pX + "," + pY + " exceeds the " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas.");
		}
		return new TextureRegion(pAtlas, s.getTextureWidth, s.getTextureHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetSource s = readSource(pContext, pAssetPath);
		pAtlas.addSource(s);
		return new TiledTextureRegion(pAtlas, (float) s.getTextureWidth / pTileColumns, (float) s.getTextureHeight / pTileRows, pTileColumns * pTileRows);
	}

	// A PNG starts with an 8-byte signature, then the IHDR chunk: length, "IHDR", width, height (big-endian).
	private static AssetSource readSource(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final byte[] b = new byte[24];
		try (InputStream in = pContext.getAssets().open(path)) {
			new DataInputStream(in).readFully(b);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not load asset: " + path, e);
		}
		// Only PNG assets pass here; AndEngine reads the size through Android's BitmapFactory,
		// which also accepts JPEG and other formats.
		if (b[1] != 'P' || b[2] != 'N' || b[3] != 'G' || b[12] != 'I' || b[13] != 'H' || b[14] != 'D' || b[15] != 'R') {
			throw new IllegalArgumentException("Not a PNG: " + path);
		}
		final ByteBuffer bb = ByteBuffer.wrap(b);
		return new AssetSource(path, bb.getInt(16), bb.getInt(20));
	}
}
