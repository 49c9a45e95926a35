/*
 * Handles a tap in one of two ways chosen by caseId: 0 opens the host string in dataObject as an
 * http link through an ACTION_VIEW intent, and any other value shows a YES/NO delete dialog on a
 * MainHistorySpeedtest screen, handing this listener to the YES handler.
 */
package app.hotspot;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.MainHistorySpeedtest;

import dialog.DeleteCancelListener;
import dialog.DeleteConfirmListener;
import base.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 takes the delete path, so parentInstance must then be a
     * MainHistorySpeedtest or the cast throws ClassCastException.
     */
    public final int caseId;
    public final BaseActivity parentInstance;
    public final Object dataObject;
    public ActionClickListener(final BaseActivity parent, Object data, final int caseId) {
        this.caseId = caseId;
        this.parentInstance = parent;
        this.dataObject = data;
    }

    @Override
    public final void onClick(View view) {

        switch(caseId) {
            case 0:
                MainActivity mainActivity = (MainActivity) parentInstance;
                Uri webLink = Uri.parse("http://" + (String) dataObject);
                Intent intent = new Intent(Intent.ACTION_VIEW, webLink);
                mainActivity.startActivity(intent);
                break;
            default:
                beginRemoveHistory((MainHistorySpeedtest) parentInstance);
        }

    }

    private void beginRemoveHistory(MainHistorySpeedtest historySpeedtest) {
        AlertDialog.Builder builder = new AlertDialog.Builder(historySpeedtest);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to delete data ?");
        builder.setPositiveButton("YES", new DeleteConfirmListener(this, 3));
        builder.setNegativeButton("NO", new DeleteCancelListener(1));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



}
