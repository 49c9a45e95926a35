/*
 * Takes the device-wide received and transmitted byte totals and the wall-clock time as baselines
 * in onCreate, then posts a TaskRunner of kind 24 to run one second later on a Handler created on
 * the main thread. The baselines, rate fields, tick counter, labels and handler are public, so the
 * runner, which is handed this activity, can reach them. describeNetwork needs the activity only
 * to look up system services.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import app.work.TaskRunner;

import base.BaseActivity;

/**
 * Traffic meter: TaskRunner 24 samples the device's byte counters once a second for 10 s and shows
 * the average download and upload rates.
 */
public class TestSpeed_codeNew extends BaseActivity {
    public long rxBytesStart, txBytesStart, startTimeMillis;
    public double rxSpeed, txSpeed;
    public int tickCount;
    public TextView downloadLabel, pingLabel, uploadLabel;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_speed_new);
        downloadLabel = findViewById(R.id.tv_net);
        pingLabel = findViewById(R.id.tv_avg_down);
        uploadLabel = findViewById(R.id.tv_avg_up);
        rxBytesStart = TrafficStats.getTotalRxBytes();
        txBytesStart = TrafficStats.getTotalTxBytes();
        // The baselines are set before the runner is posted, so they exist by the time it first
        // runs.
        startTimeMillis = System.currentTimeMillis();
        handler = new Handler();
        handler.postDelayed(new TaskRunner(this, 24), 1000);
    }

    /** The active network's type name, plus the SSID on Wi-Fi. */
    public static String describeNetwork(TestSpeed_codeNew test) {
        NetworkInfo ni = ((ConnectivityManager) test.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (ni == null) {
            return "No network";
        }
        if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
            return ni.getTypeName() + " " + ((WifiManager) test.getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getSSID();
        }
        return ni.getTypeName();
    }
}
