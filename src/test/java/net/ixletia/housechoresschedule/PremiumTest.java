/*
 * Tests the remove-ads purchase with the IabHelper switches that AppTestCase resets: no purchase
 * keeps the ad area and its button, a failed setup hides only the button, and a recorded purchase
 * hides both and moves the pager up.
 */
package net.ixletia.housechoresschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ixletia.util.IabHelper;

import org.junit.Test;

public class PremiumTest extends AppTestCase {

	/**
	 * Reads the PRO flag from the default preferences; it is false when never written.
	 */
	private boolean isPro() {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PRO", false);
	}

	@Test
	public void withNoPurchaseTheAdsStayAndTheRemoveAdsButtonEndsUnpaid() throws Exception {
		ChoresActivity activity = StartApp.<ChoresActivity>launch().get();
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText());
		activity.findViewById(R.id.buttonads).performClick();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.LinearLayout01).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonads).getVisibility());
		assertFalse(isPro());
	}

	@Test
	public void aFailedSetupHidesTheRemoveAdsButton() throws Exception {
		IabHelper.failSetup(true);
		ChoresActivity activity = StartApp.<ChoresActivity>launch().get();

		assertEquals(View.GONE, activity.findViewById(R.id.buttonads).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LinearLayout01).getVisibility());
	}

	@Test
	public void aRecordedPurchaseRemovesTheAdsAtEveryStart() throws Exception {
		// The purchase is reported only at the first start and cleared before the second, so the
		// second start must rely on what the first stored.
		IabHelper.recordPurchase("premium");
		StartApp.launch();
		IabHelper.recordPurchase(null);
		ChoresActivity activity = StartApp.<ChoresActivity>launch().get();

		assertEquals(View.GONE, activity.findViewById(R.id.buttonads).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.LinearLayout01).getVisibility());
		float density = activity.getResources().getDisplayMetrics().density;
		// With the ad area gone, the pager's top margin is expected to be 50 dp converted to
		// pixels by the display density.
		assertEquals((int) (50 * density), ((RelativeLayout.LayoutParams) activity.findViewById(R.id.pager).getLayoutParams()).topMargin);
	}
}
