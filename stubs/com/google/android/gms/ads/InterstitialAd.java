// Stand-in for the ad SDK's InterstitialAd (an ad service, not rebuilt here): the members that
// Edit_Activity calls. It never has an ad loaded, so nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
