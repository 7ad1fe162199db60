/*
 * Reuses the add-chore form to edit an existing chore. onCreate runs the parent setup and retitles
 * the screen. When extras are present, it loads the chore named by idChore and fills in the name,
 * interval and date. Any exception while loading ends the activity. saveNewChore is overridden to
 * update the chore in place, keeping its id and last-done date.
 */
package net.ixletia.housechoresschedule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.ixletia.housechoresschedule.data.Chore;
import net.ixletia.housechoresschedule.data.Chores;

import org.joda.time.DateTime;

public class EditChoreActivity extends AddchoreActivity {

    protected static Chore chore;
    protected static int idChore = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent setup must run first: it binds the static buttons and seeds a date, which
        // setFormsForEdit then overwrites.
        super.onCreate(savedInstanceState);
        TextView title = (TextView)findViewById(R.id.titlelogo);
        title.setText(getString(R.string.editChore));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key yields 0.
            idChore = extras.getInt("idChore");
            try{
                setFormsForEdit();
            } catch (Exception ex) {
                finish();
            }
        }
    }

    protected void setFormsForEdit() {
        Chores chores = new Chores(getApplicationContext());
        chore = chores.getChore(idChore);
        chores.close();
        // The committed interval and the working copy both take the stored value, so the number
        // picker opens on it.
        cyclesNumbr = chore.getDaysRepeatEvery();
        cyclesNumbrTmp = chore.getDaysRepeatEvery();
        repeatButton.setText(getRepeatDayName(getApplicationContext(), cyclesNumbr));
        Button saveButt = (Button)findViewById(R.id.addButton);
        saveButt.setText(R.string.save);
        EditText name = (EditText)findViewById(R.id.name);
        name.setText(chore.getName());
        String shownDate = chore.getNextDate();
        // When the next date holds this literal, the form shows the last-done date instead.
        if(shownDate.equals("0000-00-00")) {
            shownDate = chore.getLastDoneDate();
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(shownDate);
            setDate(date);
            DateTime datetime = new DateTime(date);
            // Replaces the shared calendar so the date picker opens on the chore's date. Joda
            // months count from 1 and Calendar months from 0, so March, which is 3, becomes 2.
            pickerCalendar = Calendar.getInstance();
            pickerCalendar.set(datetime.getYear(), datetime.getMonthOfYear()-1, datetime.getDayOfMonth());
        } catch (ParseException e) {
        }

    }

    @Override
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
            // Keeps the id and last-done date from the loaded chore; only the name, date and
            // interval come from the form.
            Chore updChore = new Chore(chore.getIdChore(), nameStr, chore.getLastDoneDate(), choreDate, cyclesNumbr, 1);
            Chores chores = new Chores(getApplicationContext());
            chores.updateChore(updChore);
            chores.close();
            finish();
            savedOk = true;
        }
        return savedOk;
    }

}
