// Stand-in for AndEngine's TextureManager: a plain holder; textures keep their own loaded state.
package org.andengine.opengl.texture;

public class TextureManager {
}
