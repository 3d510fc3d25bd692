/*
 * Robolectric tests for the editor's save, rate, share, more, home and back actions, each run on a
 * fresh editor reached through Walk's launch path with a picked photo. Results are checked on
 * shadowed external storage, on started intents and on the latest toast. Saved and shared images
 * are decoded and compared with the visible layout's size and its two halves, using the quarter
 * maps from Walk.
 */
package com.nortetec.mirrorphotoreflection;

import static com.nortetec.mirrorphotoreflection.Walk.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** The editor's save, rate, share, more apps, home and back. */
@RunWith(RobolectricTestRunner.class)
public class EditorActionsTest {
	Edit_Activity editor;
	/**
	 * The folder named after Glob.app_name on external storage, where save and share write.
	 */
	File folder;

	@Before
	public void openEditor() throws Exception {
		// Storage is mounted before the editor is built so saving works by default; the failure
		// test unmounts it afterward.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		folder = new File(Environment.getExternalStorageDirectory(), Glob.app_name);
		editor = editor();
	}

	/** The picture in file shows the layout's two halves as given: side by side or one over the other. */
	static void assertHalves(File file, View layout, boolean sideBySide, int[] first, int[] second) {
		Bitmap b = BitmapFactory.decodeFile(file.getPath());
		int w = b.getWidth(), h = b.getHeight();
		assertEquals(layout.getWidth(), w);
		assertEquals(layout.getHeight(), h);
		// The first half is w / 2 wide and the second takes the rest, w - w / 2, so an odd width
		// is fully covered: for w = 41 the halves are 20 and 21 columns.
		assertPhoto(sideBySide ? Bitmap.createBitmap(b, 0, 0, w / 2, h)
				: Bitmap.createBitmap(b, 0, 0, w, h / 2), first);
		assertPhoto(sideBySide ? Bitmap.createBitmap(b, w / 2, 0, w - w / 2, h)
				: Bitmap.createBitmap(b, 0, h / 2, w, h - h / 2), second);
	}

	File[] saved() {
		// Sorting by name gives a fixed index order; every file must match Mirror<digits>.png, so
		// a stray file, such as the Mirror.png that share writes, fails here.
		File[] files = folder.listFiles();
		Arrays.sort(files);
		for (File f : files)
			assertTrue(f.getName(), f.getName().matches("Mirror\\d+\\.png"));
		return files;
	}

	@Test
	public void saveWritesVisibleLayoutToNewFile() throws Exception {
		click(editor, R.id.btnsave);
		assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
		File[] files = saved();
		assertEquals(1, files.length);
		// The editor opens in side-by-side mode, so the first save holds the photo and its mirror.
		assertHalves(files[0], editor.findViewById(R.id.fliprightlayout), true, SAME, MIRROR);

		// The pause puts the second save in a later millisecond than the first; the test then
		// expects a second, separate file.
		Thread.sleep(2);
		click(editor, R.id.btnflipbottom);
		click(editor, R.id.btnsave);
		files = saved();
		assertEquals(2, files.length);
		assertHalves(files[1], editor.findViewById(R.id.flipbottomlayout), false, SAME, UPSIDE_DOWN);
	}

	/**
	 * Two failures are checked: unmounted storage, where the folder must not be created, and a
	 * folder path already taken by a plain file.
	 */
	@Test
	public void saveWithoutStorageOrFolderSavesNothingAndSaysSo() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		click(editor, R.id.btnsave);
		assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
		assertFalse(folder.exists());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// An ordinary file at the folder's path means no folder can be made there.
		assertTrue(folder.createNewFile());
		click(editor, R.id.btnsave);
		assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Saving also opens the app's store page, the same intent AppRater.rateNow builds.
	 */
	@Test
	public void saveRatesOnStorePageOrNothingWithoutStore() throws Exception {
		click(editor, R.id.btnsave);
		Intent store = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.nortetec.mirrorphotoreflection"), store.getData());

		// With activity checking on, Robolectric makes startActivity throw
		// ActivityNotFoundException for intents nothing resolves, so the rate step does nothing
		// while the save still succeeds.
		shadowOf(editor.getApplication()).checkActivities(true);
		click(editor, R.id.btnsave);
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsVisibleLayoutReplacingLastShare() throws Exception {
		File file = new File(folder, "Mirror.png");
		click(editor, R.id.btnshare);
		// The started intent is a chooser; the send intent itself is carried in its EXTRA_INTENT.
		Intent send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(Glob.app_name + " Create By : " + Glob.packge_name,
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertHalves(file, editor.findViewById(R.id.fliprightlayout), true, SAME, MIRROR);

		click(editor, R.id.btnflipbottom2);
		click(editor, R.id.btnshare);
		// Both shares use the same Mirror.png, so the second replaces the first and the folder
		// still holds one entry.
		assertEquals(1, folder.list().length);
		assertHalves(file, editor.findViewById(R.id.flipbottomlayout), false, UPSIDE_DOWN, SAME);
	}

	/**
	 * Online, more opens the first Festival_List entry's account link; with no active network it
	 * shows a toast and starts nothing.
	 */
	@Test
	public void moreOpensAccountLinkOnlineAndToastsOffline() {
		click(editor, R.id.btnmore);
		Intent view = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(Splash.Festival_List.get(0).get(Splash.TAG_ACCOUNT_LINK)), view.getData());

		ConnectivityManager cm = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is treated as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(editor, R.id.btnmore);
		assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	/**
	 * Checks both the target class and that FLAG_ACTIVITY_CLEAR_TOP is set.
	 */
	static void assertOpens(Intent intent, Class<?> activity) {
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void homeOpensSplashAndBackOpensMain() {
		click(editor, R.id.home);
		assertOpens(shadowOf(editor).getNextStartedActivity(), Splash.class);
		click(editor, R.id.back);
		assertOpens(shadowOf(editor).getNextStartedActivity(), MainActivity.class);
		// The back key is sent as a down and up pair and must act like the back button.
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertOpens(shadowOf(editor).getNextStartedActivity(), MainActivity.class);
	}
}
