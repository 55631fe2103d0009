// Stand-in for AndEngine's HUD: a scene in fixed camera coordinates; draws nothing.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
