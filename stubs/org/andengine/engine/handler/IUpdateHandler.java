// Stand-in for AndEngine's IUpdateHandler: the two callbacks only.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
