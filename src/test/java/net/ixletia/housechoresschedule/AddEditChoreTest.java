/*
 * Robolectric tests for adding and editing chores. They drive the add and edit screens through
 * their buttons and their date and period dialogs, then read the result back from the database
 * through Chores and from the main screen's tables. Dialogs are reached through Robolectric's
 * latest-dialog shadows, so each click that opens or closes one is followed by idling the main
 * looper before the dialog is read.
 */
package net.ixletia.housechoresschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import net.ixletia.housechoresschedule.data.Chore;
import net.ixletia.housechoresschedule.data.Chores;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AddEditChoreTest extends AppTestCase {

	/**
	 * Takes the intent the given activity last started and checks that it targets the expected
	 * class. It then builds and sets up that activity from the same intent, so any extras such as
	 * the chore id reach it.
	 */
	private static <T extends Activity> T open(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Sends a real touch-down and touch-up pair instead of performClick, so code that reacts to
	 * the press itself gets both events. Queued main-looper work runs between the two events. Both
	 * events use the same time and point (0,0) in the button's own coordinates.
	 */
	private static void press(View button) {
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ShadowLooper.idleMainLooper();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/**
	 * Clicking the date field opens a DatePickerDialog, which is returned after the looper has
	 * run.
	 */
	private static DatePickerDialog pickDate(Activity activity) {
		activity.findViewById(R.id.date).performClick();
		ShadowLooper.idleMainLooper();
		return (DatePickerDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void addSavesNameDateAndPeriodAndTheListsShowIt() throws Exception {
		ActivityController<ChoresActivity> main = StartApp.launch();
		main.get().findViewById(R.id.button3).performClick();
		AddchoreActivity add = open(main.get(), AddchoreActivity.class);
		// The main screen is sent to the background as if the add screen covered it; it is brought
		// back later so its lists reload.
		main.pause().stop();

		((EditText) add.findViewById(R.id.name)).setText("Plants");
		DatePickerDialog picker = pickDate(add);
		// DatePicker months count from zero, so 4 is May, and the stored date is expected to be
		// 2031-05-17.
		picker.updateDate(2031, 4, 17);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The period is read before the presses, so the expectation is relative: two ups and one
		// down give one more than the start value.
		int period = AddchoreActivity.cyclesNumbr;
		add.findViewById(R.id.repeatButton).performClick();
		ShadowLooper.idleMainLooper();
		View picker2 = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
		press(picker2.findViewById(R.id.buttonUp));
		press(picker2.findViewById(R.id.buttonUp));
		press(picker2.findViewById(R.id.buttonDown));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// If the start value is 1, for example, the button must read Every 2 days.
		assertEquals("Every " + (period + 1) + " days", text(add, R.id.repeatButton));
		add.findViewById(R.id.addButton).performClick();

		assertTrue(add.isFinishing());
		// The first chore saved in the fresh database gets id 1.
		Chore saved = new Chores(context).getChore(1);
		assertEquals("Plants", saved.getName());
		assertEquals("2031-05-17", saved.getNextDate());
		assertEquals(period + 1, saved.getDaysRepeatEvery());
		// Restarting the main screen makes it show the new chore.
		main.restart().start().resume();
		ShadowLooper.idleMainLooper();
		// A new chore has never been done and its date lies in the future, so its row in the
		// all-chores table reads Last time never and then Next time.
		assertTrue(rows(ChoresActivity.tableViewAll).get(0).startsWith("Plants | Last time never | Next time"));
	}

	@Test
	public void editFillsTheScreenAndSaveKeepsTheLastDoneDate() throws Exception {
		Chores chores = new Chores(context);
		// A weekly chore due today and marked done today: its last done date becomes today and its
		// next date moves to day(7), which the picker check below expects.
		chores.addChore("Floor", "", day(0), 7, 1);
		chores.markAsDoneToday(1, 7);
		chores.close();
		ChoresActivity main = StartApp.<ChoresActivity>launch().get();
		// Row 0 of the today table is its header, so row 1 is Floor. A chore done today has the
		// menu History, Delete, Edit, so index 2 opens the edit screen.
		choose(tap(ChoresActivity.tableViewToday, 1), 2);
		EditChoreActivity edit = open(main, EditChoreActivity.class);

		assertEquals("Edit chore", text(edit, R.id.titlelogo));
		assertEquals("Floor", text(edit, R.id.name));
		assertEquals("Every 7 days", text(edit, R.id.repeatButton));
		assertEquals("Save", text(edit, R.id.addButton));
		DatePickerDialog picker = pickDate(edit);
		// getMonth counts from zero, so one is added to match the yyyy-MM-dd form the database
		// keeps.
		assertEquals(day(7), String.format("%04d-%02d-%02d", picker.getDatePicker().getYear(),
				picker.getDatePicker().getMonth() + 1, picker.getDatePicker().getDayOfMonth()));
		// Month 0 is January, so 2032-01-02 is expected after saving.
		picker.updateDate(2032, 0, 2);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		((EditText) edit.findViewById(R.id.name)).setText("Kitchen floor");
		edit.findViewById(R.id.addButton).performClick();

		Chore saved = new Chores(context).getChore(1);
		assertEquals("Kitchen floor", saved.getName());
		assertEquals("2032-01-02", saved.getNextDate());
		assertEquals(7, saved.getDaysRepeatEvery());
		// Saving an edit must leave the last done date that markAsDoneToday wrote.
		assertEquals(day(0), saved.getLastDoneDate());
	}

	@Test
	public void inALocaleWithOtherDigitsTheDateIsSavedAndListedInIsoForm() throws Exception {
		// Robolectric sets the default locale back before each test.
		Locale.setDefault(new Locale("ar"));
		// Under this locale the stored date and the table lookups must still use the plain
		// yyyy-MM-dd form.
		AddchoreActivity add = Robolectric.buildActivity(AddchoreActivity.class).setup().get();
		((EditText) add.findViewById(R.id.name)).setText("Oven");
		DatePickerDialog picker = pickDate(add);
		picker.updateDate(2031, 4, 17);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		add.findViewById(R.id.addButton).performClick();
		// A daily chore due today is added so the today and tomorrow tables have a row to show
		// under this locale.
		new Chores(context).addChore("Dishes", "", day(0), 1, 1);
		StartApp.launch();

		assertEquals("2031-05-17", new Chores(context).getChore(1).getNextDate());
		// Oven is due in 2031, so the today and tomorrow tables show only Dishes.
		assertEquals(Arrays.asList("Today", "Dishes | Last time never"), rows(ChoresActivity.tableViewToday));
		assertEquals(Arrays.asList("Tomorrow", "Dishes | Last time never"), rows(ChoresActivity.tableViewTomorrow));
	}

	@Test
	public void aHeldButtonStopsWhenTheDialogClosesMidPress() {
		AddchoreActivity add = Robolectric.buildActivity(AddchoreActivity.class).setup().get();
		add.findViewById(R.id.repeatButton).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The value before the hold, compared with the one that is growing during it.
		int held = AddchoreActivity.cyclesNumbr;
		// The press goes through the dialog's window, which cancels it when the dialog closes.
		int[] at = new int[2];
		// The touch is sent through the dialog's decor view at a point inside the up button, found
		// from its position in the window.
		dialog.findViewById(R.id.buttonUp).getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		dialog.getWindow().getDecorView().dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
		// One second of held press must have raised the value already.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(AddchoreActivity.cyclesNumbrTmp > held);
		dialog.dismiss();
		// The value at the moment of dismissal; five more seconds of looper time must not change
		// it.
		held = AddchoreActivity.cyclesNumbrTmp;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(held, AddchoreActivity.cyclesNumbrTmp);
	}

	@Test
	public void anEmptyNameShowsTheToastAndSavesNothing() throws Exception {
		new Chores(context).addChore("Floor", "", day(0), 7, 1);
		// The edit screen is opened directly for chore 1, the Floor chore just added.
		Intent intent = new Intent(context, EditChoreActivity.class).putExtra("idChore", 1);
		// The same check runs on the add screen and on the edit screen.
		for (Activity activity : new Activity[] {
				Robolectric.buildActivity(AddchoreActivity.class).setup().get(),
				Robolectric.buildActivity(EditChoreActivity.class, intent).setup().get() }) {
			((EditText) activity.findViewById(R.id.name)).setText("");
			// Clearing the toasts makes the next toast read come from this click.
			ShadowToast.reset();
			activity.findViewById(R.id.addButton).performClick();

			assertEquals("Please fill in the chore name", ShadowToast.getTextOfLatestToast());
			assertFalse(activity.isFinishing());
		}
		Chores chores = new Chores(context);
		// Still one chore, and it is still named Floor, so neither screen saved anything.
		assertEquals(1, chores.getAllChores().getCount());
		assertEquals("Floor", chores.getChore(1).getName());
	}

	@Test
	public void periodsAreNamedAndHeldButtonsSpeedUp() {
		// A period of 0 is named Don't repeat, and 1 is named Every day.
		assertEquals("Don't repeat", AddchoreActivity.getRepeatDayName(context, 0));
		assertEquals("Every day", AddchoreActivity.getRepeatDayName(context, 1));
		AddchoreActivity.NumberPickerDialog picker = new AddchoreActivity.NumberPickerDialog();
		// The expected delay falls as the argument grows: 400 at 2, 250 at 3, 150 at 8, 100 at 31,
		// then 10 from 32.
		assertEquals(400, picker.getDelay(2));
		assertEquals(250, picker.getDelay(3));
		assertEquals(150, picker.getDelay(8));
		assertEquals(100, picker.getDelay(31));
		assertEquals(10, picker.getDelay(32));
	}
}
