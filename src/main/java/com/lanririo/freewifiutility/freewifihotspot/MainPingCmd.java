/*
 * Sets up a ping screen with a host input, a ping button and a list of result lines. resultItems
 * backs resultAdapter, so any code that adds lines to resultItems and then notifies the adapter
 * updates the list. The ping button and the back icon share PingClickListener with different mode
 * values. Ads, including an interstitial, load only when Premium is 0 and isRemoveAd is false.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.net.NetworkTask;

import app.fragment.DelayedAction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.PingClickListener;
import app.hotspot.AdManager;

import base.BaseActivity;

import java.util.ArrayList;

public class MainPingCmd extends BaseActivity
{
    public EditText addressInput;
    public Button pingButton;
    public ListView resultList;
    public ArrayAdapter resultAdapter;
    /**
     * Backing list of resultAdapter; changes appear only after the adapter is notified.
     */
    public ArrayList resultItems;
    public NetworkTask pingTask;
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.ping_cmd);
        this.addressInput = (EditText)findViewById(R.id.et_ping_host);
        this.pingButton = (Button)findViewById(R.id.btn_ping);
        this.resultList = (ListView)this.findViewById(R.id.lv_ping);
        this.resultItems = new ArrayList();
        // The adapter is built over the same list object held in resultItems, so that field must
        // not be reassigned to a new list.
        this.resultList.setAdapter(this.resultAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.resultItems));
        this.pingButton.setOnClickListener(new PingClickListener(this, 0));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 12));
        this.findViewById(R.id.iv_back_ping).setOnClickListener(new PingClickListener(this, 1));
        final SharedPreferences app_info = this.getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0);
        final SharedPreferences.Editor edit = app_info.edit();
        // A non-zero Premium value skips both branches, so no ads load and the template is left as
        // laid out.
        if (app_info.getInt("Premium", 0) == 0) {
            if (!app_info.getBoolean("isRemoveAd", false)) {
                AdManager.initialize(this);
                AdManager.loadInterstitial(this);
                AdManager.loadAd(this);
            }
            else {
                Log.d("RemoveAds", "Remove ads On");
                ((TemplateView)this.findViewById(R.id.my_template)).setVisibility(View.GONE);
            }
        }
    }
}
