/*
 * Shows the saved speed test history as a list, highest id first, with an empty-state label when
 * there are no rows. onCreate sets up the views and then calls loadHistory. loadHistory reads
 * every row of tbl_HistoryConnection into ResultRecord objects and binds them to the list view.
 * The two methods share historyList and emptyView, and emptyView must be found before loadHistory
 * runs. Ads load only when the Premium int is 0 and isRemoveAd is false.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.ActionClickListener;
import app.hotspot.AdManager;
import app.hotspot.HistoryDbHelper;
import app.hotspot.ResultListAdapter;
import app.hotspot.ResultRecord;

import listener.ViewClickListener;

import base.BaseActivity;

import java.util.ArrayList;

public class MainHistorySpeedtest extends BaseActivity
{
    /**
     * Holds the ResultRecord rows from the last loadHistory call; each call swaps in a new list
     * object instead of reusing this one.
     */
    public ArrayList historyList;
    public TextView emptyView;

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.history_speedtest);
        this.historyList = new ArrayList();
        this.emptyView = (TextView)findViewById(R.id.tv_history_empty);
        // Hidden at first; loadHistory decides whether it is shown.
        this.emptyView.setVisibility(View.GONE);
        this.loadHistory();
        ((ImageButton)this.findViewById(R.id.ib_back_history)).setOnClickListener(new ViewClickListener(this, 8));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 11));
        final HistoryDbHelper helper = new HistoryDbHelper(this);
        // The delete icon gets its own HistoryDbHelper, separate from the one loadHistory opens on
        // each call.
        this.findViewById(R.id.iv_delete_history).setOnClickListener(new ActionClickListener(this, helper, 1));
        final SharedPreferences app_info = this.getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0);
        final SharedPreferences.Editor edit = app_info.edit();
        // With a non-zero Premium value neither branch runs, so no ad loads and the template is
        // left as laid out.
        if (app_info.getInt("Premium", 0) == 0) {
            boolean b = app_info.getBoolean("isRemoveAd", false);
            if (!b) {
                AdManager.initialize(this);
                AdManager.loadAd(this);
                return;
            }
            Log.d("RemoveAds", "Remove ads On");
            ((TemplateView)this.findViewById(R.id.my_template)).setVisibility(View.GONE);
        }
    }
    
    public final void loadHistory() {
        final HistoryDbHelper historyDbHelper = new HistoryDbHelper(this);
        // Empties the previous list object; the field is replaced by a fresh list further down
        // anyway.
        if (this.historyList.size() > 0) {
            this.historyList.clear();
        }
        ArrayList historyList = new ArrayList();
        final SQLiteDatabase readableDatabase = historyDbHelper.getReadableDatabase();
        try {
            // Columns are read by position below, so the column order of select * matters.
            final Cursor rawQuery = readableDatabase.rawQuery("select * from tbl_HistoryConnection ORDER BY id DESC", (String[])null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                final ResultRecord listItem = new ResultRecord();
                // Column 0 is read but not kept. Columns 1 to 8 fill type to time, so the
                // table needs at least nine columns.
                rawQuery.getInt(0);
                listItem.type = rawQuery.getString(1);
                listItem.connectionName = rawQuery.getString(2);
                listItem.speed = rawQuery.getString(3);
                listItem.ping = rawQuery.getString(4);
                listItem.upload = rawQuery.getString(5);
                listItem.download = rawQuery.getString(6);
                listItem.date = rawQuery.getString(7);
                listItem.time = rawQuery.getString(8);
                historyList.add((Object)listItem);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        }
        catch (Exception ex) {}
        readableDatabase.close();
        this.historyList = historyList;
        // A plain ArrayAdapter is bound first and stays only when the list is empty; otherwise the
        // ResultListAdapter below replaces it.
        ArrayAdapter listAdapter = new ArrayAdapter(this, android.R.layout.activity_list_item, this.historyList);
        ListView listView = ((ListView)this.findViewById(R.id.lv_history));
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        if (this.historyList.size() > 0) {
            // items and inflater are plain fields, so they are assigned before the adapter is set
            // on the list view.
            ResultListAdapter resultAdapter = new ResultListAdapter(3);
            resultAdapter.items = this.historyList;
            resultAdapter.inflater = LayoutInflater.from(this);
            listView.setAdapter(resultAdapter);
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        // Reached only when no rows were read, including when the query failed.
        this.emptyView.setVisibility(View.VISIBLE);
    }
}
