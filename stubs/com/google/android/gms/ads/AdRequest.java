// Stand-in for the ad SDK's AdRequest (an ad service, not rebuilt here): the members that
// Edit_Activity calls; the request carries nothing, since the stand-in never serves an ad.
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
