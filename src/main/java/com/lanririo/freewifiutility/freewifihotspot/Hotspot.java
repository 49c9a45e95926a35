/*
 * Sets up the hotspot screen. On Android 6.0 and later, if the app may not modify system settings,
 * it first opens the system screen where the user can allow that. On 8.0 and later it shows the
 * automatic-sharing layout, wires a switch to HotspotSwitchListener and calls
 * HotspotHelper.stopHotspot or startHotspot depending on the stored "std_a" value. Below 8.0 it
 * shows the manual layout instead. It then fills the SSID and password fields from the current
 * access-point configuration and hands one WifiManagerHolder to both the start and the off
 * buttons. Ads depend on the "Premium" and "isRemoveAd" preferences.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.AdManager;
import app.hotspot.HotspotSwitchListener;
import app.hotspot.HotspotToggleClickListener;
import app.hotspot.WifiManagerHolder;
import app.hotspot.PasswordToggleListener;

import wifi.HotspotHelper;

import listener.ViewClickListener;

import base.BaseActivity;

import java.lang.reflect.Method;

public class Hotspot extends BaseActivity {

    /**
     * Starts false and changes only for request code 200, so while it is still false, a result for
     * any other code also finishes the activity.
     */
    public boolean permissionGranted = false;

    public EditText ssidInput;
    public EditText passwordInput;
    public Button startButton;

    public ImageView signalIcon;

    public AnimationDrawable signalAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotspot);
        // Read once and used both to choose the 8.0 layout and to pick the version label in the
        // switch below.
        int sdkVersion = Build.VERSION.SDK_INT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean retVal = Settings.System.canWrite(getApplicationContext());
            // When the app may not write system settings, the settings screen is opened, but
            // onCreate carries on at once, so everything below runs whether or not the user allows
            // it.
            if (!retVal) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        View imageView = this.findViewById(R.id.iv_back_middleland);
        imageView.setOnClickListener(new ViewClickListener(this, 5));

        getBackDispatcher().addCallback(this, new DelayedAction(this, 5));

        signalIcon = (ImageView) this.findViewById(R.id.iv_connection);
        signalIcon.setBackgroundResource(R.drawable.signal_animation);
        // The cast holds only if signal_animation is an animation-list drawable; the animation
        // itself is started later, in onWindowFocusChanged.
        signalAnimation = (AnimationDrawable) signalIcon.getBackground();

        LinearLayout normalSharing = (LinearLayout) this.findViewById(R.id.llNormalSharig);
        if (sdkVersion >= Build.VERSION_CODES.O) {
            normalSharing.setVisibility(View.GONE);
            RelativeLayout llAutho = (RelativeLayout) this.findViewById(R.id.llAutho);
            llAutho.setVisibility(View.VISIBLE);


            TextView Version_Version = (TextView) this.findViewById(R.id.tvHotspotVersion);
            String versionName;
            // API levels 26 to 29 get a label; any later level falls to the default and shows
            // empty text.
            switch (sdkVersion) {
                case Build.VERSION_CODES.O:
                    versionName = "Android 8.0 Oreo";
                    break;
                case Build.VERSION_CODES.O_MR1:
                    versionName = "Android 8.1 Oreo";
                    break;
                case Build.VERSION_CODES.P:
                    versionName = "Android 9.0 Pie";
                    break;
                case Build.VERSION_CODES.Q:
                    versionName = "Android Q";
                    break;
                default:
                    versionName = "";
                    break;
            }
            Version_Version.setText(versionName);


            LinearLayout llLegacy = this.findViewById(R.id.llNormalSharig);
            llLegacy.setVisibility(View.GONE);

            RelativeLayout Main= (RelativeLayout) this.findViewById(R.id.llLegacy);
            Main.setVisibility(View.VISIBLE);

            RelativeLayout Hotspot= (RelativeLayout) this.findViewById(R.id.AuthoSharring);
            Hotspot.setVisibility(View.VISIBLE);

            final ImageView legacy = (ImageView) this.findViewById(R.id.legacy);
            Switch ivCheck = (Switch) this.findViewById(R.id.swCheckbox);
            ivCheck.setOnCheckedChangeListener(new HotspotSwitchListener(this, legacy));

            SharedPreferences prefs = getSharedPreferences("ConnectInfo_clone", MODE_PRIVATE);
            // A stored 0, which is also the default when the key is absent, means the hotspot
            // should be off; any other value means on.
            boolean isChecked = prefs.getInt("std_a", 0) == 0;
            if (isChecked) {
                if (sdkVersion >= Build.VERSION_CODES.M)
                    HotspotHelper.stopHotspot(this);
                // In the off case the AuthoSharring panel and the animated signal icon are hidden,
                // and only the legacy image is shown.
                Hotspot.setVisibility(View.GONE);

                legacy.setVisibility(View.VISIBLE);
                signalIcon.setVisibility(View.GONE);
            } else {
                legacy.setVisibility(View.GONE);
                HotspotHelper.startHotspot(this);
                // The listener was attached above, so if the switch was unchecked, this call also
                // notifies HotspotSwitchListener of the change.
                ivCheck.setChecked(true);

                Hotspot.setVisibility(View.VISIBLE);
                signalIcon.setVisibility(View.VISIBLE);
            }
        } else {
            normalSharing.setVisibility(View.VISIBLE);
            RelativeLayout llAutho = (RelativeLayout) this.findViewById(R.id.llAutho);
            llAutho.setVisibility(View.GONE);
            LinearLayout llLegacy = this.findViewById(R.id.llNormalSharig);
            llLegacy.setVisibility(View.VISIBLE);

            RelativeLayout Main2= (RelativeLayout) this.findViewById(R.id.llLegacy);
            Main2.setVisibility(View.GONE);


            RelativeLayout Hotspot2= (RelativeLayout) this.findViewById(R.id.AuthoSharring);
            Hotspot2.setVisibility(View.GONE);
        }


        ssidInput = (EditText) this.findViewById(R.id.hotspot_ssid);
        passwordInput = (EditText) this.findViewById(R.id.hotspot_password);
        CheckBox cb = (CheckBox) this.findViewById(R.id.hotspot_showpwd);

        cb.setOnCheckedChangeListener(new PasswordToggleListener(this, 3));

        startButton = (Button) this.findViewById(R.id.hotspot_cmd_txt);

        Context context = getApplicationContext();

        // The start and off buttons below both get this same holder, so they act on the same
        // WifiManager from the application context.
        WifiManagerHolder startHotSpotHelper = new WifiManagerHolder();
        startHotSpotHelper.context = context;
        startHotSpotHelper.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wifiConfiguration = new WifiConfiguration(); // wifi configuration
        // getWifiApConfiguration is looked up and called by reflection; if either step throws, the
        // exception is swallowed and the blank WifiConfiguration stays, whose SSID and
        // preSharedKey are null, so the two fields below end up empty.
        try {
            Method getConfigMethod = wifiManager.getClass().getMethod("getWifiApConfiguration");
            wifiConfiguration = (WifiConfiguration) getConfigMethod.invoke(wifiManager);
        } catch(Exception exc) {

        }

        String networkSSID = wifiConfiguration.SSID;
        String networkPassword = wifiConfiguration.preSharedKey;

        ssidInput.setText(networkSSID);
        passwordInput.setText(networkPassword);

        startButton.setOnClickListener(new HotspotToggleClickListener(this, startHotSpotHelper, 0));
        (this.findViewById(R.id.hotspot_cmd_off)).setOnClickListener(new HotspotToggleClickListener(this, startHotSpotHelper, 1));


        SharedPreferences userPrefs = getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", MODE_PRIVATE);
        SharedPreferences.Editor pref_editor = userPrefs.edit();
        // Only a stored Premium of 0 enters the ad block; any other value leaves the ad template
        // as the layout defines it.
        int pro = userPrefs.getInt("Premium", 0);

        // Checking if is is Premium or not
        if (pro == 0) {
            boolean adsRemoved = userPrefs.getBoolean("isRemoveAd", false);
            if (!adsRemoved) {
                AdManager.initialize(this);
                AdManager.loadAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template4 = this.findViewById(R.id.my_template);
                template4.setVisibility(View.GONE);
            }

        }


    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            // Only the first result is checked; an empty array, as when the request is
            // interrupted, counts as denied.
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }

        // A denial closes this screen rather than showing a message.
        if (!permissionGranted)
            finish();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost; the animation starts here
        // rather than in onCreate because an AnimationDrawable does not play before its view is
        // attached to a window.
        signalAnimation.start();
    }

}
