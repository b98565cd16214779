/*
 * Robolectric tests of NearPopFilterDialog over a bare activity. They click children of its two
 * option groups directly, then check three things: the map the callback receives, how the current
 * pick is marked, and when the pop-up window closes.
 */
package net.duohuo.magapp.activity.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import java.util.Map;

import net.duohuo.magapp.lejucz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearPopFilterDialogTest {
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	Map<String, Object> picked;

	/**
	 * Background colour of the i-th child. The cast assumes that marks are drawn as a
	 * ColorDrawable.
	 */
	int mark(ViewGroup group, int i) {
		return ((ColorDrawable) group.getChildAt(i).getBackground()).getColor();
	}

	@Test
	public void yesHandsOverLastPickOfEachGroup() {
		NearPopFilterDialog dialog = new NearPopFilterDialog(activity, map -> picked = map);
		dialog.show();
		assertTrue(dialog.window.isShowing());
		ViewGroup sex = dialog.v.findViewById(R.id.sexbox);
		ViewGroup type = dialog.v.findViewById(R.id.typebox);
		// Two picks in the sex group, so the later one (child 4) must replace child 2. The type
		// group gets child 2.
		sex.getChildAt(2).performClick();
		type.getChildAt(2).performClick();
		sex.getChildAt(4).performClick();
		dialog.v.findViewById(R.id.yes).performClick();
		// Child 4 of sex yields "2" and child 2 of type yields "1". Only the last pick of each
		// group is handed over, and the map holds nothing else.
		assertEquals("2", picked.get("sex"));
		assertEquals("1", picked.get("type"));
		assertEquals(2, picked.size());
		// The replaced pick goes back to transparent, while the current one is marked #EEEEEE.
		assertEquals(Color.TRANSPARENT, mark(sex, 2));
		assertEquals(Color.parseColor("#EEEEEE"), mark(sex, 4));
		assertFalse(dialog.window.isShowing());
	}

	@Test
	public void cancelOrOutsideCloses() {
		NearPopFilterDialog dialog = new NearPopFilterDialog(activity, map -> picked = map);
		dialog.show();
		// A click inside the box must not dismiss. Only cancel or a click on the root view outside
		// the box closes the pop-up.
		dialog.v.findViewById(R.id.box).performClick();
		assertTrue(dialog.window.isShowing());
		dialog.v.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.window.isShowing());
		dialog.show();
		dialog.v.performClick();
		assertFalse(dialog.window.isShowing());
		// Closing without yes never calls the callback, so picked stays null.
		assertNull(picked);
	}
}
