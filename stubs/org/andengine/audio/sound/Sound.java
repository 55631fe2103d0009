// Stand-in for AndEngine's Sound: keeps its playback state; no rate, no SoundPool, no sound.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	Sound() {
	}

	public void setRate(final float pRate) {
	}
}
