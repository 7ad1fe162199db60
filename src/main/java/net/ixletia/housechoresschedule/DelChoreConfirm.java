/*
 * Asks for confirmation before deleting a chore, then reloads the pager. Callers must set the
 * chore, the Chores store, the ListRefresher and the target page before the dialog is shown. All
 * four are static, so every instance shares them and the last values set win. Ok deletes by the
 * chore's id, sets the refresher's page and rebuilds the list; Cancel does nothing.
 */
package net.ixletia.housechoresschedule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import net.ixletia.housechoresschedule.data.Chore;
import net.ixletia.housechoresschedule.data.Chores;

public class DelChoreConfirm extends DialogFragment {
    private static Chore chore;
    private static Chores chores;
    private static ListRefresher listRefresher;
    private static int toPage;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View confirmView = getConfirmView();
        builder.setView(confirmView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // The chore is deleted first, so the rebuilt list no longer shows it.
                        chores.delChore(chore.getIdChore());
                        // The page must be set before refreshList, which reads it to choose the
                        // page to show.
                        listRefresher.setFinalPage(toPage);
                        listRefresher.refreshList();
                    }
                })

                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        return builder.create();
    }

    public void setChore(Chore chore) {
        this.chore = chore;
    }

    public void setChores(Chores chores) {
        this.chores = chores;
    }

    public void setRefresher(ListRefresher listRefresher) {
        this.listRefresher =  listRefresher;
    }

    public void setFinalPage(int page) {
        this.toPage = page;
    }

    protected View getConfirmView() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return inflater.inflate(R.layout.dialog_delconfirm, null);
    }
}
