// Stand-in for AndEngine's IModifier: update, reset, finished state and the listener type; nothing else.
package org.andengine.util.modifier;

public interface IModifier<T> {
	// Returns the seconds of pSecondsElapsed that this modifier used up.
	float onUpdate(float pSecondsElapsed, T pItem);

	void reset();

	boolean isFinished();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
