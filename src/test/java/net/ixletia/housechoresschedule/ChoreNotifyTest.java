/*
 * Tests the daily reminder. The first start schedules a repeating alarm. The fire helper writes
 * the reminder time and switches to the default preferences, starts the app, sends the alarm's
 * pending intent at once and returns every notification posted. The time written is now plus an
 * offset in minutes, so an offset of 0 is the case where the alarm meets the set minute.
 */
package net.ixletia.housechoresschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.ixletia.housechoresschedule.data.Chores;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

public class ChoreNotifyTest extends AppTestCase {

	private ShadowAlarmManager.ScheduledAlarm alarm;

	/** Starts the app, then fires its daily alarm with the reminder set to minutesFromNow. */
	private List<Notification> fire(int minutesFromNow, boolean notificationsOn, boolean sound) throws Exception {
		// Waits out the last seconds of a minute, so the minute cannot change between writing the
		// time and the alarm's check.
		while (Calendar.getInstance().get(Calendar.SECOND) > 55) {
			Thread.sleep(500);
		}
		Calendar at = Calendar.getInstance();
		at.add(Calendar.MINUTE, minutesFromNow);
		// H:m writes no padding, so 7:05 becomes 7:5, the same form SettingsTest gives the time
		// preference.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(Settings.S_NOTIFTIME, new SimpleDateFormat("H:m", Locale.US).format(at.getTime()))
				.putBoolean("notificationsOn", notificationsOn)
				.putBoolean(Settings.S_NOTIFSOUND, sound).commit();
		StartApp.launch();
		alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
		// send runs the alarm's intent now instead of at its trigger time.
		alarm.operation.send();
		ShadowLooper.idleMainLooper();
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/**
	 * Dishes is due today and Floor is two days overdue, so both count. Windows, due tomorrow,
	 * does not, which gives a count of 2.
	 */
	private void addDueChores() {
		Chores chores = new Chores(context);
		chores.addChore("Dishes", "", day(0), 1, 1);
		chores.addChore("Floor", "", day(-2), 7, 1);
		chores.addChore("Windows", "", day(1), 30, 1);
		chores.close();
	}

	@Test
	public void theFirstStartSetsTheDailyAlarmAtTheReminderTime() throws Exception {
		StartApp.launch();
		alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());

		// With no time set, the reminder defaults to 18:00.
		assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
	}

	@Test
	public void theAlarmPostsOneNotificationCountingTheChoresDue() throws Exception {
		addDueChores();
		List<Notification> posted = fire(0, true, true);

		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		// The notification's number carries the count of chores due: 2 here.
		assertEquals(2, notification.number);
		assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());
		assertEquals("House chores", shadowOf(notification).getContentTitle());
		assertEquals("There are chores to do today", shadowOf(notification).getContentText());
		// With sound on, the DEFAULT_SOUND bit must be set.
		assertNotEquals(0, notification.defaults & Notification.DEFAULT_SOUND);
	}

	@Test
	public void inALocaleWithOtherDigitsTheReminderStillCountsTheChoresDue() throws Exception {
		// Robolectric sets the default locale back before each test.
		Locale.setDefault(new Locale("ar"));
		addDueChores();
		List<Notification> posted = fire(0, true, true);

		assertEquals(1, posted.size());
		assertEquals(2, posted.get(0).number);
	}

	@Test
	public void withTheSoundOffTheNotificationIsSilent() throws Exception {
		addDueChores();
		assertEquals(0, fire(0, true, false).get(0).defaults & Notification.DEFAULT_SOUND);
	}

	@Test
	public void nothingIsPostedWithNoChoreDue() throws Exception {
		assertTrue(fire(0, true, true).isEmpty());
	}

	@Test
	public void nothingIsPostedAtAnotherMinute() throws Exception {
		addDueChores();
		// The time set is one minute ahead, so no notification is posted even though chores are
		// due.
		assertTrue(fire(1, true, true).isEmpty());
	}

	@Test
	public void nothingIsPostedWithNotificationsOff() throws Exception {
		addDueChores();
		assertTrue(fire(0, false, true).isEmpty());
	}
}
