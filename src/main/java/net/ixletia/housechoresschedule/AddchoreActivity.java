/*
 * Collects a new chore's name, start date and repeat interval and saves it through Chores.
 * onCreate fills static fields with the resources, the date and repeat buttons and the locale date
 * format. The nested date and number pickers later write back through those same statics, so
 * onCreate must run before either dialog opens. The picked date is kept twice: choreDate holds it
 * as yyyy-MM-dd for storage, while the date button shows the device's format. The number picker
 * edits cyclesNumbrTmp and copies it into cyclesNumbr only on Ok, and saveNewChore stores
 * cyclesNumbr.
 */
package net.ixletia.housechoresschedule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.ixletia.housechoresschedule.data.Chores;

public class AddchoreActivity extends FragmentActivity {
    /**
     * Repeat interval in days that gets saved; 0 is shown as the don't-repeat text. Being static
     * and not reset in onCreate, it keeps its value across activity instances, so a new form opens
     * with the last value chosen.
     */
    public static int cyclesNumbr = 3;
    /**
     * Working copy stepped by the number picker's arrows. It is reset from cyclesNumbr each time
     * the dialog is built and committed only by Ok.
     */
    public static int cyclesNumbrTmp = cyclesNumbr;
    public static Resources res;
    public static Button dateButton;
    public static DateFormat dateFormat;
    /**
     * Shared calendar behind the date picker. getPickerCalendar creates it lazily and onDateSet
     * mutates it in place, so the next dialog opens on the last picked date.
     */
    public static Calendar pickerCalendar;
    /**
     * Chosen date as yyyy-MM-dd, the form written to the database; only setDate assigns it.
     */
    public static String choreDate;
    public static Button repeatButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_addchore);

        res = getResources();
        dateButton = (Button)findViewById(R.id.date);
        repeatButton = (Button)findViewById(R.id.repeatButton);
        // Device-locale date format, used only for the button text.
        dateFormat = android.text.format.DateFormat.getDateFormat(getApplicationContext());
        repeatButton.setText(getRepeatDayName(getApplicationContext(), cyclesNumbr));
        // Seeds the form with the shared calendar's date, which is today on first use, so
        // choreDate is set before any save.
        Calendar c = getPickerCalendar();
        setDate(c.getTime());
    }

    /**
     * Date dialog that opens on the shared picker calendar and writes the chosen day back into it.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = getPickerCalendar();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // DatePickerDialog months are zero-based like Calendar.MONTH, so the values pass
            // through unchanged.
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * Mutates the shared calendar rather than a copy, then refreshes choreDate and the button
         * text through setDate.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar cal = getPickerCalendar();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            setDate(cal.getTime());
        }
    }

    /**
     * Dialog with up and down buttons that keep stepping the repeat interval while held, faster
     * the longer the press lasts.
     */
    public static class NumberPickerDialog extends DialogFragment {
        /**
         * Maps the number of steps already taken in one press to the wait before the next step.
         * For example, count 1 gives 400 ms, count 5 gives 250 ms, count 20 gives 100 ms, and 32
         * or more gives 10 ms.
         */
        public int getDelay(int count) {
            int delay;
            if(count < 3) {
                delay = 400;
            } else if(count < 8) {
                delay = 250;
            } else if(count < 15) {
                delay = 150;
            } else if(count < 32) {
                delay = 100;
            } else {
                delay = 10;
            }
            return delay;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View v = inflater.inflate(R.layout.dialog_numberpicker, null);
            setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogStyle);

            final EditText number = (EditText)v.findViewById(R.id.number);
            // Reset the working copy so that a value left by a dialog closed without Ok is
            // dropped.
            cyclesNumbrTmp = cyclesNumbr;
            number.setText(getRepeatDayName(getActivity(), cyclesNumbrTmp));
            // The field is display only and cannot be typed into, so the arrows are the only way
            // to change the value.
            number.setEnabled(false);
            number.setInputType(InputType.TYPE_NULL);
            Button up = (Button)v.findViewById(R.id.buttonUp);
            up.setOnTouchListener(new View.OnTouchListener() {
                // Non-null exactly while a press is active. It also keeps a second ACTION_DOWN
                // from starting another repeat loop.
                private Handler mHandler;
                private int count = 0;
                private int delay = 500;
                Runnable mAction = new Runnable() {
                    @Override public void run() {
                        // The count rises before the delay is computed, so the wait after the
                        // first step is 400 ms.
                        count++;
                        delay = getDelay(count);
                        // The count stops at 999, but the runnable still reschedules itself until
                        // the finger lifts or the press is cancelled.
                        if(cyclesNumbrTmp < 999) {
                            cyclesNumbrTmp++;
                            number.setText(getRepeatDayName(getActivity(), cyclesNumbrTmp));
                        }
                        mHandler.postDelayed(this, delay);
                    }
                };

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A repeated down while a loop is running is ignored, so two runnables
                            // never post at once.
                            if (mHandler != null) return true;
                            mHandler = new Handler();
                            // A zero delay makes the first step happen as soon as the button is
                            // pressed.
                            mHandler.postDelayed(mAction, 0);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Resetting the count makes the next press start slow again.
                            count = 0;
                            if (mHandler == null) return true;
                            // Removes the self-reposting runnable; without this, the value would
                            // keep stepping after release.
                            mHandler.removeCallbacks(mAction);
                            mHandler = null;
                            break;
                    }
                    return true;
                }
            });

            Button down = (Button)v.findViewById(R.id.buttonDown);
            down.setOnTouchListener(new View.OnTouchListener() {
                private Handler mHandler;
                private int count = 0;
                private int delay = 500;
                Runnable mAction = new Runnable() {
                    @Override public void run() {
                        count++;
                        delay = getDelay(count);
                        // The lower bound is 0, which getRepeatDayName shows as the don't-repeat
                        // text.
                        if(cyclesNumbrTmp > 0) {
                            cyclesNumbrTmp--;
                            number.setText(getRepeatDayName(getActivity(), cyclesNumbrTmp));
                        }
                        mHandler.postDelayed(this, delay);
                    }
                };

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (mHandler != null) return true;
                            mHandler = new Handler();
                            mHandler.postDelayed(mAction, 0);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            count = 0;
                            if (mHandler == null) return true;
                            mHandler.removeCallbacks(mAction);
                            mHandler = null;
                            break;
                    }
                    return true;
                }
            });
            // Only Ok commits the working value; any other way of closing the dialog leaves
            // cyclesNumbr unchanged.
            builder.setView(v)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            cyclesNumbr = cyclesNumbrTmp;
                            // Writes through the static repeatButton bound by the hosting
                            // activity's onCreate.
                            repeatButton.setText(getRepeatDayName(getActivity(), cyclesNumbr));
                        }
                    });
            return builder.create();
        }
    }

    public void showNumberPicker(View v) {
        DialogFragment dialog = new AddchoreActivity.NumberPickerDialog();
        dialog.show(getSupportFragmentManager(), "NumberPickerDialog");
    }

    /**
     * Turns a day count into the label used on the buttons. 0 gives the don't-repeat string, 1 the
     * every-day string, and a larger n gives the every text, n and the days text joined by spaces,
     * such as every, 3 and days. Negative values fall into the every-day branch.
     */
    public static String getRepeatDayName(Context cntx, int numberVal) {
        String out;
        if(numberVal == 0) {
            out = cntx.getString(R.string.dontrepeat);
        } else if(numberVal > 1) {
            out = cntx.getString(R.string.every) + " " + numberVal + " " + cntx.getString(R.string.days);
        } else {
            out = cntx.getString(R.string.everyday);
        }
        return out;
    }

    public void showDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Creates the shared calendar on first call, set to the current time. Later calls return the
     * same instance, including any changes made to it.
     */
    protected static Calendar getPickerCalendar() {
        if(pickerCalendar == null) {
            pickerCalendar = Calendar.getInstance();
        }
        return pickerCalendar;
    }

    /**
     * Keeps storage and display in step. choreDate gets a fixed pattern in US locale, so its form
     * does not depend on the device locale, while the button shows the user's format. dateButton
     * and dateFormat must already be set by onCreate.
     */
    protected static void setDate(Date date) {
        choreDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        dateButton.setText(dateFormat.format(date));
    }

    /**
     * Only an empty name blocks saving. The date and interval come from the statics set earlier by
     * onCreate and the pickers.
     */
    public boolean saveNewChore(View v) {
        boolean savedOk;
        boolean errors = false;
        String errorMsg = getString(R.string.fillvalues);

        EditText name = (EditText)findViewById(R.id.name);
        String nameStr = name.getText().toString();

        if(nameStr.length() == 0) {
            errors = true;
        }

        if(errors) {
            savedOk = false;
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            Chores chores = new Chores(getApplicationContext());
            // Writes the name, a literal last-done value, the picked date and the committed
            // interval.
            chores.addChore(nameStr, "0000-00-00", choreDate, cyclesNumbr, 1);
            chores.close();
            finish();
            savedOk = true;
        }

        // True only when the chore was written and the activity finished.
        return savedOk;
    }

    /**
     * An inner, non-static class, so it needs an enclosing AddchoreActivity; its click opens the
     * number picker on that instance.
     */
    public class PickerActivity extends Activity implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showNumberPicker(v);
        }
    }
}
