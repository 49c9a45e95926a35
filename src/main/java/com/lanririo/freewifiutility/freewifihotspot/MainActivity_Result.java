package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.WifiShareClickListener;
import app.hotspot.AdManager;

import base.BaseActivity;

/**
 * Shows the SSID, password and encryption parsed from the "_result" extra. The static fields keep
 * the last parsed values across instances and hold placeholders until the first parse.
 */
public class MainActivity_Result extends BaseActivity {

    public static String savedSsid = "YourSSID";
    public static String savedPassword = "YourPassword";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        Bundle bundle = this.getIntent().getExtras();
        String resultString = "";
        if (bundle != null)
            resultString = bundle.getString("_result");

        TextView ssidDecodedText = (TextView) this.findViewById(R.id.tvssid);
        TextView pwdDecodedText = (TextView) this.findViewById(R.id.tvpassword);
        TextView encrptypeDecodedText = (TextView) this.findViewById(R.id.tvencryption);
        if (resultString.contains(";")) {


            // The string needs at least three parts: a 7-character prefix on the first and
            // 2-character prefixes on the others. For example, "WIFI:S:Home;T:WPA;P:secret;;"
            // gives "Home", "WPA" and "secret", because split drops the trailing empty strings.
            String[] parts = resultString.split(";");
            String ssidString = parts[0].substring(7);
            String encrptString = parts[1].substring(2);
            String pwdString = parts[2].substring(2);
            // These are only overwritten when the result contains a semicolon. Otherwise the
            // previous values remain.
            savedSsid = ssidString;
            savedPassword = pwdString;

            ssidDecodedText.setText(ssidString);
            pwdDecodedText.setText(pwdString);
            encrptypeDecodedText.setText(encrptString);
        }

        View contentLayout = this.findViewById(R.id.btn_copy_password_clipboard);
        contentLayout.setOnClickListener(new WifiShareClickListener(this, 0));

        View contentLayout2 = this.findViewById(R.id.btn_share_props_userprefer);
        contentLayout2.setOnClickListener(new WifiShareClickListener(this, 1));

        View contentLayout3 = this.findViewById(R.id.btn_connect_this_wifi);
        contentLayout3.setOnClickListener(new WifiShareClickListener(this, 2));

        getBackDispatcher().addCallback(this, new DelayedAction(this, 8));
        SharedPreferences userPrefs = getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", MODE_PRIVATE);
        SharedPreferences.Editor pref_editor = userPrefs.edit();
        int pro = userPrefs.getInt("Premium", 0);

        // Checking if is is Premium or not
        if (pro == 0) {
            // Same Premium and isRemoveAd rules as the other screens. Here an interstitial is also
            // loaded.
            boolean adsRemoved = userPrefs.getBoolean("isRemoveAd", false);
            if (!adsRemoved) {
                AdManager.initialize(this);
                AdManager.loadAd(this);
                AdManager.loadInterstitial(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template4 = this.findViewById(R.id.my_template);
                template4.setVisibility(View.GONE);
            }
        }
    }
}
