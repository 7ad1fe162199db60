/*
 * Tests what the main screen shows: its two pages, its buttons, the today, tomorrow and all-chores
 * tables, and the menu each row opens. Chores are stored through Chores before the start, last
 * done dates are written through setLastDone, and the tables are read as text rows.
 */
package net.ixletia.housechoresschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;

import java.util.Arrays;
import java.util.List;

import net.ixletia.housechoresschedule.data.Chores;

import org.junit.Test;

public class ChoresActivityTest extends AppTestCase {

	@Test
	public void mainScreenWithNoChoresShowsEmptyListsOnTheSecondPage() throws Exception {
		ChoresActivity activity = StartApp.<ChoresActivity>launch().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

		assertEquals("Current chores", pager.getAdapter().getPageTitle(0));
		assertEquals("All chores", pager.getAdapter().getPageTitle(1));
		// The screen opens on the second page, index 1.
		assertEquals(1, pager.getCurrentItem());
		List<String> texts = StartApp.texts(activity.getWindow().getDecorView());
		// The message is the full list of texts, so a failure shows what was found.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Add", "Settings", "No ads", "Ad", "Current chores", "All chores")));
		// The today table keeps its header even when it is empty; the all-chores table has no
		// header row.
		assertEquals(Arrays.asList("Today", "No chores yet | Press Add to plan a chore"), rows(ChoresActivity.tableViewToday));
		assertEquals(Arrays.asList("No chores yet | Press Add to plan a chore"), rows(ChoresActivity.tableViewAll));
	}

	@Test
	public void listsShowTodaysTomorrowsAndAllChores() throws Exception {
		Chores chores = new Chores(context);
		chores.addChore("Dishes", "", day(0), 1, 1);
		chores.addChore("Floor", "", day(-3), 7, 1);
		chores.addChore("Windows", "", day(1), 30, 1);
		chores.addChore("Oven", "", day(5), 0, 1);
		chores.addChore("Bins", "", day(-1), 2, 1);
		chores.close();
		// Last done dates are written directly, since only the app's own actions set them.
		setLastDone("Floor", day(-1));
		setLastDone("Bins", day(-4));
		ChoresActivity activity = StartApp.<ChoresActivity>launch().get();

		List<String> today = rows(ChoresActivity.tableViewToday);
		// The header and three chores due now: Floor (three days overdue) and Bins (one day
		// overdue) come before Dishes (due today). Windows and Oven are not yet due.
		assertEquals(4, today.size());
		assertEquals("Today", today.get(0));
		assertTrue(today.get(1), today.get(1).matches("Floor \\| Last time .* \\(1 day ago\\)"));
		assertTrue(today.get(2), today.get(2).matches("Bins \\| Last time .* \\(4 days ago\\)"));
		assertEquals("Dishes | Last time never", today.get(3));
		List<String> tomorrow = rows(ChoresActivity.tableViewTomorrow);
		// Dishes repeats daily, so it is listed for tomorrow too, next to Windows.
		assertEquals(Arrays.asList("Tomorrow", "Dishes | Last time never", "Windows | Last time never"), tomorrow);
		List<String> all = rows(ChoresActivity.tableViewAll);
		assertEquals(5, all.size());
		// The all-chores table has all five chores in next-date order. Overdue rows say when they
		// should have been done: 3 days ago, yesterday, today.
		assertTrue(all.get(0), all.get(0).matches("Floor \\| Last time .* \\(1 day ago\\) \\| Should be done 3 days ago"));
		assertTrue(all.get(1), all.get(1).matches("Bins \\| Last time .* \\(4 days ago\\) \\| Should be done yesterday"));
		assertEquals("Dishes | Last time never | Should be done today", all.get(2));
		assertTrue(all.get(3), all.get(3).matches("Windows \\| Last time never \\| Next time .+"));
		assertTrue(all.get(4), all.get(4).matches("Oven \\| Last time never \\| Next time .+"));
	}

	@Test
	public void eachListOpensTheMenuThatFitsTheChoreAndHeadersOpenNone() throws Exception {
		Chores chores = new Chores(context);
		chores.addChore("Dishes", "", day(0), 1, 1);
		chores.addChore("Letter", "", day(0), 0, 1);
		chores.addChore("Windows", "", day(1), 30, 1);
		chores.addChore("Oven", "", day(3), 0, 1);
		chores.close();
		StartApp.launch();
		// The expected menus: with Skip, without Skip, and without Done or Skip once the chore is
		// done today.
		List<String> repeating = Arrays.asList("Done", "Skip", "History", "Delete", "Edit");
		List<String> single = Arrays.asList("Done", "History", "Delete", "Edit");
		List<String> done = Arrays.asList("History", "Delete", "Edit");

		// Header rows open no menu, so tap returns null.
		assertNull(tap(ChoresActivity.tableViewToday, 0));
		assertNull(tap(ChoresActivity.tableViewTomorrow, 0));
		AlertDialog menu = tap(ChoresActivity.tableViewToday, 1);
		assertEquals("Dishes", shadowOf(menu).getTitle());
		assertEquals(repeating, items(menu));
		// Row 2 is Letter, a one-time chore, so its menu has no Skip.
		assertEquals(single, items(tap(ChoresActivity.tableViewToday, 2)));
		menu = tap(ChoresActivity.tableViewTomorrow, 2);
		assertEquals("Windows", shadowOf(menu).getTitle());
		assertEquals(single, items(menu));
		// In the all-chores table, even the repeating Dishes gets no Skip.
		menu = tap(ChoresActivity.tableViewAll, 0);
		assertEquals("Dishes", shadowOf(menu).getTitle());
		assertEquals(single, items(menu));

		// After Done on Dishes, Dishes is at row 2 of the today table behind Letter and shows the
		// done menu in every table.
		choose(tap(ChoresActivity.tableViewToday, 1), 0);
		menu = tap(ChoresActivity.tableViewToday, 2);
		assertEquals("Dishes", shadowOf(menu).getTitle());
		assertEquals(done, items(menu));
		assertEquals(done, items(tap(ChoresActivity.tableViewTomorrow, 1)));
		assertEquals(done, items(tap(ChoresActivity.tableViewAll, 1)));
		// Done on Letter, now at row 1, puts it first in the all-chores table with the done menu.
		choose(tap(ChoresActivity.tableViewToday, 1), 0);
		menu = tap(ChoresActivity.tableViewAll, 0);
		assertEquals("Letter", shadowOf(menu).getTitle());
		assertEquals(done, items(menu));
	}
}
