/*
 * Tests the rate prompt by starting the app again and again through StartApp and looking for an
 * alert dialog after each start. The prompt helper reaches the dialog with five starts, then a
 * first-start time moved four days back, then one more start. Each test then clicks one button and
 * starts the app again to see whether the prompt returns.
 */
package net.ixletia.housechoresschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class AppRaterTest extends AppTestCase {

	/**
	 * The activity of the latest start, used to read the intent the rate button starts.
	 */
	private Activity activity;

	/** Starts the app count times and returns the rate prompt of the last start, or null. */
	private AlertDialog start(int count) throws Exception {
		AlertDialog prompt = null;
		for (int i = 0; i < count; i++) {
			// Clearing the dialogs keeps a dialog from an earlier start from being seen as this
			// start's.
			ShadowAlertDialog.reset();
			activity = StartApp.launch().get();
			prompt = ShadowAlertDialog.getLatestAlertDialog();
			// Every start but the last must show no prompt.
			if (i < count - 1) {
				assertNull(prompt);
			}
		}
		return prompt;
	}

	/** As if the app had been installed four days ago. */
	private void installedDaysAgo() {
		// Four days is more than the three the prompt needs; this overwrites the first-start time
		// the earlier starts stored.
		context.getSharedPreferences("apprater", 0).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();
	}

	private AlertDialog prompt() throws Exception {
		// Five starts meet the count but not the time, so no prompt appears yet.
		assertNull(start(5));
		installedDaysAgo();
		// The sixth start has a count of 6 and four days since the first start, so the prompt must
		// show.
		AlertDialog prompt = start(1);
		assertNotNull(prompt);
		assertEquals("Do you like this app? Please rate it", shadowOf(prompt).getTitle());
		return prompt;
	}

	private static void click(AlertDialog prompt, int button) {
		prompt.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void ratePromptComesAfterEnoughStartsAndDaysAndRateOpensTheStorePage() throws Exception {
		click(prompt(), DialogInterface.BUTTON_POSITIVE);

		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=net.ixletia.housechoresschedule", store.getDataString());
		assertNull(start(6));
	}

	@Test
	public void noThanksStopsTheQuestionForGood() throws Exception {
		click(prompt(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(start(6));
	}

	@Test
	public void laterAsksAgainAfterMoreStarts() throws Exception {
		click(prompt(), DialogInterface.BUTTON_NEUTRAL);
		// Later sets the count to 0, and the old first-start time still counts, so the fifth start
		// after it brings the prompt back.
		assertNotNull(start(5));
	}
}
