/*
 * Loads one looping music track and ten sound effects from the "sfx/" assets when the singleton is
 * built, then gates all playback on two mute flags read from GameData. The mute setters and
 * toggles update a flag, apply it to the audio at once, and write the opposite value back to
 * GameData as the on/off switch, so the choice is kept for later runs. Every play method goes
 * through playSound, which drops the request while sounds are muted. The constructor reads
 * ResourcesManager's engine, activity and context, so this class must not be touched before
 * ResourcesManager has them set.
 */
package com.talrotor.manager;

import com.talrotor.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {
	
	/**
	 * Shared static handle that stays null if the asset fails to load; the music methods below
	 * call it directly.
	 */
	private static Music mMusic;

	private static Sound mClick;
	private static Sound sBang;
	private static Sound sHitSound;
	private static Sound sFlySound;
	private static Sound sBowSound;
	private static Sound sTimerSound;
	private static Sound sStartSound;
	private static Sound sBirdhitSound;
	private static Sound sHitheadSound;
	private static Sound sHitbodySound;
	
	/**
	 * Starts true, but the constructor always overwrites both flags from the stored switches.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;
	
	/**
	 * Built during class initialisation; the static fields above have no initialisers of their
	 * own, so they keep the values the constructor assigns.
	 */
	private static final SFXManager INSTANCE = new SFXManager();

	public static SFXManager getInstance() {
		return INSTANCE;
	}
	
	
	public SFXManager() {
		// A SoundManager local to the constructor owns the effects, while the music uses the
		// engine's music manager.
		SoundManager lSoundManager = new SoundManager();

		MusicFactory.setAssetBasePath("sfx/");
		try {
			mMusic = MusicFactory.createMusicFromAsset((ResourcesManager.getInstance().engine.getMusicManager()), ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("sfx/");
		// All ten effects share one try block, so an IOException on one leaves it and every effect
		// after it in the list null.
		try {
			mClick = SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "click.ogg");
			sBang = SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "bang.ogg");
			sHitSound =SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "hit.ogg");
			sFlySound =SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "fly.ogg");
			sBowSound =SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "bow.ogg");
			sTimerSound = SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "timer.ogg");
			sStartSound = SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "start.ogg");
			sBirdhitSound = SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "birdhit.ogg");
			sHitheadSound = SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "hithead.ogg");
			sHitbodySound = SoundFactory.createSoundFromAsset(lSoundManager, ResourcesManager.getInstance().activity, "hitbody.ogg");
			
		} 
		catch (IOException e) {
			Debug.e(e);
		}
		// A stored switch of true means enabled, so each mute flag is set to its inverse.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		if (GameData.getInstance().getmMusicSwitch()) {
			mMusicMuted = false;
		} else {
			mMusicMuted = true;
		}
		if (GameData.getInstance().getmSoundSwitch()) {
			mSoundsMuted = false;
		} else {
			mSoundsMuted = true;
		}
	}

	/**
	 * Only the mute setters call this, and playSound sets its own volume on every play, so the
	 * value here lasts only until an effect's next play.
	 */
	private static void setVolumeForAllSounds(final float pVolume) {
		mClick.setVolume(pVolume);
		sBang.setVolume(pVolume);
		sHitSound.setVolume(pVolume);
		sFlySound.setVolume(pVolume);
		sBowSound.setVolume(pVolume);
		sTimerSound.setVolume(pVolume);
		sStartSound.setVolume(pVolume);
		sBirdhitSound.setVolume(pVolume);
		sHitheadSound.setVolume(pVolume);
		sHitbodySound.setVolume(pVolume);
	}
	
	public static boolean isSoundMuted() {
		return getInstance().mSoundsMuted;
	}
	
	public static void setSoundMuted(final boolean pMuted) {
		getInstance().mSoundsMuted = pMuted;
		// Volume is 0 when muted and 1 otherwise; the stored switch is saved as the inverse of
		// pMuted.
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}
	
	/**
	 * Flips the flag and returns the new state: an unmuted manager becomes muted, the volume drops
	 * to 0, the switch saves false and true is returned.
	 */
	public static boolean toggleSoundMuted() {
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}
	
	public static boolean isMusicMuted() {
		return getInstance().mMusicMuted;
	}
	
	/**
	 * Unlike the sound path, muting pauses the track and unmuting starts it with play instead of
	 * changing its volume.
	 */
	public static void setMusicMuted(final boolean pMuted) {
		getInstance().mMusicMuted = pMuted;
		if(getInstance().mMusicMuted){
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}
	
	public static boolean toggleMusicMuted() {
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if(getInstance().mMusicMuted){
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
		return getInstance().mMusicMuted;
	}
	
	/**
	 * Does nothing while music is muted.
	 */
	public static void playMusic() {
		if (!isMusicMuted()) {
			mMusic.play();
		}
	}
	
	/**
	 * Pauses whatever the mute flag says; resumeMusic restarts the track only when it is unmuted.
	 */
	public static void pauseMusic() {
		mMusic.pause();
	}
	
	public static void resumeMusic() {
		if (!isMusicMuted()) {
			mMusic.resume();
		}
	}
	
	public static float getMusicVolume() {
		return mMusic.getVolume();
	}
	
	/**
	 * Changes only the music volume and leaves the mute flags untouched.
	 */
	public static void setMusicVolume(final float pVolume) {
		mMusic.setVolume(pVolume);
	}
	
	public static void playClick(final float pRate, final float pVolume) {
		playSound(mClick, pRate, pVolume);
	}
	
	public static void playsBang(final float pRate, final float pVolume) {
		playSound(sBang, pRate, pVolume);
	}
	
	public static void playsHitSound(final float pRate, final float pVolume) {
		playSound(sHitSound, pRate, pVolume);
	}
	
	public static void playsFlySound(final float pRate, final float pVolume) {
		playSound(sFlySound, pRate, pVolume);
	}
	
	public static void playsBowSound(final float pRate, final float pVolume) {
		playSound(sBowSound, pRate, pVolume);
	}
	
	public static void playsTimerSound(final float pRate, final float pVolume) {
		playSound(sTimerSound, pRate, pVolume);
	}
	
	public static void playsStartSound(final float pRate, final float pVolume) {
		playSound(sStartSound, pRate, pVolume);
	}
	
	public static void playsBirdhitSound(final float pRate, final float pVolume) {
		playSound(sBirdhitSound, pRate, pVolume);
	}
	
	public static void playsHitheadSound(final float pRate, final float pVolume) {
		playSound(sHitheadSound, pRate, pVolume);
	}
	
	public static void playsHitbodySound(final float pRate, final float pVolume) {
		playSound(sHitbodySound, pRate, pVolume);
	}
	
	
	
	/**
	 * Rate and volume are set on the shared Sound before each play, replacing whatever an earlier
	 * call or setVolumeForAllSounds left on it.
	 */
	private static void playSound(final Sound pSound, final float pRate, final float pVolume) {
		if (!isSoundMuted()) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}
}
