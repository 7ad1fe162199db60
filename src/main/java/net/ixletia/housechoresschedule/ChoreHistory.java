/*
 * Shows a dialog with a chore's name, how many times it was done and the list of the dates it was
 * done. setChore must be called before the dialog is created, because getHistoryDataview reads
 * that chore while building the view. The chore is kept in a static field, so it is shared by all
 * instances.
 */
package net.ixletia.housechoresschedule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.ixletia.housechoresschedule.data.Chore;

public class ChoreHistory extends DialogFragment {
    private static Chore chore;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View historyView = getHistoryDataview();
        builder.setView(historyView)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    // OK only dismisses the dialog; nothing is saved.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        return builder.create();
    }

    public void setChore(Chore chore) {
        this.chore = chore;
    }

    protected View getHistoryDataview() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View historyView = inflater.inflate(R.layout.dialog_history, null);
        TextView name = (TextView)historyView.findViewById(R.id.choreNameLabel);
        name.setText(chore.getName());

        TextView historyDetail = (TextView)historyView.findViewById(R.id.choreHistoryDetail);
        String[] doneDates = chore.getDoneDates();

        // Chooses the wording by count: 0 shows the never text, 1 uses the singular time word, and
        // 2 or more uses the plural. For example, 3 joins the done-it text, 3 and the times word.
        if(chore.getDoneTimes() == 0) {
            historyDetail.setText(getString(R.string.historyNever));
        } else if(chore.getDoneTimes() == 1) {
            historyDetail.setText(getString(R.string.detailsdoneit) + " " + chore.getDoneTimes() + " " + getString(R.string.time));
        } else {
            historyDetail.setText(getString(R.string.detailsdoneit) + " " + chore.getDoneTimes() + " " + getString(R.string.times));
        }

        TextView dates = (TextView)historyView.findViewById(R.id.choreDoneDates);
        String dateText = "";
        // The loop runs to getDoneTimes rather than to the array length, so doneDates must hold at
        // least that many entries. Each date becomes one line of the form "- date -".
        for(int i=0; i < chore.getDoneTimes(); i++) {
            dateText += "- " + doneDates[i] +" -\n";
        }
        dates.setText(dateText);

        return historyView;
    }
}
