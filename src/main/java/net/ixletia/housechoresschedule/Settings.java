/*
 * A preference screen for notifications and language, plus static helpers the rest of the app uses
 * to read those values. onCreate loads the preference XML, registers for changes and sets the time
 * summary and the enabled states; onDestroy unregisters. Turning notifications on or off enables
 * or disables the time and sound entries. A new time updates its summary and reschedules alarms
 * through ChoresActivity, and a new language reformats the time summary. Times are stored as H:m
 * strings like the default "18:0" and shown in 24-hour form for polski or 12-hour form with AM/PM
 * otherwise.
 */
package net.ixletia.housechoresschedule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

public class Settings extends android.preference.PreferenceActivity implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String S_NOTIF = "notificationsOn";
    private static final String S_LANG = "language";
    private static final boolean S_NOTIF_DEF = true;
    public static final String S_NOTIFTIME = "notificationTime";
    public static final String S_NOTIFTIME_DEF = "18:0";
    public static final String S_NOTIFSOUND = "notificationSound";
    public static final boolean S_NOTIFSOUND_DEF = true;
    public static final String S_LANG_DEF = "polski";
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before the content is added, as window features require.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);

        SharedPreferences sharedPref = getPreferenceScreen().getSharedPreferences();
        sharedPref.registerOnSharedPreferenceChangeListener(this);
        setRunValues(sharedPref);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    protected void setRunValues(SharedPreferences sharedPref) {
        setTimePreferenceSummary(sharedPref, S_NOTIFTIME, S_NOTIFTIME_DEF);
        setSoundPreferenceSummary(sharedPref, S_NOTIFSOUND);
    }

    public static boolean getNotificationOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(S_NOTIF, S_NOTIF_DEF);
    }

    @SuppressWarnings("deprecation")
    protected void setTimePreferenceSummary(SharedPreferences sharedPref, String key, String defaultValue) {
        android.preference.Preference pref = findPreference(key);
        // The entry is enabled only while the notifications switch is on.
        pref.setEnabled(sharedPref.getBoolean(S_NOTIF, S_NOTIF_DEF));
        pref.setSummary(getTimeWithFormat(sharedPref.getString(key, defaultValue), sharedPref.getString(S_LANG, S_LANG_DEF)));
    }

    @SuppressWarnings("deprecation")
    protected void setSoundPreferenceSummary(SharedPreferences sharedPref, String key) {
        android.preference.Preference pref = findPreference(key);
        pref.setEnabled(sharedPref.getBoolean(S_NOTIF, S_NOTIF_DEF));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Toggling notifications only changes the enabled states and rebuilds the time summary;
        // the switch itself gets no summary.
        if(key.equals(S_NOTIF)) {
            setTimePreferenceSummary(sharedPreferences, S_NOTIFTIME, S_NOTIFTIME_DEF);
            setSoundPreferenceSummary(sharedPreferences, S_NOTIFSOUND);
        } else {
            android.preference.Preference pref = findPreference(key);

            String summary = "";
            if (key.equals(S_NOTIFTIME)) {
                summary = getTimeWithFormat(sharedPreferences.getString(S_NOTIFTIME, S_NOTIFTIME_DEF), sharedPreferences.getString(S_LANG, S_LANG_DEF));
                // A new time reschedules the alarms so they use the updated value.
                ChoresActivity.setAlarms(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
            } else {
                // getString throws for a preference whose value is not a string, such as a
                // boolean; in that case the method returns and no summary is set.
                try {
                    summary = sharedPreferences.getString(key, "");
                } catch (Exception ex) {
                    return;
                }
            }


            // The language decides between 12-hour and 24-hour display, so the time summary is
            // rebuilt as well.
            if(key.equals(S_LANG)) {
                android.preference.Preference timepref = findPreference(S_NOTIFTIME);
                timepref.setSummary(getTimeWithFormat(sharedPreferences.getString(S_NOTIFTIME, S_NOTIFTIME_DEF), sharedPreferences.getString(S_LANG, S_LANG_DEF)));
            }

            // findPreference can return null for a key that is not on this screen; the catch keeps
            // that case from failing.
            try {
                pref.setSummary(summary);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Stores a language label chosen from the device locale. A language code of pl gives the pol
     * string and anything else the eng string; for example, "pl_PL" splits to "pl". commit writes
     * the change synchronously.
     */
    public static void setLocale(Context context) {
            String locale = context.getResources().getConfiguration().locale.toString();
            String lang = (String) context.getResources().getText(R.string.eng);
            if (locale.split("_")[0].equals("pl")) {
                lang = (String) context.getResources().getText(R.string.pol);
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(S_LANG, lang);
            editor.commit();
    }

    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(S_LANG, S_LANG_DEF);
    }

    /**
     * Expects "H:m" with both parts present. Minutes from 0 to 9 gain a leading zero, so "18:5"
     * becomes "18:05". For polski the hour stays in 24-hour form. Otherwise hours above 12 drop by
     * 12 and get PM, 12 stays PM, 0 becomes 12 AM, and 1 to 11 are AM. For example, "18:0" gives
     * "6:00 PM" and "0:30" gives "12:30 AM".
     */
    public static String getTimeWithFormat(String time, String language) {
        String[] pieces = time.split(":");

        if(!pieces[1].equals("00") && Integer.valueOf(pieces[1]) < 10) {
            pieces[1] = "0" + pieces[1];
        }
        String s;
        if(language.equals("polski")) {
            s = pieces[0] + ":" + pieces[1];
        } else {
            // Starts as PM; only the branch for hours below 12 switches it to AM.
            String am = "PM";
            if(Integer.valueOf(pieces[0]) > 12) {
                pieces[0] = String.valueOf(Integer.valueOf(pieces[0]) - 12);
            } else if(Integer.valueOf(pieces[0]) == 12) {
                pieces[0] = "12";
            } else {
                if(Integer.valueOf(pieces[0]) == 0) {
                    pieces[0] = "12";
                }
                am = "AM";
            }
            s = pieces[0] + ":" + pieces[1] + " " + am;
        }

        return s;
    }

    public static String getNotificationTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(S_NOTIFTIME, S_NOTIFTIME_DEF);
    }
}
