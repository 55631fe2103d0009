// Stand-in for AndEngine's SoundManager: a plain holder; no SoundPool.
package org.andengine.audio.sound;

public class SoundManager {
}
