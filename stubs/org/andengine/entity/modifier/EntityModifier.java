// Stand-in for AndEngine's EntityModifier: timing, ease and listener shared by the modifiers here; no auto-unregister flag.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mStarted, mFinished;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mListener = pListener;
		mEaseFunction = pEaseFunction;
	}

	public boolean isFinished() { return mFinished; }

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = mFinished = false;
	}

	public final float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pEntity);
			}
		}
		final float used = onManagedUpdate(pSecondsElapsed, pEntity);
		if (mFinished && mListener != null) {
			mListener.onModifierFinished(this, pEntity);
		}
		return used;
	}

	// A timed modifier: advances up to its duration, sets the value for the eased percentage and
	// finishes at the end. Composite modifiers override this and set mFinished themselves.
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pEntity) {
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		final float percentage = mDuration <= 0 ? 1 : mEaseFunction != null ? mEaseFunction.getPercentage(mSecondsElapsed, mDuration) : mSecondsElapsed / mDuration;
		onSetValue(pEntity, percentage);
		mFinished = mSecondsElapsed >= mDuration;
		return used;
	}

	protected void onSetValue(IEntity pEntity, float pPercentage) {
	}
}
