/*
 * Robolectric tests drive MainActivity through its eight ApplauseButtons and check each button's
 * drawable, its mp player and the activity's state. Each test starts from a fresh activity built
 * in setUp, after the shadow media player has been told that every source lasts one second, so a
 * sound's end can be reached by advancing the main looper. Taps go through performClick and keys
 * through dispatchKeyEvent. Results are read back through shadows: the resource a drawable came
 * from, a player's source and its state.
 */
package com.zennemex.android.happyguzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** Starts MainActivity in Robolectric, as the launcher would, and taps its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		// Robolectric decodes no sound: every sound of the app lasts one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		// setup() takes the activity through create, start and resume, so the buttons exist and
		// can be clicked before any test runs.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ApplauseButton button(int index) {
		// The lookup by index works because the launch test checks that each button's id equals
		// its int_index, from 0 to 7.
		return activity.findViewById(index);
	}

	private int image(int index) {
		// Gives the drawable resource the image was made from. Index 2 should give button3 when
		// idle and button_stop3 while playing.
		return shadowOf(button(index).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchFillsFourRowsOfTwoIdleButtons() {
		int[] idle = {R.drawable.button1, R.drawable.button2, R.drawable.button3, R.drawable.button4,
				R.drawable.button5, R.drawable.button6, R.drawable.button7, R.drawable.button8};
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		TableLayout table = activity.findViewById(R.id.buttonTable);
		assertEquals(4, table.getChildCount());
		for (int row = 0; row < 4; row++) {
			TableRow tr = (TableRow) table.getChildAt(row);
			assertEquals(2, tr.getChildCount());
			for (int col = 0; col < 2; col++) {
				ApplauseButton ab = (ApplauseButton) tr.getChildAt(col);
				// Indexes run row by row, so row 1, column 1 is index 3 and shows button4.
				assertEquals(row * 2 + col, ab.int_index);
				assertEquals(ab.int_index, ab.getId());
				assertEquals(idle[ab.int_index], image(ab.int_index));
			}
		}
	}

	@Test
	public void tapPlaysItsOwnSoundAndStopsTheOtherOne() {
		button(2).performClick();
		MediaPlayer first = button(2).mp;
		assertEquals(R.drawable.button_stop3, image(2));
		assertEquals(R.raw.apse3, shadowOf(first).getSourceResId());
		assertTrue(first.isPlaying());

		button(7).performClick();
		// END means the first player was released when another button took over, not just paused.
		assertEquals(State.END, shadowOf(first).getState());
		assertFalse(button(2).is_clicked);
		assertEquals(R.drawable.button3, image(2));
		assertEquals(R.drawable.button_stop8, image(7));
		assertEquals(R.raw.apse8, shadowOf(button(7).mp).getSourceResId());
		assertTrue(button(7).mp.isPlaying());
	}

	@Test
	public void secondTapStopsTheSound() {
		button(0).performClick();
		MediaPlayer mp = button(0).mp;
		button(0).performClick();
		assertEquals(State.END, shadowOf(mp).getState());
		assertEquals(R.drawable.button1, image(0));
	}

	@Test
	public void endedSoundResetsItsButtonAndPlaysAgain() {
		button(4).performClick();
		// One second matches the duration set in setUp, so the completion that resets the button
		// fires here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(button(4).mp.isPlaying());
		assertEquals(R.drawable.button5, image(4));

		button(4).performClick();
		assertTrue(button(4).mp.isPlaying());
		assertEquals(R.drawable.button_stop5, image(4));
	}

	@Test
	public void backStopsTheSoundAndFinishesOtherKeysDoNot() {
		button(1).performClick();
		MediaPlayer mp = button(1).mp;
		// A key other than Back must leave the sound playing and the activity open.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertTrue(mp.isPlaying());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(State.END, shadowOf(mp).getState());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void soundThatCannotBePreparedStartsNothing() {
		// Preparing apse6's resource URI now throws, so button 5 switches to its stop image but
		// keeps no player.
		ShadowMediaPlayer.addException(DataSource.toDataSource(
				"android.resource://" + activity.getPackageName() + "/" + R.raw.apse6), new IOException());
		button(5).performClick();
		assertNull(button(5).mp);
		assertEquals(R.drawable.button_stop6, image(5));

		// The second tap still returns the button to idle, though there is no player to stop.
		button(5).performClick();
		assertEquals(R.drawable.button6, image(5));

		// Another tap, or Back, after a failed one still works.
		button(5).performClick();
		button(0).performClick();
		// Tapping button 0 resets button 5 even though its prepare had failed.
		assertEquals(R.drawable.button6, image(5));
		assertTrue(button(0).mp.isPlaying());
		button(5).performClick();
		// Back must still finish the activity while button 5 is marked playing with no player.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
