/*
 * Runs the main chores screen: a two-page pager whose first page lists today's and tomorrow's
 * chores and whose second lists every chore, with each row opening a dialog menu to mark done,
 * skip, view history, delete or edit. Much of the state is static: the Chores store, the table
 * views, the Chore arrays behind them, the pager and the refresher. This lets fragments, dialogs
 * and listeners reach it without an activity reference. Each refresh reads a cursor, adds table
 * rows and fills a Chore array in the same order, and the click listeners map a tapped row index
 * back into that array. The activity also schedules a daily broadcast alarm on first run and
 * checks in-app purchases to keep a stored PRO flag and hide the ad area.
 */
package net.ixletia.housechoresschedule;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.dina.ui.widget.UITableView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import net.ixletia.housechoresschedule.data.Chore;
import net.ixletia.housechoresschedule.data.Chores;
import net.ixletia.util.IabHelper;
import net.ixletia.util.IabResult;
import net.ixletia.util.Inventory;
import net.ixletia.util.Purchase;

import org.joda.time.DateMidnight;
import org.joda.time.Days;

public class ChoresActivity extends FragmentActivity {

	/**
	 * Stored in onCreate so the static showHistory and showDelete can show dialogs without an
	 * activity instance.
	 */
	public static FragmentManager supportFragmentManager;
	static final String TAG = "CleanHouse";
	/**
	 * Shared chore store created in onCreate, closed in onStop and onDestroy and reopened in
	 * onRestart; every list refresh and menu action goes through it.
	 */
	public static Chores chores;
	/**
	 * Billing helper; null until checkPremium runs, and set back to null when onStop or onDestroy
	 * disposes it, which the billing callbacks and onResume test for.
	 */
	IabHelper mHelper;
	/**
	 * Changed only by the inventory and purchase callbacks, then written to preferences by setPro.
	 */
	boolean mIsPremium = false;
	/**
	 * Page titles read by the pager adapter's getPageTitle; assigned from string resources in
	 * onCreate.
	 */
	public static String currentchoreslabel;
	public static String allchoreslabel;
	static final String SKU_PREMIUM = "premium";
	static final int MIN_DISTANCE = 100;
	private float downX, downY, upX, upY;
	
	private static DateFormat dateFormat;
	/**
	 * Page index passed to refreshList on every onResume; starts at 0, and addChore sets it to 2
	 * with nothing in this class setting it back.
	 */
	private static int returnPage = 0;

	/**
	 * Counts onResume calls, starting at 1.
	 */
	public static int resumeCount = 1;
	/**
	 * Assigned when the pager's fragments create their views; the refresh methods clear and refill
	 * these same views.
	 */
	public static UITableView tableViewToday;
	public static UITableView tableViewTomorrow;
	public static UITableView tableViewAll;
	/**
	 * Entry k is the chore behind the k-th chore row of the matching table. The today and tomorrow
	 * tables have a header at row 0, hence the index - 1 in their listeners.
	 */
	private static Chore[] todayChores;
	private static Chore[] allChores;

	private static Chore[] tomorrowChores;

	/**
	 * Created once in onCreate and attached to the tables by each refresh.
	 */
	private static TodayChoresClickListener todayslistListener;
	private static TommorowChoresClickListener tommorowslistListener;
	private static AllChoresClickListener allsListListener;
	/**
	 * Holds the adapter and pager; the static refreshList methods set its final page and then ask
	 * it to refresh.
	 */
	private static ListRefresher listRefresher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before the layout is inflated and before getString reads the page labels, so both
		// see the locale it sets.
		Settings.setLocale(getApplicationContext());
		// The device's locale date format; every date shown in the lists and in the history dialog
		// is formatted with it.
		dateFormat = android.text.format.DateFormat.getDateFormat(getApplicationContext());
		chores = new Chores(getApplicationContext());
		// Must come before setContentView, since Android refuses window features once content has
		// been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_choress);

		// Create the adapter that will return a fragment for each of the two
		// sections of the app.
		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(
				getSupportFragmentManager());

		mViewPager = (ViewPager) findViewById(R.id.pager);

		createButtons();

		currentchoreslabel = getString(R.string.currentchores);
		allchoreslabel = getString(R.string.allchores);

		todayslistListener = new TodayChoresClickListener();
		tommorowslistListener = new TommorowChoresClickListener();
		allsListListener = new AllChoresClickListener();

		supportFragmentManager = getSupportFragmentManager();

		// Must be set up here, because onResume runs after onCreate and calls refreshList through
		// it.
		listRefresher = new ListRefresher();
		listRefresher.setAdapter(mAppSectionsPagerAdapter);
		listRefresher.setViewPager(mViewPager);

		AppRater.app_launched(this);
		// Reads FIRSTRUN and schedules the daily alarm only when that flag is still true.
		onFirstRunSetAlarm();

		// A stored PRO flag hides the ad area at once. checkPremium runs in both branches so the
		// flag is rechecked against the purchase inventory, and ads are loaded only when the flag
		// is false.
		if (isPro()) {
			removeAds();
			checkPremium();
		} else {
			checkPremium();
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
		}

	}

	
	/**
	 * Routes the add, settings and remove-ads buttons to one listener, which tells them apart by
	 * view id.
	 */
	private void createButtons() {
		/*
		 * Buttons listeners
		 */
		ButtonsClickListener buttonListener = new ButtonsClickListener();

		Button buttonnew = (Button) findViewById(R.id.button3);
		
		Button buttonsettings = (Button) findViewById(R.id.buttonsettings);
		
		Button buttonremoveads = (Button) findViewById(R.id.buttonads);
		

		buttonnew.setOnClickListener(buttonListener);
	
		buttonsettings.setOnClickListener(buttonListener);
		buttonremoveads.setOnClickListener(buttonListener);
		

	}

	private void addChore() {
		// Set before leaving, so the next onResume refreshes the lists with page 2 as the target.
		returnPage = 2;
		Intent addChore = new Intent(ChoresActivity.this,
				AddchoreActivity.class);
		startActivity(addChore);
	}

	private void runSettings() {
		startActivity(new Intent(ChoresActivity.this, Settings.class));

	}

	/**
	 * FIRSTRUN defaults to true when it has never been stored. Nothing in this class writes it, so
	 * the alarm is set again on each onCreate until other code stores false.
	 */
	protected void onFirstRunSetAlarm() {

		SharedPreferences wmbPreference = PreferenceManager
				.getDefaultSharedPreferences(ChoresActivity.this);
		boolean isFirstRun = wmbPreference.getBoolean("FIRSTRUN", true);
		if (isFirstRun) {
			setAlarms(getApplicationContext(), wmbPreference);

		}

	}

	/**
	 * Static so the menu dialogs can open the editor using the activity they were given; the chore
	 * id travels as the "idChore" extra.
	 */
	private static void editChore(FragmentActivity activity, int idChore) {
		Intent editChore = new Intent(activity, EditChoreActivity.class);
		editChore.putExtra("idChore", idChore);
		activity.startActivity(editChore);
	}

	/**
	 * Splits the stored notification time on ':' into hour and minute. A value without a colon or
	 * with non-numeric parts throws. Example: with 08:30 stored and the clock at 10:00, today's
	 * 08:30 is already past, so the first alarm moves to 08:30 tomorrow and then repeats every
	 * day. Seconds and milliseconds keep the current clock values because only the hour and minute
	 * are set.
	 */
	public static void setAlarms(Context context, SharedPreferences wmbPreference) {
		String[] pieces = wmbPreference.getString(Settings.S_NOTIFTIME, Settings.S_NOTIFTIME_DEF)
				.split(":");
		Calendar updateTime = Calendar.getInstance();
		// Captured before the fields change, so it is the fixed point that the target time is
		// compared against.
		long now = updateTime.getTimeInMillis();
		updateTime.setTimeZone(TimeZone.getDefault());
		updateTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(pieces[0]));
		updateTime.set(Calendar.MINUTE, Integer.valueOf(pieces[1]));
		if (updateTime.getTimeInMillis() < now) {
			updateTime.add(Calendar.DATE, 1);
		}

		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		Intent notifyIntent = new Intent(context, ChoreNotify.class);
		// Fixed request code 1234 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for
		// ChoreNotify before the new one is scheduled.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1234,
				notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		// RTC_WAKEUP fires at wall-clock time even when the device is asleep; INTERVAL_DAY repeats
		// it every 24 hours from the first trigger.
		am.setRepeating(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

		Log.d("ResumeOn", "Resumed");

		resumeCount++;

		// Rebuilds the lists on every return to this screen, for example after the add, edit or
		// settings activities finish.
		refreshList(returnPage);
		// onStop disposes the helper, so the purchase check is restarted here after any stop.
		if (mHelper == null) {
			checkPremium();
		}
	}

	/**
	 * Refreshes and targets page 0, the today/tomorrow page.
	 */
	public static void refreshList() {

		listRefresher.setFinalPage(0);
		listRefresher.refreshList();

	}

	public static void refreshList(int topage) {
		
		listRefresher.setFinalPage(topage);
		listRefresher.refreshList();

	}

	/**
	 * Builds one pager page. Section 1 (pager position 0) holds the today and tomorrow tables, and
	 * any other section holds the all-chores table. The table views are stored in the activity's
	 * static fields before being filled, so later refreshes reuse them.
	 */
	public static class DummySectionFragment extends Fragment {

		public static final String ARG_SECTION_NUMBER = "section_number";

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View rootView;

			Bundle args = getArguments();
			// getItem stores position + 1 here, so section 1 is the first page.
			int section = args.getInt(ARG_SECTION_NUMBER);
			switch (section) {
			case 1:
				rootView = inflater.inflate(R.layout.fragment_section_dummy,
						container, false);
				tableViewToday = (UITableView) rootView.findViewById(R.id.tableView);
				tableViewTomorrow = (UITableView) rootView
						.findViewById(R.id.tableView2);
				refreshCurrentList();
				break;

			default:
				rootView = inflater.inflate(R.layout.fragment_section_all,
						container, false);
				tableViewAll = (UITableView) rootView
						.findViewById(R.id.tableView3);
				refreshAllList();
			}

			return rootView;
		}

		/**
		 * Both cursors are read before either table is cleared. When both are empty, the today
		 * table gets a header and a grey hint row, and the pager is asked to smooth-scroll to
		 * index 2. Otherwise today's rows are drawn, and tomorrow's table is rebuilt in either
		 * case.
		 */
		public void refreshCurrentList() {
			Cursor cursorToday = chores.getCurrentChores();
			Cursor cursorTomorrow = chores.getTomorrowChores();
			tableViewToday.clear();
			if (cursorToday.getCount() == 0 && cursorTomorrow.getCount() == 0) {
				tableViewToday.showHeaders(1);
				tableViewToday.addBasicItem(getString(R.string.today));

				tableViewToday.addBasicItem(getString(R.string.empty),
						getString(R.string.howtoadd), Color.parseColor("#777777"));

				mViewPager.setCurrentItem(2, true);
			} else {
				
				refreshTodaysChores(cursorToday);
			}
			cursorToday.close();

			tableViewToday.commit();

			// removes tommorrow
			tableViewTomorrow.clear();
			

			// With an empty cursor this adds neither header nor rows, leaving tomorrow's table
			// blank and tomorrowChores at length 0.
			refreshTomorrowChores(cursorTomorrow);

			cursorTomorrow.close();

			tableViewTomorrow.commit();
		}

		/**
		 * Columns are read by position: 0 id, 1 name, 2 next date, 3 repeat interval in days, 4
		 * notify, 5 last-done date, 6 today's date. Dates are yyyy-MM-dd strings, and 0000-00-00
		 * marks no date. Each chore goes into the table after a single header row and into
		 * tomorrowChores at the matching position.
		 */
		protected void refreshTomorrowChores(Cursor cursor) {
			String choreNextDateFrontStr;
			String doneDateFrontStr;

			Date choreNextDateFront;
			Date doneDateFront;

			boolean printedHeaders = false;
			int idChore;
			int daysRepeatEvery;
			int notify;
			int tomorrowindex = 0;
			String name;
			String nextDate;
			String lastDoneDate;
			String today;

			// Sized from the cursor count so every row has a slot.
			tomorrowChores = new Chore[cursor.getCount()];

			tableViewTomorrow.setClickListener(tommorowslistListener);

			while (cursor.moveToNext()) {

				idChore = cursor.getInt(0);
				name = cursor.getString(1);
				nextDate = cursor.getString(2);
				daysRepeatEvery = cursor.getInt(3);
				notify = cursor.getInt(4);
				lastDoneDate = cursor.getString(5);
				today = cursor.getString(6);

				Log.d("row", idChore + "," + name + "," + nextDate + ","
						+ daysRepeatEvery + "," + notify + "," + lastDoneDate
						+ "," + today);

				choreNextDateFront = null;
				doneDateFront = null;

				if (!nextDate.equals("0000-00-00")) {
					try {
						choreNextDateFront = new SimpleDateFormat("yyyy-MM-dd")
								.parse(nextDate);
					} catch (ParseException e1) {
		
						e1.printStackTrace();
					}
					choreNextDateFrontStr = dateFormat
							.format(choreNextDateFront);
				} else {
					choreNextDateFrontStr = "";
				}

				// A last-done value of 0000-00-00 shows the "never" string; any other value is
				// parsed and reformatted in the device's date format.
				if (lastDoneDate.equals("0000-00-00")) {
					doneDateFrontStr = getString(R.string.never);
				} else {

					try {
						doneDateFront = new SimpleDateFormat("yyyy-MM-dd")
								.parse(lastDoneDate);
					} catch (ParseException e) {
		
						e.printStackTrace();
					}
		
					doneDateFrontStr = dateFormat.format(doneDateFront);
				}

				// The header is added together with the first row, so an empty cursor leaves the
				// table with no header.
				if (!printedHeaders) {

					tableViewTomorrow.showHeaders(1);
					printedHeaders = true;
					
					tableViewTomorrow.addBasicItem(getString(R.string.tommorow));

				}

				tomorrowChores[tomorrowindex] = new Chore(idChore, name,
						lastDoneDate, nextDate, daysRepeatEvery, notify);
				tomorrowindex++;
				// A chore last done on the cursor's today value is flagged done today; the menus
				// read that flag to leave out Done and Skip.
				if (today.equals(lastDoneDate)) {

					tomorrowChores[tomorrowindex - 1].setDonetToday(true);
				}
				tableViewTomorrow.addBasicItem(name, getString(R.string.lasttime) + " "
						+ doneDateFrontStr);

			}

		}

		/**
		 * Same column layout and row/array pairing as refreshTomorrowChores. Rows also show how
		 * long ago the chore was done, and chores done today get a green "done today" line instead
		 * of the last date.
		 */
		protected void refreshTodaysChores(Cursor cursor) {
			String choreNextDateFrontStr;
			String doneDateFrontStr;

			Date choreNextDateFront;
			Date doneDateFront;
			boolean printedHeaders = false;
			int idChore;
			int daysRepeatEvery;
			int notify;
			int todayindex = 0;
			String name;
			String nextDate;
			String lastDoneDate;
			String today;
			todayChores = new Chore[cursor.getCount()];
			tableViewToday.setClickListener(todayslistListener);

			while (cursor.moveToNext()) {

				idChore = cursor.getInt(0);
				name = cursor.getString(1);
				nextDate = cursor.getString(2);
				daysRepeatEvery = cursor.getInt(3);
				notify = cursor.getInt(4);
				lastDoneDate = cursor.getString(5);
				today = cursor.getString(6);

				Log.d("row", idChore + "," + name + "," + nextDate + ","
						+ daysRepeatEvery + "," + notify + "," + lastDoneDate
						+ "," + today);

				choreNextDateFront = null;
				doneDateFront = null;

				if (!nextDate.equals("0000-00-00")) {
					try {
						choreNextDateFront = new SimpleDateFormat("yyyy-MM-dd")
								.parse(nextDate);
					} catch (ParseException e1) {
		
						e1.printStackTrace();
					}
					choreNextDateFrontStr = dateFormat
							.format(choreNextDateFront);
				} else {
					choreNextDateFrontStr = "";
				}

				if (lastDoneDate.equals("0000-00-00")) {
					doneDateFrontStr = getString(R.string.never);
				} else {

					try {
						doneDateFront = new SimpleDateFormat("yyyy-MM-dd")
								.parse(lastDoneDate);
					} catch (ParseException e) {
		
						e.printStackTrace();
					}
					// Joda counts whole days between the two midnights in the default zone. Three
					// days since last done gives days = 3 and appends " (3 " + daysago + ")";
					// exactly one day appends the onedayago text without parentheses; zero appends
					// nothing.
					int days = Days.daysBetween(new DateMidnight(lastDoneDate),
							new DateMidnight(today)).getDays();
					doneDateFrontStr = dateFormat.format(doneDateFront);
					if (days == 1) {
						doneDateFrontStr += " " + getString(R.string.onedayago);
					} else if (days > 1) {
						doneDateFrontStr += " (" + days + " "
								+ getString(R.string.daysago) + ")";
					}
				}

				if (!printedHeaders) {

					tableViewToday.showHeaders(1);
					printedHeaders = true;
					
					tableViewToday.addBasicItem(getString(R.string.today));
					

				}

				todayChores[todayindex] = new Chore(idChore, name, lastDoneDate,
						nextDate, daysRepeatEvery, notify);
				todayindex++;
				// The done-today check compares the raw yyyy-MM-dd strings, so both must come from
				// the cursor in the same format.
				if (today.equals(lastDoneDate)) {
					tableViewToday.addBasicItem(name, getString(R.string.donetoday),
							Color.parseColor("#99cc00"));
					todayChores[todayindex - 1].setDonetToday(true);
				} else {
					tableViewToday.addBasicItem(name, getString(R.string.lasttime) + " "
							+ doneDateFrontStr);
				}
			}
		}

		/**
		 * This table shows no section header (showHeaders(0)), so allChores[k] matches row k and
		 * AllChoresClickListener uses the index unchanged. An empty cursor gives one grey hint
		 * row, with no click listener attached.
		 */
		public void refreshAllList() {
			Cursor cursor = chores.getAllChores();
	
			tableViewAll.clear();
			allChores = new Chore[cursor.getCount()];
			int daysOverdue;
			String choreNextDateFrontStr;
			String choreNextDateFrontStrFull;

			String doneDateFrontStr;

			Date choreNextDateFront;
			Date doneDateFront;
		
			int idChore;
			int daysRepeatEvery;
			int notify;
			int allindex = 0;
			String name;
			String nextDate;
			String lastDoneDate;
			String today;
			if (cursor.getCount() == 0) {
				tableViewAll.addBasicItem(getString(R.string.empty),getString(R.string.howtoadd), Color.parseColor("#777777"));
				
				

			} else {
				tableViewAll.setClickListener(allsListListener);
				tableViewAll.showHeaders(0);

				while (cursor.moveToNext()) {

					idChore = cursor.getInt(0);
					name = cursor.getString(1);
					nextDate = cursor.getString(2);
					daysRepeatEvery = cursor.getInt(3);
					notify = cursor.getInt(4);
					lastDoneDate = cursor.getString(5);
					today = cursor.getString(6);

					choreNextDateFront = null;
					doneDateFront = null;

					// No next date marks a one-off chore, shown with the single-chore text.
					if (nextDate.equals("0000-00-00")) {
						choreNextDateFrontStr = getString(R.string.itsasinglechore);
						choreNextDateFrontStrFull = getString(R.string.nexttime) + " " + choreNextDateFrontStr;

					} else {
						try {
							choreNextDateFront = new SimpleDateFormat(
									"yyyy-MM-dd").parse(nextDate);
						} catch (ParseException e1) {
		
							e1.printStackTrace();
						}
						// daysOverdue is the number of days from the next date to today, so
						// positive means past due. Example: due three days ago gives 3, shown as
						// "should be done 3 days ago"; 1 gives the yesterday text; 0 gives the
						// today text; a negative value (due later) shows "next time" with the
						// formatted date.
						daysOverdue = Days.daysBetween(
								new DateMidnight(nextDate), new DateMidnight(today))
								.getDays();

						choreNextDateFrontStr = dateFormat
								.format(choreNextDateFront);
						if (daysOverdue > 1) {
							choreNextDateFrontStrFull = getString(R.string.shouldbedone) + " "
									+ daysOverdue + " "
									+ getString(R.string.daysagoi);
						} else if (daysOverdue > 0) {
							choreNextDateFrontStrFull = getString(R.string.shouldbedoneyesterday);
						} else if (daysOverdue == 0) {
							choreNextDateFrontStrFull = getString(R.string.souldbedonetoday);
						} else {
							choreNextDateFrontStrFull = getString(R.string.nexttime) + " " + choreNextDateFrontStr;
						}
					}

					if (lastDoneDate.equals("0000-00-00")) {
						doneDateFrontStr = getString(R.string.never);
					} else {

						try {
							doneDateFront = new SimpleDateFormat("yyyy-MM-dd")
									.parse(lastDoneDate);
						} catch (ParseException e) {
		
							e.printStackTrace();
						}
						int days = Days.daysBetween(
								new DateMidnight(lastDoneDate),
								new DateMidnight(today)).getDays();
						doneDateFrontStr = dateFormat.format(doneDateFront);
						if (days == 1) {
							doneDateFrontStr += " " + getString(R.string.onedayago);
						} else if (days > 1) {
							doneDateFrontStr += " (" + days + " "
									+ getString(R.string.daysago) + ")";
						}
					}

					allChores[allindex] = new Chore(idChore, name,
							lastDoneDate, nextDate, daysRepeatEvery, notify);
					// Done-today rows get the green "done today" line plus the due text in grey;
					// other rows get the last-done line and the due text.
					if (today.equals(lastDoneDate)) {
						allChores[allindex].setDonetToday(true);
						tableViewAll.addBasicItem(name, getString(R.string.donetoday),
								choreNextDateFrontStrFull,
								Color.parseColor("#99cc00"),
								Color.parseColor("#818181"));
					} else {
						tableViewAll.addBasicItem(name, getString(R.string.lasttime) + " "
								+ doneDateFrontStr, choreNextDateFrontStrFull);
					}
					// Incremented after use here, unlike the other two loops, which increment
					// first and then index with - 1.
					allindex++;

				}

			}
			// The table is committed before the cursor is closed; all values have already been
			// copied out of the cursor by then.
			tableViewAll.commit();
			cursor.close();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set to null after disposing the helper so any billing callback still pending returns
		// early.
		if (chores != null) {
			chores.close();
		}
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}

	@Override
	protected void onStop() {
		// The store is closed and billing released on every stop. onRestart reopens the store and
		// onResume recreates the helper, so a stop/restart cycle leaves both usable again.
		super.onStop();

		if (chores != null) {
			chores.close();
		}

		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		if (chores != null) {
			// The isOpen check keeps open from being called on a store that is already open.
			if (!chores.isOpen())
				chores.open();
		}

	}

	/**
	 * Chore and activity are kept in static fields set before show(). Done today gives
	 * History/Delete/Edit, a repeating chore (interval > 0) gives Done/Skip/History/Delete/Edit,
	 * and a one-off gives Done/History/Delete/Edit. Each switch index is a position in its string
	 * array, so reordering an array means changing the matching switch.
	 */
	public static  class ChoresTodayMenu extends DialogFragment {

		private static Chore chore;
		private static FragmentActivity activity;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the Builder class for convenient dialog construction
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(chore.getName());
			if (chore.isDoneToday()) {
				builder.setItems(R.array.cmenudone_array,
						new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int which) {
								Log.d("menu8", "clicked " + which);
								switch (which) {
								case 0:
									showHistory(chore);
									break;
								case 1:
									showDelete(chore);
									break;
								case 2:
									editChore(activity, chore.getIdChore());
									break;

								}

							}
						});
			} else if(chore.getDaysRepeatEvery()>0)
			{
				// Done, Skip, History, Delete, Edit
				builder.setItems(R.array.cmenu_array,
						new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int which) {
								Log.d("menu7", "clicked " + which);
								switch (which) {
								case 0:

									// Passes the interval so the store can work out the chore's
									// next date; the refresh then stays on the page currently
									// shown.
									ChoresActivity.chores.markAsDoneToday(
											chore.getIdChore(), chore.getDaysRepeatEvery());
									refreshList(mViewPager.getCurrentItem());
									break;
									
								case 1:
									// Skipping also takes the interval; the list is refreshed on
									// the current page just as for Done.
									ChoresActivity.chores.skipChore(
											chore.getIdChore(), chore.getDaysRepeatEvery());
									refreshList(mViewPager.getCurrentItem());
									break;
								case 2:
									showHistory(chore);
									break;
								case 3:
									showDelete(chore);
									break;
								case 4:
									editChore(activity, chore.getIdChore());
									break;

								}

							}
						});
				
				
				
			}
			else {
				// Done, History, Delete, Edit
				builder.setItems(R.array.cmenusingle_array,
						new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int which) {
								Log.d("menu6", "clicked " + which);
								switch (which) {
								case 0:

									ChoresActivity.chores.markAsDoneToday(
											chore.getIdChore(), chore.getDaysRepeatEvery());
									refreshList(mViewPager.getCurrentItem());
									break;
								case 1:
									showHistory(chore);
									break;
								case 2:
									showDelete(chore);
									break;
								case 3:
									editChore(activity, chore.getIdChore());
									break;

								}

							}
						});
			}

			return builder.create();
		}

		/**
		 * Must be called before show(), since onCreateDialog reads the static chore right away.
		 */
		public void setChore(Chore chore) {
			ChoresTodayMenu.chore = chore;
		}

		public void setActivity(FragmentActivity activity) {
			ChoresTodayMenu.activity = activity;
		}
	}

	/**
	 * Works like the today menu, except that a chore not done today always gets the four-item
	 * Done/History/Delete/Edit list, with no Skip, whatever its interval.
	 */
	public  static   class ChoresTomorrowMenu extends DialogFragment {

		
		private static Chore chore;
		private static FragmentActivity activity;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the Builder class for convenient dialog construction
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(chore.getName());
			if (chore.isDoneToday()) {
				builder.setItems(R.array.cmenudone_array,
						new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int which) {
								Log.d("menu5", "clicked " + which);
								switch (which) {
								case 0:
									showHistory(chore);
									break;
								case 1:
									showDelete(chore);
									break;
								case 2:
									editChore(activity, chore.getIdChore());
									break;

								}

							}
						});
			} else {
				// Done, History, Delete, Edit
				builder.setItems(R.array.cmenusingle_array,
						new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int which) {
								Log.d("menu4", "clicked " + which);
								switch (which) {
								case 0:

									ChoresActivity.chores.markAsDoneToday(
											chore.getIdChore(),chore.getDaysRepeatEvery());
									refreshList(mViewPager.getCurrentItem());
									break;
								case 1:
									showHistory(chore);
									break;
								case 2:
									showDelete(chore);
									break;
								case 3:
									editChore(activity, chore.getIdChore());
									break;

								}

							}
						});
			}

			return builder.create();
		}

		public void setChore(Chore chore) {
			ChoresTomorrowMenu.chore = chore;
		}

		public void setActivity(FragmentActivity activity) {
			ChoresTomorrowMenu.activity = activity;
		}
	}

	/**
	 * The first branch catches one-off chores (interval 0) that have ever been done, giving
	 * History/Delete/Edit even when they were not done today. Other chores not done today get
	 * Done/History/Delete/Edit, and the rest (done today) get History/Delete/Edit; Skip is never
	 * offered here.
	 */
	public static class ChoresAllMenu extends DialogFragment {

		private static Chore chore;
		private static FragmentActivity activity;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the Builder class for convenient dialog construction
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(chore.getName());

			if (!chore.getLastDoneDate().equals("0000-00-00")
					&& chore.getDaysRepeatEvery() == 0) {
				// Single chore done previously
				builder.setItems(R.array.cmenudone_array,
						new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int which) {
								Log.d("menu3", "clicked " + which);
								switch (which) {
								case 0:
									showHistory(chore);
									break;
								case 1:
									showDelete(chore);
									break;
								case 2:
									editChore(activity, chore.getIdChore());
									break;

								}

							}
						});

			} else if (!chore.isDoneToday()) {

				// Done, History, Delete, Edit
				builder.setItems(R.array.cmenusingle_array,
						new DialogInterface.OnClickListener() {
						
							public void onClick(DialogInterface dialog, int which) {
								Log.d("menu2", "clicked " + which);
								switch (which) {
								case 0:

									ChoresActivity.chores.markAsDoneToday(
											chore.getIdChore(), chore.getDaysRepeatEvery());
					
									refreshList(mViewPager.getCurrentItem());
									break;
								case 1:
									showHistory(chore);
									break;
								case 2:
									showDelete(chore);
									break;
								case 3:
									editChore(activity, chore.getIdChore());
									break;

								}

							}
						});
			} else {
				// History, Delete, Edit
				builder.setItems(R.array.cmenudone_array,
						new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int which) {
								Log.d("menu", "clicked " + which);
								switch (which) {
								case 0:
									showHistory(chore);
									break;
								case 1:
									showDelete(chore);
									break;
								case 2:
									editChore(activity, chore.getIdChore());
									break;

								}

							}
						});
			}

			return builder.create();
		}

		public void setChore(Chore chore) {
			ChoresAllMenu.chore = chore;
		}

		public void setActivity(FragmentActivity activity) {
			ChoresAllMenu.activity = activity;
		}
	}

	/**
	 * Row 0 is the section header, so it is ignored and row k opens the menu for todayChores[k -
	 * 1].
	 */
	private class TodayChoresClickListener implements UITableView.ClickListener {

		
		public void onClick(int index) {

			if (index != 0) {
				showTodayMenu(todayChores[index - 1]);
			}
		}
	}

	/**
	 * Same header offset as the today listener, applied to tomorrowChores.
	 */
	private class TommorowChoresClickListener implements UITableView.ClickListener {

		
		public void onClick(int index) {
			if (index != 0) {
				showTomorrowMenu(tomorrowChores[index - 1]);
			}
		}
	}

	private class AllChoresClickListener implements UITableView.ClickListener {

		
		/**
		 * No header in this table, so the row index is used directly.
		 */
		public void onClick(int index) {
			showAllMenu(allChores[index]);
		}
	}

	/**
	 * All three show methods use the same fragment tag, "ChoreMenuDialog".
	 */
	public void showTodayMenu(Chore chore) {
		ChoresTodayMenu dialog = new ChoresTodayMenu();
		dialog.setChore(chore);
		dialog.setActivity(this);
		dialog.show(getSupportFragmentManager(), "ChoreMenuDialog");
	}

	public void showTomorrowMenu(Chore chore) {
		ChoresTomorrowMenu dialog = new ChoresTomorrowMenu();
		dialog.setChore(chore);
		dialog.setActivity(this);
		dialog.show(getSupportFragmentManager(), "ChoreMenuDialog");
	}

	public void showAllMenu(Chore chore) {
		ChoresAllMenu dialog = new ChoresAllMenu();
		dialog.setChore(chore);
		dialog.setActivity(this);
		dialog.show(getSupportFragmentManager(), "ChoreMenuDialog");
	}

	/**
	 * Reads the done dates from column 0 in yyyy-MM-dd form, reformats them in the device's date
	 * format, and stores the count and dates on the Chore before opening the history dialog. With
	 * no history, only the count of zero is set and the dialog still opens.
	 */
	public static void showHistory(Chore chore) {
		Cursor cursor = ChoresActivity.chores.getDoneChoresCursor(chore);
		chore.setDoneTimes(cursor.getCount());
		if (chore.getDoneTimes() > 0) {
			String[] doneDates = new String[chore.getDoneTimes()];
			int i = 0;

			String doneDate;
			while (cursor.moveToNext()) {
				doneDate = cursor.getString(0);
				Date choreDoneDateFront = null;
			
				try {
					choreDoneDateFront = new SimpleDateFormat("yyyy-MM-dd")
							.parse(doneDate);
				} catch (ParseException e) {
					
					e.printStackTrace();
				}
				doneDates[i] = dateFormat.format(choreDoneDateFront);
				i++;
			}
			chore.setDoneDates(doneDates);

		}

		cursor.close();

		ChoreHistory dialog = new ChoreHistory();
		dialog.setChore(chore);

		try {

			// Any exception from show, such as the fragment manager refusing after state has been
			// saved, is swallowed and no dialog appears.
			dialog.show(supportFragmentManager, "choreHistory");
		} catch (Exception e) {

		}

	}

	/**
	 * Gives the confirm dialog the chore, the store, the refresher and the pager's current page,
	 * then shows it; show failures are swallowed as in showHistory.
	 */
	public static void showDelete(Chore chore) {

		DelChoreConfirm dialog = new DelChoreConfirm();
		dialog.setChore(chore);
		dialog.setChores(chores);
		dialog.setRefresher(listRefresher);
		dialog.setFinalPage(mViewPager.getCurrentItem());

		try {
			dialog.show(supportFragmentManager, "delChoreConfirm");
		} catch (Exception e) {

		}
	}

	/*
	 * In-App purchases
	 */

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	
		// Runs after the inventory query started in checkPremium. A failed query changes nothing,
		// so the stored PRO flag stays as it was. A successful one sets mIsPremium from whether
		// the premium purchase is present and passes verifyDeveloperPayload, and setPro stores the
		// result, which can also turn the flag off.
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d("CleanHouse", "Query inventory finished.");
			if (mHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				Log.d("CleanHouse", "Query inventory was a failure.");
			} else {

				Log.d("CleanHouse", "Query inventory was successful.");

				Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
				mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
				Log.d("CleanHouse", "User is "
						+ (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

				setPro();
				Log.d("CleanHouse",
						"Initial inventory query finished; enabling main UI.");
			}
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		
		// Called through onActivityResult when the flow from purchasePro completes. Failures leave
		// everything unchanged; only a successful purchase of the premium SKU sets mIsPremium and
		// hides the ads.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d("CleanHouse", "Purchase finished: " + result
					+ ", purchase: " + purchase);
			if (mHelper == null)
				return;

			if (result.isFailure()) {
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				return;
			}

			Log.d("CleanHouse", "Purchase successful.");

			if (purchase.getSku().equals(SKU_PREMIUM)) {
				Log.d("CleanHouse",
						"Purchase is premium upgrade. Congratulating user.");
				mIsPremium = true;
				setPro();

			}
		}
	};

	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(Purchase p) {
		@SuppressWarnings("unused")
		String payload = p.getDeveloperPayload();

		// TODO: verify that the developer payload of the purchase is correct.
		// It will be the same one that was sent when initiating the purchase.
		// For now every purchase is accepted.

		return true;
	}

	/**
	 * Reads the PRO preference, which is false until setPro has stored a value.
	 */
	protected boolean isPro() {
		boolean isPro;
		SharedPreferences wmbPreference = PreferenceManager
				.getDefaultSharedPreferences(ChoresActivity.this);
		isPro = wmbPreference.getBoolean("PRO", false);

		return isPro;
	}

	/**
	 * commit() writes the flag synchronously. Ads are hidden only when the flag is true; a false
	 * result stores false but does not bring the ad area back.
	 */
	protected void setPro() {
		SharedPreferences wmbPreference = PreferenceManager
				.getDefaultSharedPreferences(ChoresActivity.this);
		SharedPreferences.Editor editor = wmbPreference.edit();
		editor.putBoolean("PRO", mIsPremium);
		editor.commit();
		if (mIsPremium) {
			removeAds();
		}
	}

	/**
	 * Hides the remove-ads button and the ad container, then sets the pager's top margin to 50 dp
	 * in pixels. For example, a density of 2.0 gives 100 px.
	 */
	protected void removeAds() {
		Button noAds = (Button) findViewById(R.id.buttonads);
		noAds.setVisibility(View.GONE);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);

		RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) pager
				.getLayoutParams();
		final float scale = getApplicationContext().getResources()
				.getDisplayMetrics().density;
		parameters.setMargins(0, (int) (50 * scale), 0, 0);
		LinearLayout addSpace = (LinearLayout) findViewById(R.id.LinearLayout01);
		addSpace.setVisibility(View.GONE);

	}
	
	/**
	 * Creates a new helper and starts its asynchronous setup. When setup succeeds and the helper
	 * was not disposed in the meantime, the inventory query runs and its listener updates the PRO
	 * flag.
	 */
	protected void checkPremium() {
		String base64EncodedPublicKey = "0xqwSxa3fP77zBrXyR2y1zgKFH8qlR1aPyDN0UsDp2JduIf4a48/qpVwwdVwCky4R3HmoteMny3Jnrbthg1c76V1icyaCpGpPP3/3fJlY2R3HWM81wG0f+6kFDc4XM/yevEBEsCwXQe/bejBC4WvOrLNr4QnriXChXEs1g3jxDSvBxgQNXbAc9hVivdkaktBhcQbVDCf9jwGx3Nhlsyl1nrVRTMoQJu/5+J/30P1UrUqf/c5yA4Lvc07ZYXpIytAq48ZbOPXyXXysENvZwIKTEp+beaz8uEEsMheVTN+CFGyaZkkllum9di/7Lryef+blKkHDW3dZaSe9Fo8E/JaEQIDAQAB";

		// Create the helper, passing it our context and the public key to
		// verify signatures with
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);
		Log.d(TAG, "Starting setup.");
		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				// A failed setup hides the remove-ads button, so no purchase can be started from
				// it.
				if (!result.isSuccess()) {

					Button noAds = (Button) findViewById(R.id.buttonads);
					noAds.setVisibility(View.GONE);
					// Oh noes, there was a problem.
					return;
				}

				// Have we been disposed of in the meantime? If so, quit)
				if (mHelper == null)
					return;

				// IAB is fully set up. Now, let's get an inventory of stuff we
				// own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("CleanHouse", "onActivityResult(" + requestCode + ","
				+ resultCode + "," + data);
		// With the helper disposed, the result is dropped without reaching the superclass.
		if (mHelper == null)
			return;

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("CleanHouse", "onActivityResult handled by IABUtil.");
		}
	}

	static final int RC_REQUEST = 10001;

	private static AppSectionsPagerAdapter mAppSectionsPagerAdapter;

	private static ViewPager mViewPager;

	/**
	 * Two pages. getItem passes position + 1 as the section number, so position 0 is the
	 * today/tomorrow page and position 1 the all-chores page.
	 */
	public static class AppSectionsPagerAdapter extends FragmentPagerAdapter {

		public AppSectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {

			// A new fragment is built per call; the pager caches the fragments it creates, and
			// each one fills its tables when its view is created.
			Fragment fragment = new DummySectionFragment();
			Bundle args = new Bundle();
			args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, i + 1);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String out;
			switch (position) {

			case 0:
				out = currentchoreslabel;
				break;
			default:
				out = allchoreslabel;

			}

			return out;
		}
	}

	/**
	 * Starts the purchase flow for the premium SKU; it uses mHelper, which is null after onStop
	 * until onResume calls checkPremium again.
	 */
	public void purchasePro() {
		/*
		 * TODO: for security, generate the payload here for verification. See
		 * the comments on verifyDeveloperPayload() for more info. An empty
		 * string is used for now.
		 */
		String payload = "";

		mHelper.launchPurchaseFlow(this, SKU_PREMIUM, RC_REQUEST,
				mPurchaseFinishedListener, payload);
	}

	
	/**
	 * Tells the three screen buttons apart by view id: add chore, settings, and the remove-ads
	 * purchase.
	 */
	private class ButtonsClickListener implements View.OnClickListener {

		
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.button3:
				addChore();
				break;

			case R.id.buttonsettings:
				runSettings();
				break;
			case R.id.buttonads:
				purchasePro();
				break;

			}

		}

	}

}
