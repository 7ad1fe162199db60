/*
 * Tests the Done, Skip, History and Delete actions of a chore's menu on the main screen. Each test
 * stores chores through Chores, starts the app, taps a table row and chooses a menu item. It then
 * checks the database and the rows shown. The helpers call open on the shared Chores before each
 * read.
 */
package net.ixletia.housechoresschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.Arrays;

import net.ixletia.housechoresschedule.data.Chore;
import net.ixletia.housechoresschedule.data.Chores;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class ChoreActionsTest extends AppTestCase {

	private Chores chores;

	/**
	 * Dishes is due today with the given period. Windows is due in nine days, so it appears only
	 * in the all-chores table.
	 */
	private void addChores(int period) {
		chores = new Chores(context);
		chores.addChore("Dishes", "", day(0), period, 1);
		chores.addChore("Windows", "", day(9), 30, 1);
	}

	/**
	 * Dishes was added first, so it has id 1.
	 */
	private Chore dishes() {
		chores.open();
		return chores.getChore(1);
	}

	private int historyRows() {
		chores.open();
		return chores.getDoneChoresCursor(dishes()).getCount();
	}

	@Test
	public void doneMovesTheNextDateByThePeriodAndRecordsTheDay() throws Exception {
		addChores(2);
		StartApp.launch();

		// Row 0 is the today header and row 1 is Dishes; item 0 is Done.
		choose(tap(ChoresActivity.tableViewToday, 1), 0);

		assertEquals(day(0), dishes().getLastDoneDate());
		// Done moves the next date on by the period: 2 days from today.
		assertEquals(day(2), dishes().getNextDate());
		assertEquals(1, historyRows());
		// The row stays in the today table and now reads Done today.
		assertEquals(Arrays.asList("Today", "Dishes | Done today"), rows(ChoresActivity.tableViewToday));
	}

	@Test
	public void skipMovesTheNextDateAndRecordsNothing() throws Exception {
		addChores(3);
		StartApp.launch();

		// On a repeating chore not yet done, item 1 of the menu is Skip.
		choose(tap(ChoresActivity.tableViewToday, 1), 1);

		// The last done date keeps its never-done value, and no history row is written.
		assertEquals("0000-00-00", dishes().getLastDoneDate());
		assertEquals(day(3), dishes().getNextDate());
		assertEquals(0, historyRows());
		// With its next date three days away, Dishes leaves the today table, which then shows its
		// empty placeholder row.
		assertEquals(Arrays.asList("Today", "No chores yet | Press Add to plan a chore"), rows(ChoresActivity.tableViewToday));
	}

	/**
	 * Chooses item 1 from the menu of a row in the all-chores table, then returns the name, count
	 * text and date list of the dialog that opens.
	 */
	private String[] history(int row) {
		choose(tap(ChoresActivity.tableViewAll, row), 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return new String[] {
				((TextView) dialog.findViewById(R.id.choreNameLabel)).getText().toString(),
				((TextView) dialog.findViewById(R.id.choreHistoryDetail)).getText().toString(),
				((TextView) dialog.findViewById(R.id.choreDoneDates)).getText().toString() };
	}

	@Test
	public void historyShowsHowOftenAndWhenTheChoreWasDone() throws Exception {
		// A period of 0 makes Dishes a one-time chore.
		addChores(0);
		StartApp.launch();
		// The expected date uses the device's short date format, as the history dialog lists it.
		String today = android.text.format.DateFormat.getDateFormat(context).format(new java.util.Date());

		assertEquals(Arrays.asList("Dishes", "Never done", ""), Arrays.asList(history(0)));
		chores.markAsDoneToday(1, 0);
		// Each done date is listed as a dash, the date and a dash, followed by a newline.
		assertEquals(Arrays.asList("Dishes", "Done it 1 time", "- " + today + " -\n"), Arrays.asList(history(0)));
		chores.markAsDoneToday(1, 0);
		assertEquals("Done it 2 times", history(0)[1]);
	}

	@Test
	public void deleteAsksFirstAndOkRemovesTheChoreAndItsHistory() throws Exception {
		addChores(2);
		chores.markAsDoneToday(1, 2);
		ChoresActivity activity = StartApp.<ChoresActivity>launch().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		pager.setCurrentItem(1);

		// Dishes was done before the start, so its menu is History, Delete, Edit, and item 1 is
		// Delete, which first asks for confirmation.
		choose(tap(ChoresActivity.tableViewAll, 0), 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button cancels, so both rows stay.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(2, rows(ChoresActivity.tableViewAll).size());

		choose(tap(ChoresActivity.tableViewAll, 0), 1);
		confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		// After the delete, the pager still shows the second page.
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, rows(ChoresActivity.tableViewAll).size());
		assertTrue(rows(ChoresActivity.tableViewAll).get(0).startsWith("Windows"));
		chores.open();
		// Chore 1's done history is gone along with the chore, and only Windows is left.
		assertEquals(0, chores.getDoneDates(1).getCount());
		assertEquals(1, chores.getAllChores().getCount());
	}
}
