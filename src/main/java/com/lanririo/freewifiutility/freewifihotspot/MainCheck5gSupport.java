/*
 * Builds the 5 GHz check screen. It wires the back and check buttons through Check5gClickListener
 * modes 0 and 1, registers a listener for mobile signal-strength changes, and loads ads unless the
 * user has premium or ad removal. showResult asks WifiManager whether the 5 GHz band is supported
 * and replaces the start panel with one of two result panels.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.fragment.DelayedAction;
import app.hotspot.AdManager;
import app.hotspot.AppPreferences;
import app.hotspot.Check5gClickListener;
import app.hotspot.SignalStrengthListener;

import base.BaseActivity;

/**
 * 5 GHz check: the button runs HostScanTask mode 0, which then shows the supported or the
 * unsupported panel. The mobile signal is shown in dBm.
 */
public class MainCheck5gSupport extends BaseActivity {
    public int signalStrength;
    public TextView signalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_5g);
        signalText = findViewById(R.id.tv_signal_5g);
        findViewById(R.id.iv_back_5g).setOnClickListener(new Check5gClickListener(this, 0));
        findViewById(R.id.btn_check_5g).setOnClickListener(new Check5gClickListener(this, 1));
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(new SignalStrengthListener(this, 1), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        getBackDispatcher().addCallback(this, new DelayedAction(this, 10));

        SharedPreferences prefs = new AppPreferences(this).preferences;
        // Ads are handled only when Premium is 0; for a premium user nothing loads and my_template
        // keeps the visibility set in the layout.
        if (prefs.getInt("Premium", 0) == 0) {
            if (!prefs.getBoolean("isRemoveAd", false)) {
                AdManager.initialize(this);
                AdManager.loadInterstitial(this);
                AdManager.loadAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                // With ads removed, the native-ad slot my_template is taken out of the layout with
                // GONE.
                findViewById(R.id.my_template).setVisibility(View.GONE);
            }
        }
    }

    public final boolean canShowResult() {
        // Uses the application context's WifiManager; the answer reflects what the device's Wi-Fi
        // hardware supports, not the current connection.
        return ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).is5GHzBandSupported();
    }

    /** Shows the "supported" panel, or the other one when the Wi-Fi has no 5 GHz band, in place of the start panel. */
    public static void showResult(MainCheck5gSupport check) {
        boolean supported = check.canShowResult();
        check.findViewById(R.id.maincheck5gsupport).setVisibility(View.GONE);
        // Exactly one result panel becomes visible: ios_relativelayout when the band is supported,
        // android_io_relativelayout when it is not.
        check.findViewById(R.id.android_io_relativelayout).setVisibility(supported ? View.GONE : View.VISIBLE);
        check.findViewById(R.id.ios_relativelayout).setVisibility(supported ? View.VISIBLE : View.GONE);
    }
}
