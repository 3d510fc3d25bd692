/*
 * Follows the app from launch to the editor. The launcher intent must reach Splash, whose list has
 * loaded, and its start button must open MainActivity. A successful pick opens the editor showing
 * the photo and its mirror, while a cancelled pick starts nothing.
 */
package com.nortetec.mirrorphotoreflection;

import static com.nortetec.mirrorphotoreflection.Walk.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher through to the editor. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsSplashWhoseStartOpensMain() throws Exception {
		Splash splash = splash();
		// Entry 0 is the first object in the raw JSON list.
		assertEquals("market://search?q=pub:Nortetec",
				Splash.Festival_List.get(0).get(Splash.TAG_ACCOUNT_LINK));
		splash.findViewById(R.id.btnstart).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void pickedPhotoOpensEditorWithItsMirror() throws Exception {
		Edit_Activity editor = editor();
		assertCell(editor, R.id.ivmain, SAME);
		assertCell(editor, R.id.ivright, MIRROR);
		// the ad stand-in has no ad, so the editor starts nothing over itself
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void cancelledPickStartsNothing() throws Exception {
		// pick returns whatever MainActivity starts after the result, which must be null here.
		assertNull(pick(main(), Activity.RESULT_CANCELED));
	}
}
