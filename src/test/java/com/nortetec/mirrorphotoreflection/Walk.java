/*
 * Test helpers that walk the app as a user would and check pictures by their quarters. open builds
 * the activity named in an intent's component, runs it through setup and drains the main looper,
 * so posted work has run before assertions. splash, main, pick and editor chain those steps, with
 * pick feeding a PNG of photo() through a registered content stream. assertPhoto samples one point
 * at the centre of each quarter and compares it with COLORS.
 */
package com.nortetec.mirrorphotoreflection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Walks the app the way a user does (launcher, Splash, MainActivity, gallery pick, editor) and
 * checks pictures by their four quarters.
 */
class Walk {
	/** The photo's quarters: top left, top right, bottom left, bottom right. */
	static final int[] COLORS = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };
	/** Where each quarter of a flipped photo comes from. */
	static final int[] SAME = { 0, 1, 2, 3 }, MIRROR = { 1, 0, 3, 2 }, UPSIDE_DOWN = { 2, 3, 0, 1 },
			TURNED = { 3, 2, 1, 0 };

	static Bitmap photo() {
		// A 40 by 30 photo whose quarters are 20 by 15; for example pixel (25, 5) has y < 15 and x
		// >= 20, giving index 0 + 1, GREEN, the top right.
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 40; x++)
			for (int y = 0; y < 30; y++)
				b.setPixel(x, y, COLORS[(y < 15 ? 0 : 2) + (x < 20 ? 0 : 1)]);
		return b;
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		// The class comes from the intent's component name, so only explicit intents can be
		// opened.
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(c, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		// Runs tasks queued on the main looper, such as work posted by clicks or results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Splash splash() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager resolves the launcher activity from the manifest, so this also
		// checks that Splash is the launcher.
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static MainActivity main() throws Exception {
		Splash splash = splash();
		splash.findViewById(R.id.btnstart).performClick();
		return open(shadowOf(splash).getNextStartedActivity());
	}

	/** Clicks the gallery button and answers the pick; gives what MainActivity starts then. */
	static Intent pick(MainActivity main, int resultCode) throws Exception {
		main.findViewById(R.id.btngallery).performClick();
		Intent ask = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, ask.getAction());
		Uri uri = Uri.parse("content://media/external/images/media/1");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless, so the decoded photo keeps exact colours for the pixel comparisons.
		photo().compress(CompressFormat.PNG, 100, png);
		// The ContentResolver returns this stream when MainActivity opens the URI.
		shadowOf(main.getContentResolver()).registerInputStream(uri,
				new ByteArrayInputStream(png.toByteArray()));
		// Delivers the result to onActivityResult with the given code; RESULT_CANCELED fails its
		// check, so nothing starts.
		shadowOf(main).receiveResult(ask, resultCode, new Intent().setData(uri));
		idle();
		return shadowOf(main).getNextStartedActivity();
	}

	static Edit_Activity editor() throws Exception {
		return open(pick(main(), Activity.RESULT_OK));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** b shows the photo with its quarters taken from where says. */
	static void assertPhoto(Bitmap b, int[] where) {
		int w = b.getWidth(), h = b.getHeight();
		// Samples the centre of each quarter, away from the borders; for a 40 by 30 bitmap these
		// are (10, 7), (30, 7), (10, 22) and (30, 22).
		int[] seen = { b.getPixel(w / 4, h / 4), b.getPixel(3 * w / 4, h / 4),
				b.getPixel(w / 4, 3 * h / 4), b.getPixel(3 * w / 4, 3 * h / 4) };
		int[] want = new int[4];
		for (int k = 0; k < 4; k++)
			want[k] = COLORS[where[k]];
		assertArrayEquals(want, seen);
	}

	static void assertCell(Activity activity, int id, int[] where) {
		ImageView cell = (ImageView) activity.findViewById(id);
		// Assumes the cell holds a BitmapDrawable; any other drawable makes the cast throw.
		assertPhoto(((BitmapDrawable) cell.getDrawable()).getBitmap(), where);
	}
}
