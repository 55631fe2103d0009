// Stand-in for AndEngine's ScreenOrientation: only the orientation the game asks for; nothing rotates the screen.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
