// Stand-in for AndEngine's VertexBufferObjectManager: a plain holder; no buffers exist.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
