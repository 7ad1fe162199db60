/*
 * Checks how Chores picks due chores. One test follows a one-time chore through skip and done. The
 * other adds four chores with different intervals and start dates, then compares the tomorrow
 * list, the current list and today's count.
 */
package net.ixletia.housechoresschedule.data;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.ixletia.housechoresschedule.AppTestCase;

import org.junit.Test;

public class ChoresTest extends AppTestCase {

	/**
	 * Reads column 1 of each row as the name and closes the cursor.
	 */
	private static List<String> names(Cursor cursor) {
		List<String> out = new ArrayList<String>();
		while (cursor.moveToNext()) {
			out.add(cursor.getString(1));
		}
		cursor.close();
		return out;
	}

	@Test
	public void aOneTimeChoreDoneHasNoNextDateAndIsNoLongerDue() {
		Chores chores = new Chores(context);
		chores.addChore("Letter", "", day(-1), 0, 1);
		// Skipping a chore with interval 0 leaves its next date at yesterday.
		chores.skipChore(1, 0);
		assertEquals(day(-1), chores.getChore(1).getNextDate());

		chores.markAsDoneToday(1, 0);

		// A next date of all zeros marks a chore with no next date.
		assertEquals("0000-00-00", chores.getChore(1).getNextDate());
		assertEquals(day(0), chores.getChore(1).getLastDoneDate());
		assertEquals(0, chores.getTodayChoresCount());
		// The chore stays in the current list although today's count is zero.
		assertEquals(List.of("Letter"), names(chores.getCurrentChores()));
	}

	@Test
	public void tomorrowHoldsChoresDueTomorrowAndDailyOnesDueByThen() {
		Chores chores = new Chores(context);
		chores.addChore("Dishes", "", day(-2), 1, 1);
		chores.addChore("Windows", "", day(1), 30, 1);
		chores.addChore("Floor", "", day(0), 7, 1);
		chores.addChore("Oven", "", day(2), 1, 1);

		// Dishes is daily and overdue, and Windows is due tomorrow; Floor, due today, and Oven,
		// due in two days, are left out.
		assertEquals(List.of("Dishes", "Windows"), names(chores.getTomorrowChores()));
		assertEquals(List.of("Dishes", "Floor"), names(chores.getCurrentChores()));
		assertEquals(2, chores.getTodayChoresCount());
	}
}
