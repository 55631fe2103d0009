package com.talrotor.base;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import org.andengine.util.debug.Debug;

/**
 * Attempts and time taken per level, kept in a file of the app's private files.
 */
public class Stats implements Serializable {

	private static final long serialVersionUID = 1L;

	private transient Context mContext;
	private transient String mFileName;
	private final HashMap<Integer, Integer> mAttempts = new HashMap<Integer, Integer>();
	private final HashMap<Integer, Long> mTimes = new HashMap<Integer, Long>();

	public Stats(Context pContext, String pName, String pExtra) {
		mContext = pContext;
		setFile(pName, pExtra);
	}

	public void setFile(String pName, String pExtra) {
		mFileName = pName + pExtra;
	}

	/**
	 * The Stats stored in this object's file, or null when there is none or it can't be read.
	 */
	public Stats readObject(Context pContext) {
		try (ObjectInputStream in = new ObjectInputStream(pContext.openFileInput(mFileName))) {
			final Stats read = (Stats) in.readObject();
			read.mContext = pContext;
			return read;
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			return null;
		}
	}

	public void saveLevel(int pLevel, int pAttempts, long pStartMillis) {
		mAttempts.put(pLevel, pAttempts);
		mTimes.put(pLevel, System.currentTimeMillis() - pStartMillis);
		try (ObjectOutputStream out = new ObjectOutputStream(mContext.openFileOutput(mFileName, Context.MODE_PRIVATE))) {
			out.writeObject(this);
		} catch (IOException e) {
			Debug.e(e);
		}
	}
}
