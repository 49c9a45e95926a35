/*
 * Stores speed test history in one SQLite table, tbl_HistoryConnection, with an autoincrement id
 * and eight TEXT columns. The constructor opens the database at once, so the table is created when
 * the helper is first built, not at the first insert.
 */
package app.hotspot;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class HistoryDbHelper extends SQLiteOpenHelper {
    public HistoryDbHelper(Context context) {
        // Version 1; raising it runs onUpgrade, which drops the table with all saved rows before
        // recreating it.
        super(context, "my_database.sqlite", (SQLiteDatabase.CursorFactory) null, 1);
        getWritableDatabase();
    }

    /**
     * Keys must match the CREATE TABLE column names exactly, including Dowload; any exception
     * thrown here is caught and ignored.
     */
    public final void insertConnection(ResultRecord resultRecord) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put("Type", resultRecord.type);
            contentValues.put("Connection_name", resultRecord.connectionName);
            contentValues.put("Speed", resultRecord.speed);
            contentValues.put("Ping", resultRecord.ping);
            contentValues.put("Upload", resultRecord.upload);
            contentValues.put("Dowload", resultRecord.download);
            contentValues.put("Date", resultRecord.date);
            contentValues.put("Time", resultRecord.time);
            writableDatabase.insert("tbl_HistoryConnection", (String) null, contentValues);
            writableDatabase.close();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            sQLiteDatabase.execSQL("CREATE TABLE tbl_HistoryConnection(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,Type TEXT ,Connection_name TEXT ,Speed TEXT ,Ping TEXT ,Upload TEXT ,Dowload TEXT ,Date TEXT ,Time TEXT )");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_HistoryConnection");
        onCreate(sQLiteDatabase);
    }
}
