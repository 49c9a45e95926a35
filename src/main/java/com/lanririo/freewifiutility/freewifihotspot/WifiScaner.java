/*
 * Builds the network list from WifiManager's last scan results in refreshWifiList. That method
 * runs at creation, after each scan-results broadcast while the screen is resumed, and right after
 * startScan asks for a new scan. A WifiStateReceiver, registered in onCreate for Wi-Fi state
 * changes, is handed this activity, and onWifiDisabled empties the shown list. ScanClickListener
 * instances with modes 1, 2 and 0 sit on the back icon, the scan button and the current-network
 * label, and system back runs a DelayedAction. Ads follow the same Premium and isRemoveAd
 * preferences as the other screens.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.fragment.DelayedAction;
import app.hotspot.AdManager;
import app.hotspot.AppPreferences;
import app.hotspot.ScanClickListener;
import app.hotspot.ScanItemClickListener;
import app.hotspot.WifiInfo;
import app.hotspot.WifiListAdapter;
import app.hotspot.ConnectionDbHelper;
import app.wifi.receiver.WifiStateReceiver;

import base.BaseActivity;

import java.util.ArrayList;

/**
 * Wi-Fi scanner: lists the scan results, marks the connected network and saved passwords, and
 * connects to a tapped network.
 */
public class WifiScaner extends BaseActivity {
    public static int scanDelay = 0;
    public final WifiStateReceiver wifiReceiver = new WifiStateReceiver(this, 10);
    /** Lists the results of each scan as they come, while the screen is open. */
    public final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWifiList();
        }
    };
    /** The connected SSID in quotes, as WifiInfo.getSSID gives it. */
    public TextView currentWifiText;
    /**
     * Replaced by a new list on each refresh; only the newest adapter shares it.
     */
    public ArrayList wifiList = new ArrayList();
    public ConnectionDbHelper dbHelper;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_scanner);
        currentWifiText = findViewById(R.id.tv_current_wifi);
        listView = findViewById(R.id.lv_wifi);
        findViewById(R.id.iv_back_wifi).setOnClickListener(new ScanClickListener(this, 1));
        findViewById(R.id.btn_scan).setOnClickListener(new ScanClickListener(this, 2));
        currentWifiText.setOnClickListener(new ScanClickListener(this, 0));
        refreshWifiList();
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 18));

        SharedPreferences prefs = new AppPreferences(this).preferences;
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
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so each registration is matched once
        // and broadcasts reach the list only while the screen is in front.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public void onPause() {
        unregisterReceiver(scanReceiver);
        super.onPause();
    }

    private WifiManager wifiManager() {
        return (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
    }

    /** Rebuilds the list from the last scan results. */
    public final void refreshWifiList() {
        String ssid = wifiManager().getConnectionInfo().getSSID();
        // Stays -1 when no result matches the connected SSID, and that -1 is passed to both the
        // adapter and the click listener.
        int connected = -1;
        wifiList = new ArrayList();
        for (ScanResult result : wifiManager().getScanResults()) {
            WifiInfo info = new WifiInfo();
            info.name = result.SSID;
            info.frequency = result.frequency;
            info.capabilities = result.capabilities;
            info.signal = "" + result.level;
            // getSSID wraps a name in double quotes, so the raw scan name is quoted before
            // comparing: a scan name Home matches the quoted Home. When several access points
            // share the name, the last match wins because each match overwrites connected.
            if (ssid.equals("\"" + info.name + "\"")) {
                connected = wifiList.size();
            }
            wifiList.add(info);
        }
        WifiListAdapter adapter = new WifiListAdapter();
        adapter.items = wifiList;
        adapter.inflater = getLayoutInflater();
        adapter.context = this;
        adapter.selectedPosition = connected;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ScanItemClickListener(this, connected));
        currentWifiText.setText(ssid);
    }

    public final void startScan() {
        // startScan only requests a scan, so the refresh here shows the cached results; the new
        // ones arrive later through scanReceiver.
        wifiManager().startScan();
        refreshWifiList();
    }

    /** Wi-Fi was turned off: the list empties and the label shows the (now unknown) SSID. */
    public final void onWifiDisabled() {
        // The current adapter's items is this same list object, so clearing it and notifying
        // empties the view. This needs refreshWifiList to have set an adapter, which onCreate
        // does.
        wifiList.clear();
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        currentWifiText.setText(wifiManager().getConnectionInfo().getSSID());
    }
}
