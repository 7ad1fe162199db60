package net.ixletia.housechoresschedule;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.ixletia.housechoresschedule.data.ChoresDatabase;
import net.ixletia.util.IabHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up for the tests: a fresh store, and helpers that read what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected Context context;

	@Before
	public void resetStore() {
		context = RuntimeEnvironment.getApplication();
		// These set static IabHelper state, so each test resets it so that a failure or purchase
		// from one test does not carry into the next.
		IabHelper.failSetup(false);
		IabHelper.recordPurchase(null);
	}

	/** A date as the database keeps it, days from today. */
	protected static String day(int fromToday) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, fromToday);
		// Locale.US keeps Western digits in the stored yyyy-MM-dd form under any default locale.
		// Calendar.add rolls over month and year ends.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
	}

	/** Sets what only the app's own actions write: the last done date. */
	protected void setLastDone(String name, String date) {
		// Written with plain SQL because no app method sets this column directly.
		new ChoresDatabase(context).getWritableDatabase().execSQL(
				"UPDATE choresData SET lastDoneDate = ? WHERE name = ?", new Object[] { date, name });
	}

	/** The texts of each row of a table, one string a row. */
	protected static List<String> rows(View table) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < ((ViewGroup) table).getChildCount(); i++) {
			// Cell texts are joined by " | ", for example "Dishes | Last time never".
			out.add(String.join(" | ", StartApp.texts(((ViewGroup) table).getChildAt(i))));
		}
		return out;
	}

	/** Taps row index of a table and returns the menu it opened, or null. */
	protected static AlertDialog tap(View table, int index) {
		// Cleared so that null means this tap opened nothing, rather than returning an earlier
		// dialog.
		ShadowAlertDialog.reset();
		((ViewGroup) table).getChildAt(index).performClick();
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static List<String> items(AlertDialog dialog) {
		List<String> out = new ArrayList<String>();
		ListAdapter adapter = dialog.getListView().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			out.add(adapter.getItem(i).toString());
		}
		return out;
	}

	/** Picks item which of a chore menu. */
	protected static void choose(AlertDialog dialog, int which) {
		// No view is passed. The position and the id are both which.
		dialog.getListView().performItemClick(null, which, which);
		ShadowLooper.idleMainLooper();
	}
}
