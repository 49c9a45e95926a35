/*
 * Home screen of the Wi-Fi tools. It binds the network detail text views, shows the device
 * manufacturer and gives each menu button a MenuClickListener with its own number. A
 * WifiStateReceiver listens for connectivity changes from onCreate until it is unregistered:
 * either just before pendingIntent is launched after a location-permission grant, or in onDestroy.
 * requestLocationPermission asks for both location permissions with request code 200, the code
 * that onRequestPermissionsResult checks. Ads follow the same Premium and isRemoveAd rules as the
 * other screens, with an extra ad button shown only when ads are loaded.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.hotspot.AppPreferences;
import app.wifi.receiver.WifiStateReceiver;

import permission.PermissionHelper;

import app.fragment.DelayedAction;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.MenuClickListener;
import app.hotspot.AdManager;

import base.BaseActivity;

public class MainActivity extends BaseActivity {

    public RelativeLayout bannerLayout;

    public TextView statusText;

    public TextView connectionText;
    public TextView hiddenText;
    public TextView speedText;
    public TextView signalText;
    public TextView manufacturerText;

    public TextView ipAddressText;
    public TextView macAddressText;
    public TextView gatewayText;

    /**
     * Created in onCreate; its preferences field supplies the Premium and isRemoveAd values read
     * below.
     */
    public AppPreferences prefsHolder;

    /**
     * Both are requested together, but only grantResults[0], the coarse-location result, decides
     * permissionGranted.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public boolean permissionGranted = false;
    /**
     * Launched only when it is non-null after a grant; it is not cleared afterwards, so a later
     * grant would launch it again.
     */
    public Intent pendingIntent = null;


    /**
     * The receiver is registered in onCreate and unregistered before pendingIntent is launched,
     * or else in onDestroy.
     */
    public final WifiStateReceiver connectivityReceiver = new WifiStateReceiver(this, 9);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_wifi_scan);

        statusText = (TextView) this.findViewById(R.id.txt_status);
        connectionText = (TextView) this.findViewById(R.id.txt_connections);
        speedText = (TextView) this.findViewById(R.id.txt_speed);
        signalText = (TextView) this.findViewById(R.id.txt_signal);
        manufacturerText = (TextView) this.findViewById(R.id.txt_manufacturer);

        ipAddressText = (TextView) this.findViewById(R.id.txt_ip);
        macAddressText = (TextView) this.findViewById(R.id.txt_macaddress);
        gatewayText = (TextView) this.findViewById(R.id.txt_gateway);

        bannerLayout = (RelativeLayout) this.findViewById(R.id.bannerLayout);

        hiddenText = (TextView) this.findViewById(R.id.txt_hidden);
        // Starts hidden; nothing in onCreate shows it again.
        hiddenText.setVisibility(View.GONE);

        String manufacturer = Build.MANUFACTURER;
        manufacturerText.setText(manufacturer);

        prefsHolder = new AppPreferences(this);

        (this.findViewById(R.id.btnWifiScannerHomeToNetwork)).setOnClickListener(new MenuClickListener(this, 6));
        (this.findViewById(R.id.btnWifiScannerHomeToSpeedTest)).setOnClickListener(new MenuClickListener(this, 7));
        (this.findViewById(R.id.btnWifiScannerHomeToWifiManager)).setOnClickListener(new MenuClickListener(this, 8));
        (this.findViewById(R.id.btnWifiScannerHomeToDevice)).setOnClickListener(new MenuClickListener(this, 9));
        (this.findViewById(R.id.btnWifiScannerHomeToPlair)).setOnClickListener(new MenuClickListener(this, 10));
        (this.findViewById(R.id.btnWifiScannerHomeToPing)).setOnClickListener(new MenuClickListener(this, 11));
        (this.findViewById(R.id.lnr_home_about)).setOnClickListener(new MenuClickListener(this, 12));
        (this.findViewById(R.id.buttonWiFiStateToChannels)).setOnClickListener(new MenuClickListener(this, 0));
        (this.findViewById(R.id.buttonWiFiStateToSecure)).setOnClickListener(new MenuClickListener(this, 1));
        (this.findViewById(R.id.btnWifiScannerHomeToRadar)).setOnClickListener(new MenuClickListener(this, 2));
        (this.findViewById(R.id.buttonWiFiStateToChart)).setOnClickListener(new MenuClickListener(this, 3));
        (this.findViewById(R.id.btnWifiScannerHomeToOtherApps)).setOnClickListener(new MenuClickListener(this, 4));



        // Registered on every creation; both unregister calls below sit in try blocks, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        final ImageView adButton = (ImageView) this.findViewById(R.id.ads);
        adButton.setOnClickListener(new MenuClickListener(this, 5));
        SharedPreferences pref = prefsHolder.preferences;
        // Premium 0 enters the ad block; otherwise the template and the ad button both keep their
        // layout visibility.
        int PRO = pref.getInt("Premium", 0);

        // Checking if is is Premium or not
        if (PRO == 0) {

            boolean adsRemoved = pref.getBoolean("isRemoveAd", false);
            if (!adsRemoved) {
                AdManager.initialize(this);
                AdManager.loadAd(this);
                adButton.setVisibility(View.VISIBLE);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template4 = this.findViewById(R.id.my_template);
                template4.setVisibility(View.GONE);
                adButton.setVisibility(View.GONE);
            }

        }
        getBackDispatcher().addCallback(this, new DelayedAction(this, 7));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }

        // A request code other than 200 leaves permissionGranted as it was, so after one grant any
        // later result counts as granted.
        if (!permissionGranted)
            Toast.makeText(this, "Allow permission access!", Toast.LENGTH_SHORT).show();
        else if (pendingIntent != null) {
            try {
                // Unregistered before leaving, so the receiver stops getting connectivity
                // broadcasts while the launched screen is in front; a failure, such as the
                // receiver already being unregistered, is ignored.
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
            }

            try {
                // A failure to start, such as no activity matching the intent, is swallowed
                // without notice.
                startActivity(pendingIntent);
            } catch (Exception e) {
            }
        }
    }

    public final void requestLocationPermission() {
        // Asks through PermissionHelper; the answer arrives in onRequestPermissionsResult with
        // code 200.
        PermissionHelper.requestPermissions(this, permissions, 200);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy; the exception is ignored when the grant path has already
        // removed the receiver.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

}
