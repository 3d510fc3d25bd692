// Stand-in for the ad SDK's AdListener (an ad service, not rebuilt here): the members that
// Edit_Activity overrides, doing nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
