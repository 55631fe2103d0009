// Stand-in for AndEngine's FontManager: a plain holder; fonts keep their own state.
package org.andengine.opengl.font;

public class FontManager {
}
