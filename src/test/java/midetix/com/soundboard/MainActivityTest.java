/*
 * Starts the app's main activity under Robolectric and checks the board it shows, single and
 * random playback, recreation, and the ad consent flow. Playback is checked through the shadow of
 * the player's SoundPool after giveIds, and ad requests through messages logged under the Ads tag.
 */
package midetix.com.soundboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.stream.Collectors;

import midetix.com.eddiemurphysoundboard.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Expected start of each logged banner request; the ending says whether it was personalized.
	 */
	private static final String AD_REQUEST = "Banner ad request for ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX: ";

	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

	// Sounds loaded from the assets all get the id 0 under Robolectric: each gets one tied to its path.
	static ShadowSoundPool giveIds(SoundPlayer player) {
		// Read by reflection from the field named soundpool. Sounds with no path, such as Random,
		// keep a null id.
		SoundPool pool = ReflectionHelpers.getField(player, "soundpool");
		for(Sound sound : player.getSounds()) {
			if(sound.getPath() != null) {
				sound.setSoundId(pool.load(sound.getPath(), 1));
			}
		}
		return shadowOf(pool);
	}

	private GridLayout grid() {
		return controller.get().findViewById(R.id.grid);
	}

	private static String logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
	}

	/**
	 * Taps the latest dialog's button, then idles the main looper so the answer's work runs before
	 * the test checks the logs.
	 */
	private static void answerConsent(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheBoardAndLoadsTheSounds() {
		MainActivity activity = controller.get();
		ImageView picture = activity.findViewById(R.id.picture);
		assertEquals(R.drawable.eddie, shadowOf(picture.getDrawable()).getCreatedFromResId());
		// Seven buttons in three columns. Colors cycle through five, so button 5 gets the first
		// color again, and only Random at index 0 has no sound id.
		assertEquals(3, grid().getColumnCount());
		assertEquals(7, grid().getChildCount());
		String[] names = {"Random", "Hello", "Goodbye", "Yes", "No", "One", "Two"};
		int[] colors = {R.color.lightBrilliantGamboge, R.color.lightBrilliantRed, R.color.lightRose, R.color.vividOrange, R.color.luminousVividPurple};
		for(int i = 0; i < 7; i++) {
			Button button = (Button) grid().getChildAt(i);
			assertEquals(names[i], button.getText().toString());
			assertEquals(activity.getColor(colors[i % 5]), button.getBackgroundTintList().getDefaultColor());
			assertEquals(i > 0, activity.sounds.get(i).getSoundId() != null);
		}
		assertFalse(ShadowCloseGuard.getErrors().toString().contains("'close' not called"));
		assertTrue(logs("MyAndroidLog").matches("(?s).*SoundLoaderService loadSounds \\(\\d+ms\\).*player loadSounds \\(\\d+ms\\).*"));
	}

	@Test
	public void tapPlaysThatSoundAndRandomARealOneEveryTime() {
		ShadowSoundPool pool = giveIds(controller.get().player);
		grid().getChildAt(2).performClick();
		// Index 2 is Goodbye; the loop starts at 1 because Random has no path.
		for(int i = 1; i < 7; i++) {
			assertEquals(i == 2, pool.wasPathPlayed(controller.get().sounds.get(i).getPath()));
		}
		pool.clearPlayed();
		int played = 0;
		// Fifty taps on Random must give fifty playbacks across the six real sounds, so no tap
		// plays Random itself or plays nothing.
		for(int tap = 0; tap < 50; tap++) {
			grid().getChildAt(0).performClick();
		}
		for(Sound sound : controller.get().sounds.subList(1, 7)) {
			played += pool.getPathPlaybacks(sound.getPath()).size();
		}
		assertEquals(50, played);
	}

	@Test
	public void turningTheDeviceOrLeavingReleasesThePlayerAndTheBoardComesBack() {
		SoundPlayer player = controller.get().player;
		// After recreate, the old player's pool field is null and a new board with a new player is
		// shown.
		controller.recreate();
		assertNull(ReflectionHelpers.getField(player, "soundpool"));
		assertEquals(7, grid().getChildCount());
		ShadowSoundPool pool = giveIds(controller.get().player);
		grid().getChildAt(1).performClick();
		assertTrue(pool.wasPathPlayed("hello.ogg"));
	}

	@Test
	public void firstStartAsksOverTheBoardAndNoGivesNonPersonalizedAds() {
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(7, grid().getChildCount());
		assertEquals("", logs("Ads"));
		answerConsent(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(AD_REQUEST + "non-personalized", logs("Ads"));
	}

	@Test
	public void laterStartUsesTheSavedAnswerWithoutAsking() {
		answerConsent(AlertDialog.BUTTON_POSITIVE);
		// Resets the dialog and log records so the second start is judged alone. The saved yes
		// must skip the dialog and request personalized ads.
		ShadowAlertDialog.reset();
		ShadowLog.clear();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(AD_REQUEST + "personalized", logs("Ads"));
	}
}
