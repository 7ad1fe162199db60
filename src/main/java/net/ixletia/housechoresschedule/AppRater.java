/*
 * Decides at each app start whether to ask for a store rating, keeping its state in a private
 * SharedPreferences file. app_launched adds one to the stored start count, records the first start
 * time once, and calls showRateDialog when both the count and the time since the first start are
 * high enough. The dialog's buttons write back to the same file. Rate and no-thanks set the flag
 * that makes app_launched return at once from then on, and later sets the count back to zero.
 */
package net.ixletia.housechoresschedule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the app's starts and, once it has been started often enough over enough days, asks the
 * user to rate it in the store.
 */
public class AppRater {
	private static final String PREFS = "apprater";
	private static final String DONT_SHOW_AGAIN = "dontshowagain";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String FIRST_LAUNCH = "date_firstlaunch";

	/**
	 * The prompt needs at least this many full days since the first recorded start.
	 */
	private static final int DAYS_UNTIL_PROMPT = 3;
	/**
	 * The prompt also needs at least this many counted starts, the current one included.
	 */
	private static final int LAUNCHES_UNTIL_PROMPT = 5;

	/**
	 * Each call counts as one start, so it should run once per real start of the app.
	 */
	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
		// Once the flag is set, starts are no longer counted and the prompt never shows again.
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();
		// A missing key reads as 0, so the first start stores 1.
		long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		editor.putLong(LAUNCH_COUNT, launchCount);

		long firstLaunch = prefs.getLong(FIRST_LAUNCH, 0);
		// Zero means no first start has been recorded yet; it is written only once, so later
		// starts measure from the very first one.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong(FIRST_LAUNCH, firstLaunch);
		}
		// commit writes synchronously, so the stored values are in place before the check below.
		editor.commit();

		// The 24L makes the product a long: 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms. For example,
		// a fifth start two days after the first shows nothing, but a start after day three shows
		// the prompt, because the count is then at least 5.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.rateThisappTitle)
				.setPositiveButton(R.string.rateThisappRate, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// The flag is stored before the store page is opened, so it is kept even
						// if startActivity throws.
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
								+ context.getString(R.string.rateThisappPacket))));
					}
				})
				.setNeutralButton(R.string.rateThisappLater, new DialogInterface.OnClickListener() {

					// The first-start time stays as it was, so once the days have passed only the
					// count holds the prompt back.
					public void onClick(DialogInterface dialog, int id) {
						// Counting starts again, so the prompt comes back after as many starts.
						prefs.edit().putLong(LAUNCH_COUNT, 0).commit();
					}
				})
				.setNegativeButton(R.string.rateThisappNothanks, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// Same flag as the rate button, but no store page is opened.
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
					}
				});
		builder.show();
	}
}
