/*
 * Lazily created singleton holding player progress and settings. init opens the private
 * preferences file once, reads the saved level, sound flags and best score, and resets the
 * per-session counters. Each setter updates its field and commits its key at once, so init must
 * run before any setter because editor is null until then.
 */
package com.talrotor.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {
	public static Stats sStats;
	private static GameData INSTANCE;
	public static final String MYPREFS = "GAMEAPPLE";
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	private static final String CURRENTLEVEL = "currentlevel";
	private static final String BESTSCORE = "bestscore";

	private static final String SOUND_SWITCH = "soundswitch";
	private static final String MUSIC_SWITCH = "musicswitch";
	private static final String SOUND_KEY = "soundKey";

	// 当前章与关
	public int SelectedChapter;
	public int SelectedLevel;

	private boolean mSoundEnabled;
	private boolean mSoundSwitch = true;
	private boolean mMusicSwitch = true;
	private int CurrentLevel; // 游戏当前关卡
	public static int MAXWORLDS = 1;
	public static int MAXLEVELS = 30;
	public int bestscore;
	public int score;
	public int life;
	public int arrownum;
	// 游戏的广告变量
	public int countdown;
	public long mCountTime;
	public int starttime,temstarttime;
	public boolean isfulladshowed;

	public GameData() {

	}

	public static synchronized GameData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GameData();
		}
		return INSTANCE;
	}

	public synchronized void init(Context pContext) {
		// The check is on the static preferences field, so only the first call reads storage and
		// resets the counters; later calls change nothing, even with another Context.
		if (gamePreferences == null) {
			gamePreferences = pContext
					.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
			editor = gamePreferences.edit();
			// The key literal matches CURRENTLEVEL, so a fresh install starts at level 1 with a
			// best score of 0.
			CurrentLevel = gamePreferences.getInt("currentlevel", 1);
			mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
			bestscore = gamePreferences.getInt(BESTSCORE, 0);
			// 重设一些值
			score = 0;
			life = 3;
			arrownum = 99;
			countdown = 0;
			mCountTime = 0;
			starttime = 50;
			temstarttime = starttime;
			
			isfulladshowed = false;
			
		}
	}

	/**
	 * Returns the flag stored under SOUND_KEY, which is true by default and written by
	 * setSoundMuted.
	 */
	public synchronized boolean isSoundMuted() {
		return mSoundEnabled;
	}

	public synchronized boolean getmSoundSwitch() {
		return mSoundSwitch;
	}

	public synchronized boolean getmMusicSwitch() {
		return mMusicSwitch;
	}

	public synchronized void setSoundMuted(final boolean pEnableSound) {
		this.mSoundEnabled = pEnableSound;
		editor.putBoolean(SOUND_KEY, mSoundEnabled);
		// commit writes synchronously and returns only after the preferences file is saved.
		editor.commit();
	}

	public synchronized void setmSoundSwitch(final boolean sound) {
		this.mSoundSwitch = sound;
		editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
		editor.commit();
	}

	public synchronized void setmMusicSwitch(final boolean music) {
		this.mMusicSwitch = music;
		editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
		editor.commit();
	}

	public synchronized int getCurrentLevel() {
		return CurrentLevel;
	}

	public synchronized void saveBestScore() {
		editor.putInt("bestscore", this.bestscore);
		editor.commit();
	}

	/**
	 * Adds one and saves the new value at once under currentlevel; for example, 3 becomes 4.
	 */
	public synchronized void unlockNextLevel() {
		this.CurrentLevel++;
		editor.putInt("currentlevel", CurrentLevel);
		editor.commit();
	}

	public synchronized void setCurrentlevel(int levelnumber) {
		this.CurrentLevel = levelnumber;
		editor.putInt("currentlevel", CurrentLevel);
		editor.commit();
	}
}
