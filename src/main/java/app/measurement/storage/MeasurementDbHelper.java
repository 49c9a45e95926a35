package app.measurement.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.internal.ads.qa;

// Saved Wi-Fi passwords, one row per save, in a database file of its own.
public final class MeasurementDbHelper extends SQLiteOpenHelper {
    public MeasurementDbHelper(Context context) {
        super(context, "wifi_connect.sqlite", (SQLiteDatabase.CursorFactory) null, 1);
        getWritableDatabase();
    }

    public final void addConnection(qa row) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Wifi_name", row.b);
        values.put("Latitude", row.c);
        values.put("Longitude", row.d);
        values.put("Connect_name", row.e);
        values.put("Connect_password", row.f);
        values.put("Connect_date", row.g);
        db.insert("tbl_Hist_Connect", (String) null, values);
        db.close();
    }

    // The database stays open here: a caller may still update through the same instance.
    public final boolean containsSsid(String ssid) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM tbl_Hist_Connect WHERE Wifi_name = ? LIMIT 1", new String[]{ssid})) {
            return c.moveToFirst();
        }
    }

    // The newest row saved for the SSID, or null.
    public final qa getBySsid(String ssid) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM tbl_Hist_Connect WHERE Wifi_name = ? ORDER BY id DESC LIMIT 1", new String[]{ssid})) {
            if (!c.moveToFirst()) {
                return null;
            }
            qa row = new qa();
            row.a = c.getInt(0);
            row.b = c.getString(1);
            row.c = c.getString(2);
            row.d = c.getString(3);
            row.e = c.getString(4);
            row.f = c.getString(5);
            row.g = c.getString(6);
            return row;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_Hist_Connect(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,Wifi_name TEXT ,Latitude TEXT ,Longitude TEXT ,Connect_name TEXT ,Connect_password TEXT ,Connect_date TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tbl_Hist_Connect");
        onCreate(db);
    }
}
