package com.talrotor.base;

import android.os.SystemClock;

/**
 * One shared gate: checkValidity says true at most once per delay, on the engine's clock.
 */
public class CoolDown {

	private static final CoolDown INSTANCE = new CoolDown();

	private long mDelay;
	private long mLastValid;
	private boolean mUsed;

	public static CoolDown sharedCoolDown() {
		return INSTANCE;
	}

	public void setCooldownDelay(long pDelay) {
		mDelay = pDelay;
	}

	public boolean checkValidity() {
		final long now = SystemClock.uptimeMillis();
		if (mUsed && now - mLastValid < mDelay) {
			return false;
		}
		mUsed = true;
		mLastValid = now;
		return true;
	}
}
