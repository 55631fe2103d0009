// Stand-in for AndEngine's ITimerCallback: the callback only.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
