/*
 * Stores each saved Wi-Fi login as a new row of tbl_Hist_Connect and reads back rows by SSID.
 * Saving never replaces an older row for the same network, so a lookup orders by the autoincrement
 * id to get the latest save.
 */
package app.hotspot;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Saved Wi-Fi passwords, one row per save, in a database file of its own.
public final class ConnectionDbHelper extends SQLiteOpenHelper {
    /**
     * Opening the writable database here makes SQLiteOpenHelper run onCreate on first use, so the
     * table exists before any query.
     */
    public ConnectionDbHelper(Context context) {
        super(context, "wifi_connect.sqlite", (SQLiteDatabase.CursorFactory) null, 1);
        getWritableDatabase();
    }

    /**
     * Appends a row without looking for an earlier one with the same SSID, then closes the
     * database; later calls reopen it through getWritableDatabase or getReadableDatabase.
     */
    public final void addConnection(ConnectionRecord row) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Wifi_name", row.wifiName);
        values.put("Latitude", row.latitude);
        values.put("Longitude", row.longitude);
        values.put("Connect_name", row.connectName);
        values.put("Connect_password", row.connectPassword);
        values.put("Connect_date", row.connectDate);
        db.insert("tbl_Hist_Connect", (String) null, values);
        db.close();
    }

    // The database stays open here: a caller may still update through the same instance.
    public final boolean containsSsid(String ssid) {
        // The SSID is bound as an argument, so quotes in a network name stay part of the value;
        // LIMIT 1 stops at the first match.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM tbl_Hist_Connect WHERE Wifi_name = ? LIMIT 1", new String[]{ssid})) {
            return c.moveToFirst();
        }
    }

    // The newest row saved for the SSID, or null.
    public final ConnectionRecord getBySsid(String ssid) {
        // With several saves for one SSID, for example ids 3 and 7, ORDER BY id DESC returns row
        // 7.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM tbl_Hist_Connect WHERE Wifi_name = ? ORDER BY id DESC LIMIT 1", new String[]{ssid})) {
            if (!c.moveToFirst()) {
                return null;
            }
            ConnectionRecord row = new ConnectionRecord();
            // Column indexes follow the CREATE TABLE order in onCreate: 0 is id, 1 is Wifi_name,
            // and so on up to 6 for Connect_date.
            row.id = c.getInt(0);
            row.wifiName = c.getString(1);
            row.latitude = c.getString(2);
            row.longitude = c.getString(3);
            row.connectName = c.getString(4);
            row.connectPassword = c.getString(5);
            row.connectDate = c.getString(6);
            return row;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_Hist_Connect(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,Wifi_name TEXT ,Latitude TEXT ,Longitude TEXT ,Connect_name TEXT ,Connect_password TEXT ,Connect_date TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every saved row and rebuilds an empty table; with version 1 passed to
        // the constructor, this runs only after that number is raised.
        db.execSQL("DROP TABLE IF EXISTS tbl_Hist_Connect");
        onCreate(db);
    }
}
