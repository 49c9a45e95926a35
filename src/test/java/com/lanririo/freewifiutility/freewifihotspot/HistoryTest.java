/*
 * Tests the MainHistorySpeedtest history screen against the SQLite table that HistoryDbHelper
 * writes. Results are inserted with HistoryDbHelper before the screen is opened, because the list
 * reflects the table as it was when the screen was built. count checks that the adapter size
 * matches the row count of tbl_HistoryConnection. The tests cover the empty view, newest-first
 * order, and the delete confirmation, which clears the table only on Yes.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.hotspot.HistoryDbHelper;
import app.hotspot.ResultRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /** Home menu entry 3 opens the history screen. */
    static MainHistorySpeedtest open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.buttonWiFiStateToChart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Checks the intent's target before building it, so a miswired menu entry fails here with
        // a clear message.
        assertEquals(MainHistorySpeedtest.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainHistorySpeedtest.class, next).setup().get();
    }

    static void save(String type, String name) {
        // Only type, name and download are set, and download is derived from the name so each row
        // can be tied to its record, e.g. "EDGE" gives "EDGE Mbps".
        ResultRecord r = new ResultRecord();
        r.type = type;
        r.connectionName = name;
        r.download = name + " Mbps";
        new HistoryDbHelper(RuntimeEnvironment.getApplication()).insertConnection(r);
    }

    static String rowText(MainHistorySpeedtest h, int position, int id) {
        ListView list = h.findViewById(R.id.lv_history);
        // Asks the adapter for a new row view with no recycled view and reads the TextView with
        // the given id from it.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Rows listed, checked against the table. */
    static int count(MainHistorySpeedtest h) {
        // Opens its own readable database, compares it with the list and closes it, so the count
        // checks the screen against storage rather than against itself.
        SQLiteDatabase db = new HistoryDbHelper(h).getReadableDatabase();
        int n = ((ListView) h.findViewById(R.id.lv_history)).getAdapter().getCount();
        assertEquals(DatabaseUtils.queryNumEntries(db, "tbl_HistoryConnection"), n);
        db.close();
        return n;
    }

    @Test
    public void listsSavedResultsNewestFirst() {
        MainHistorySpeedtest h = open();
        assertEquals(View.VISIBLE, h.emptyView.getVisibility());
        assertEquals(0, count(h));
        save("1", "HomeNet");
        save("0", "EDGE");
        // Reopens because the first screen read the table before the two saves.
        h = open();
        assertEquals(View.GONE, h.emptyView.getVisibility());
        assertEquals(2, count(h));
        // EDGE was saved second and appears at position 0, so newer results come first.
        assertEquals("EDGE", rowText(h, 0, R.id.tv_row_name));
        assertEquals("EDGE Mbps", rowText(h, 0, R.id.tv_row_download));
        assertEquals("HomeNet", rowText(h, 1, R.id.tv_row_name));
    }

    @Test
    public void deleteAsksAndEmptiesOnYesOnly() {
        save("1", "HomeNet");
        MainHistorySpeedtest h = open();
        h.findViewById(R.id.iv_delete_history).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", shadowOf(ask).getTitle().toString());
        // The negative button closes the dialog without touching the table; idling the looper lets
        // the dismissal run before it is checked.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(1, count(h));

        h.findViewById(R.id.iv_delete_history).performClick();
        // The positive button empties the table, and the screen then shows its empty view again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(h));
        assertEquals(View.VISIBLE, h.emptyView.getVisibility());
    }
}
