// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: checks each source and the total area against the atlas; does no packing.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final int w = pTextureAtlas.getWidth() - 2 * this.mBorderSpacing, h = pTextureAtlas.getHeight() - 2 * this.mBorderSpacing;
		long area = 0;
		for (final S s : pSources) {
			// Each source takes its size plus padding on both sides and spacing to its neighbour.
			final int sw = s.getTextureWidth() + 2 * this.mSourcePadding, sh = s.getTextureHeight() + 2 * this.mSourcePadding;
			if (sw > w || sh > h) {
				throw new TextureAtlasBuilderException("Source " + s + " does not fit the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
			area += (long) Math.min(sw + this.mSourceSpacing, w) * Math.min(sh + this.mSourceSpacing, h);
		}
		// Only the summed area is compared: two 60x60 sources in a 100x100 atlas with no spacing
		// pass, yet cannot sit side by side, where AndEngine's packer throws.
		if (area > (long) w * h) {
			throw new TextureAtlasBuilderException("The " + pSources.size() + " sources do not fit the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
		}
	}
}
