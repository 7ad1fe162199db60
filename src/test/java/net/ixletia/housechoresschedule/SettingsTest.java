/*
 * Tests the settings screen opened from the main screen's settings button. The tests check the
 * reminder-time summary in 12-hour or 24-hour form by language, that switching notifications off
 * disables the time and sound entries, and that a new time reschedules the daily alarm.
 * getTimeWithFormat is also checked directly.
 */
package net.ixletia.housechoresschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class SettingsTest extends AppTestCase {

	/**
	 * Opens settings through the button, so the activity gets the intent the app itself sends.
	 */
	private Settings openSettings() throws Exception {
		ChoresActivity main = StartApp.<ChoresActivity>launch().get();
		main.findViewById(R.id.buttonsettings).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Settings.class, intent).setup().get();
	}

	@SuppressWarnings("deprecation")
	@Test
	public void settingsShowTheTimeAndSwitchingOffDisablesTimeAndSound() throws Exception {
		Settings settings = openSettings();
		EditTextPreference time = (EditTextPreference) settings.findPreference("notificationTime");

		assertEquals("english", Settings.getLanguage(context));
		// The default reminder of 18:00 shows as 6:00 PM in english.
		assertEquals("6:00 PM", time.getSummary());
		assertTrue(time.isEnabled());
		((CheckBoxPreference) settings.findPreference("notificationsOn")).setChecked(false);
		// Unchecking notificationsOn disables both the time and sound entries, and the stored
		// value reads back as off.
		assertFalse(time.isEnabled());
		assertFalse(settings.findPreference("notificationSound").isEnabled());
		assertFalse(Settings.getNotificationOn(context));
	}

	@SuppressWarnings("deprecation")
	@Test
	public void aNewTimeReschedulesTheDailyAlarm() throws Exception {
		Settings settings = openSettings();
		((EditTextPreference) settings.findPreference("notificationTime")).setText("7:5");

		// The unpadded 7:5 shows as 7:05 AM, and the alarm is set again for 7:05 with a daily
		// repeat.
		assertEquals("7:05 AM", settings.findPreference("notificationTime").getSummary());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, at.get(Calendar.MINUTE));
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void aPolishDeviceStoresPolishAndGets24HourTimes() throws Exception {
		// Setting the device language to Polish makes the stored language polski and the summary
		// use 24-hour form.
		RuntimeEnvironment.setQualifiers("pl");
		Settings settings = openSettings();

		assertEquals("polski", Settings.getLanguage(context));
		assertEquals("18:00", settings.findPreference("notificationTime").getSummary());
	}

	@Test
	public void twelveHourTimesNameMidnightAndNoonAsTwelve() {
		// Hour 0 shows as 12 AM and hour 12 as 12 PM, while 11:59 stays AM.
		assertEquals("12:00 AM", Settings.getTimeWithFormat("0:0", "english"));
		assertEquals("12:30 PM", Settings.getTimeWithFormat("12:30", "english"));
		assertEquals("11:59 AM", Settings.getTimeWithFormat("11:59", "english"));
	}
}
