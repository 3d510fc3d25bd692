package com.nortetec.mirrorphotoreflection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AppRater {
	/**
	 * Opens the app's store page. Where no app can open it, nothing happens.
	 */
	public static void rateNow(final Activity activity) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
		}
	}
}
