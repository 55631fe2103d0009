// Stand-in for the ad network's banner and interstitial: shows nothing, keeps what was asked.
package com.adnetwork;

public class AdNetwork {
	private boolean mBannerShown;
	private boolean mInterstitialLoaded;
	private int mInterstitialsShown;

	public void setBannerShown(boolean pShown) {
		mBannerShown = pShown;
	}

	public boolean isBannerShown() {
		return mBannerShown;
	}

	public void loadInterstitial() {
		mInterstitialLoaded = true;
	}

	public boolean isInterstitialLoaded() {
		return mInterstitialLoaded;
	}

	// Shows only a loaded interstitial, which is then used up.
	public void showInterstitial() {
		if (mInterstitialLoaded) {
			mInterstitialLoaded = false;
			mInterstitialsShown++;
		}
	}

	public int getInterstitialsShown() {
		return mInterstitialsShown;
	}
}
