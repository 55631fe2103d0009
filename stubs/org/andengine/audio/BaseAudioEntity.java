// Stand-in for AndEngine's BaseAudioEntity: playing, paused and volume state; keeps no looping, makes no sound.
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mPlaying, mPaused;
	private float mVolume = 1;

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	// Plays again only after a pause.
	public void resume() {
		if (this.mPaused) {
			this.play();
		}
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
