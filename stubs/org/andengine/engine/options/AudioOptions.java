// Stand-in for AndEngine's AudioOptions: the music flag only; the sound flag is not kept.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic;

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		this.mNeedsMusic = pNeedsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	public boolean needsMusic() {
		return this.mNeedsMusic;
	}
}
