/*
 * Gets both its database and its screen from the owner ActionClickListener. dataObject must be a
 * HistoryDbHelper and parentInstance a MainHistorySpeedtest, or the casts fail with
 * ClassCastException. The database is closed before the reload runs.
 */
package dialog;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.hotspot.ActionClickListener;
import app.hotspot.HistoryDbHelper;

import com.lanririo.freewifiutility.freewifihotspot.MainHistorySpeedtest;

/**
 * YES of the history Delete dialog: empties tbl_HistoryConnection and reloads the list.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ActionClickListener owner;
    public final int kind;

    public DeleteConfirmListener(ActionClickListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SQLiteDatabase db = ((HistoryDbHelper) owner.dataObject).getWritableDatabase();
        // A null where clause deletes every row.
        db.delete("tbl_HistoryConnection", null, null);
        db.close();
        ((MainHistorySpeedtest) owner.parentInstance).loadHistory();
    }
}
