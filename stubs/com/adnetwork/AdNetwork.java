// Stand-in for the ad network's banner and interstitial: shows nothing, keeps what was asked.
package com.adnetwork;

public class AdNetwork {
	private boolean mBannerShown;
	private boolean mInterstitialLoaded;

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

	// A shown interstitial is used up.
	public void showInterstitial() {
		mInterstitialLoaded = false;
	}
}
