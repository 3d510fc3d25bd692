/*
 * Checks every flip button by which of the four layouts it makes visible and what each image cell
 * then shows, given as Walk's quarter maps. assertModes runs a table of rows on one editor in
 * order, so each row starts from the state the row before left. The strip test checks toggling
 * relative to the starting visibility, and the original button brings back the unflipped photo.
 */
package com.nortetec.mirrorphotoreflection;

import static com.nortetec.mirrorphotoreflection.Walk.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flip strip, the three families of flip modes and the original. */
@RunWith(RobolectricTestRunner.class)
public class MirrorModesTest {
	/**
	 * Exactly one of these must be VISIBLE after any mode click, and the other three must be GONE.
	 */
	static final int[] LAYOUTS = { R.id.main, R.id.fliprightlayout, R.id.flipbottomlayout,
			R.id.flipbothlayout };
	/**
	 * Cell ids per family, in the same order as the columns of each table row.
	 */
	static final int[] SIDE = { R.id.ivmain, R.id.ivright },
			TOP_BOTTOM = { R.id.ivmainbottom, R.id.ivflipbottom },
			FOUR = { R.id.ivmainboth1, R.id.ivmainboth2, R.id.ivrightboth1, R.id.ivrightboth2 };

	/** Each row: a button, then what each cell must show after it is clicked. */
	static void assertModes(int layout, int[] cells, Object[][] modes) throws Exception {
		Edit_Activity editor = editor();
		for (Object[] mode : modes) {
			// Column 0 is the button id, unboxed from Integer; column c + 1 holds the quarter map
			// for cells[c].
			click(editor, (Integer) mode[0]);
			assertOnlyVisible(editor, layout);
			// Each row must have one map per cell, or the cast in the next line runs past the
			// row's end.
			for (int c = 0; c < cells.length; c++)
				assertCell(editor, cells[c], (int[]) mode[c + 1]);
		}
	}

	static void assertOnlyVisible(Edit_Activity editor, int layout) {
		for (int id : LAYOUTS)
			assertEquals(id == layout ? View.VISIBLE : View.GONE,
					editor.findViewById(id).getVisibility());
	}

	@Test
	public void sideBySideModes() throws Exception {
		// The table starts with btnflip6, not btnflip1, so its first check cannot pass on the
		// editor's opening state of SAME and MIRROR.
		assertModes(R.id.fliprightlayout, SIDE, new Object[][] {
				{ R.id.btnflip6, UPSIDE_DOWN, UPSIDE_DOWN },
				{ R.id.btnflip1, SAME, MIRROR },
				{ R.id.btnflip2, MIRROR, SAME },
				{ R.id.btnflip3, SAME, UPSIDE_DOWN },
				{ R.id.btnflip4, SAME, SAME },
				{ R.id.btnflip5, MIRROR, MIRROR } });
	}

	@Test
	public void topBottomModes() throws Exception {
		assertModes(R.id.flipbottomlayout, TOP_BOTTOM, new Object[][] {
				{ R.id.btnflipbottom, SAME, UPSIDE_DOWN },
				{ R.id.btnflipbottom2, UPSIDE_DOWN, SAME },
				{ R.id.btnflipbottom3, SAME, MIRROR },
				{ R.id.btnflipbottom4, SAME, SAME },
				{ R.id.btnflipbottom5, MIRROR, SAME },
				{ R.id.btnflipbottom6, UPSIDE_DOWN, MIRROR } });
	}

	@Test
	public void fourCellModes() throws Exception {
		// Columns follow FOUR: ivmainboth1, ivmainboth2, ivrightboth1, ivrightboth2.
		assertModes(R.id.flipbothlayout, FOUR, new Object[][] {
				{ R.id.flipboth3, SAME, TURNED, MIRROR, UPSIDE_DOWN },
				{ R.id.flipboth, SAME, UPSIDE_DOWN, MIRROR, TURNED },
				{ R.id.flipboth2, TURNED, MIRROR, UPSIDE_DOWN, SAME },
				{ R.id.flipboth4, TURNED, TURNED, SAME, TURNED },
				{ R.id.flipboth5, SAME, SAME, SAME, SAME },
				{ R.id.flipboth6, MIRROR, SAME, SAME, MIRROR },
				{ R.id.flipboth7, SAME, MIRROR, MIRROR, SAME },
				{ R.id.flipboth8, SAME, TURNED, SAME, UPSIDE_DOWN },
				{ R.id.flipboth9, TURNED, TURNED, TURNED, TURNED } });
	}

	@Test
	public void stripTogglesAndOriginalShowsPhoto() throws Exception {
		Edit_Activity editor = editor();
		View strip = editor.findViewById(R.id.flipeffects);
		// The check works from whatever visibility the strip starts with: one click flips it, and
		// a second restores it.
		int shown = strip.getVisibility();
		click(editor, R.id.btnflip);
		assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, strip.getVisibility());
		click(editor, R.id.btnflip);
		assertEquals(shown, strip.getVisibility());

		click(editor, R.id.btnoriginal);
		assertOnlyVisible(editor, R.id.main);
		assertCell(editor, R.id.ivoriginalimage, SAME);
	}
}
