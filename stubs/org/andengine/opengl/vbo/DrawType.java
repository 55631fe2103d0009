// Stand-in for AndEngine's DrawType: the usage hints only; no GL usage.
package org.andengine.opengl.vbo;

public enum DrawType {
	STATIC, DYNAMIC, STREAM
}
