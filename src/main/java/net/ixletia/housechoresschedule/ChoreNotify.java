/*
 * A broadcast receiver that posts a reminder notification for today's chores. On each broadcast it
 * counts today's chores through Chores. It posts only if at least one chore is due, the current
 * minute matches the stored notification time, and notifications are turned on in Settings. The
 * notification opens ChoresActivity when tapped, and it adds the default sound when the sound
 * preference is on.
 */
package net.ixletia.housechoresschedule;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.ixletia.housechoresschedule.data.Chores;

public class ChoreNotify extends BroadcastReceiver {

    /**
     * Assigned only on the path that posts a notification.
     */
    NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("notifSet", "recieved");
        Chores chores = new Chores(context);
        int choresTodoCount = chores.getTodayChoresCount();
        chores.close();

        // Receiving the broadcast is not enough to post; the current minute must also match the
        // stored time.
        boolean itIsTimeForNotification = itIsTimeForNotification(context);
        if(choresTodoCount > 0 && itIsTimeForNotification && Settings.getNotificationOn(context)) {
            Log.d("notifSet", "settings");
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Tapping the notification launches ChoresActivity.
            PendingIntent contentIntent = PendingIntent
                    .getActivity(context, 0, new Intent(context,
                            ChoresActivity.class), 0);

            Notification notif = getNotification(context, contentIntent, choresTodoCount);

            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Settings.S_NOTIFSOUND, Settings.S_NOTIFSOUND_DEF)) {
                // ORs the sound flag into the defaults rather than replacing them, so other
                // default flags already set are kept.
                notif.defaults |= Notification.DEFAULT_SOUND;
                Log.d("snd", "on");
            }
            else {
                Log.d("snd", "off");
            }
            // With the fixed id 1, a later notification replaces the earlier one instead of adding
            // another.
            nm.notify(1, notif);
        }
    }

    protected Notification getNotification(Context context, PendingIntent contentIntent, int choresNum) {

        Resources res = context.getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        // Auto-cancel removes the notification once it is tapped, and setNumber shows today's
        // chore count.
        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.logo)
                .setTicker("Clean House")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setLights(Color.GREEN, 300, 100)
                .setContentTitle(res.getString(R.string.notifytitle))
                .setNumber(choresNum)
                .setContentText(res.getString(R.string.notifydesc));

        return builder.build();
    }

    /**
     * Formats the current time with H:m, which drops leading zeros, so 18:05 becomes "18:5", the
     * same shape as the default "18:0". The check is exact string equality, so it is true only
     * during that one minute.
     */
    protected boolean itIsTimeForNotification(Context context) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat timeParser = new SimpleDateFormat("H:m", Locale.US);
        String time = timeParser.format(calendar.getTime());
        String notifTime = Settings.getNotificationTime(context);

        Log.d("notifSet", "time:" + time);
        Log.d("notifSet", "notifTime:" + notifTime);


        boolean itIs = false;
        if(time.equals(notifTime)) {
            Log.d("notifSet", "equals:" + time);
            itIs = true;
        }

        return itIs;
    }
}
