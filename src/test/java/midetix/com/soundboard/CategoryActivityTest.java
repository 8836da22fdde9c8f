/*
 * Runs a category-based activity under Robolectric. It checks that the start shows the categories,
 * that a tapped category shows and plays only its own sounds, and that back returns to the list.
 * The nested activity builds both fragments and acts as the listener of each.
 */
package midetix.com.soundboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

	// An app's activity whose sounds are grouped in categories, as the README shows
	public static class CategoryBoardActivity extends CategoryActivity {

		@Override
		public CategoryFragment createCategoryFragment() {
			CategoryFragment fragment = CategoryFragment.newInstance(categories);
			fragment.setListener(this);
			return fragment;
		}

		@Override
		public SoundboardFragment createSoundboardFragment(SoundCategory category) {
			SoundboardFragment.SoundboardFragmentConfig config = new SoundboardFragment.SoundboardFragmentConfig();
			config.columnCount = 2;
			config.pictureId = R.drawable.eddie;
			// With a single color, every button on the board gets the same tint.
			config.colors = new int[]{getColor(R.color.lightRose)};
			SoundboardFragment fragment = SoundboardFragment.newInstance(category.getSounds(), config);
			fragment.setListener(this);
			return fragment;
		}
	}

	/**
	 * JUnit makes a new test instance for each test method, so each test starts with a freshly
	 * created activity.
	 */
	private final CategoryBoardActivity activity = Robolectric.buildActivity(CategoryBoardActivity.class).setup().get();

	private ListView list() {
		return activity.findViewById(android.R.id.list);
	}

	private GridLayout openCategory(int position) {
		// No view is needed for the click, so null is passed. Idling the main looper lets the
		// fragment change finish before the grid is looked up.
		list().performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return activity.findViewById(R.id.grid);
	}

	private void back() {
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startListsTheCategoriesInFileOrder() {
		assertEquals(3, list().getCount());
		assertEquals("Greetings Answers Numbers", list().getItemAtPosition(0) + " " + list().getItemAtPosition(1) + " " + list().getItemAtPosition(2));
	}

	@Test
	public void categoryShowsAndPlaysItsOwnSoundsAndBackReturnsToTheList() {
		GridLayout grid = openCategory(1);
		assertEquals(2, grid.getChildCount());
		assertEquals("Yes", ((Button) grid.getChildAt(0)).getText().toString());
		assertEquals("No", ((Button) grid.getChildAt(1)).getText().toString());
		ShadowSoundPool pool = MainActivityTest.giveIds(activity.player);
		grid.getChildAt(1).performClick();
		assertTrue(pool.wasPathPlayed("no.ogg"));
		assertFalse(pool.wasPathPlayed("yes.ogg"));
		back();
		// After back, the board's fragment is gone, so its grid can no longer be found.
		assertNull(activity.findViewById(R.id.grid));
		assertEquals(3, list().getCount());
		grid = openCategory(2);
		pool = MainActivityTest.giveIds(activity.player);
		grid.getChildAt(0).performClick();
		assertTrue(pool.wasPathPlayed("one.ogg"));
	}
}
