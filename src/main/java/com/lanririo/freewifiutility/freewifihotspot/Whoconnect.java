/*
 * Reads the gateway address from the Wi-Fi DHCP info, binds a ResultListAdapter to clientList and
 * starts one HostScanTask, which is handed this activity. clientCount, clientList, clientAdapter,
 * headerText, scanProgress and autoRefresh are public, so that task can reach them, and onDestroy
 * clears autoRefresh. The back icon and the system back each go through a screen-specific action
 * object. Whether the ad template is loaded or hidden depends on two preference values.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.fragment.DelayedAction;
import app.hotspot.AdManager;
import app.hotspot.AppPreferences;
import app.hotspot.HostScanTask;
import app.hotspot.ResultListAdapter;

import base.BaseActivity;

import listener.ViewClickListener;

import java.util.ArrayList;

/**
 * Lists the devices that answer on the gateway's /24 network; HostScanTask probes one host per run.
 */
public class Whoconnect extends BaseActivity {
    public String gatewayIp;
    public int clientCount = 0;
    public ArrayList clientList = new ArrayList();
    public boolean autoRefresh = true;
    public BaseAdapter clientAdapter;
    public TextView headerText;
    public View scanProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whoconnect);
        DhcpInfo dhcp = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getDhcpInfo();
        // A missing DhcpInfo falls back to 0, which formats as 0.0.0.0.
        gatewayIp = Formatter.formatIpAddress(dhcp == null ? 0 : dhcp.gateway);
        headerText = findViewById(R.id.tv_scan_ip);
        scanProgress = findViewById(R.id.pb_scan);
        ResultListAdapter adapter = new ResultListAdapter(2);
        // The adapter holds this same list object, so entries added to clientList appear once the
        // adapter is notified.
        adapter.items = clientList;
        adapter.inflater = getLayoutInflater();
        clientAdapter = adapter;
        ((ListView) findViewById(R.id.lv_clients)).setAdapter(adapter);
        findViewById(R.id.iv_back_who).setOnClickListener(new ViewClickListener(this, 10));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 17));
        new HostScanTask(this).execute(new Void[0]);

        SharedPreferences prefs = new AppPreferences(this).preferences;
        // Ads load only when Premium is 0 and isRemoveAd is false, and setting isRemoveAd hides
        // the template instead; with any other Premium value neither branch runs and the template
        // stays as laid out.
        if (prefs.getInt("Premium", 0) == 0) {
            if (!prefs.getBoolean("isRemoveAd", false)) {
                AdManager.initialize(this);
                AdManager.loadInterstitial(this);
                AdManager.loadAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                findViewById(R.id.my_template).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ends the scan chain after the next probe.
        autoRefresh = false;
        super.onDestroy();
    }
}
