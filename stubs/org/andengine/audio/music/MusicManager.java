// Stand-in for AndEngine's MusicManager: a plain holder; music objects keep their own state.
package org.andengine.audio.music;

public class MusicManager {
}
