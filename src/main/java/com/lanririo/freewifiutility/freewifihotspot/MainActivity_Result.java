/*
 * Shows Wi-Fi credentials taken from the "_result" string extra, splitting it into SSID,
 * encryption type and password text views. The SSID and password are also copied into static
 * fields, which keep their defaults until a string containing ';' is parsed and then hold the last
 * parsed values across instances. Three buttons get WifiShareClickListener with the numbers 0, 1
 * and 2, and back uses action 8. Ads follow the Premium and isRemoveAd preferences, with an
 * interstitial loaded after the banner.
 */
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

public class MainActivity_Result extends BaseActivity {

    /**
     * Static, so they are shared by every instance and outlive this activity; they change only
     * when a result is parsed.
     */
    public static String savedSsid = "YourSSID";
    public static String savedPassword = "YourPassword";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        Bundle bundle = this.getIntent().getExtras();
        // Without extras the string stays empty, the ';' check fails and the three text views keep
        // their layout text.
        String resultString = "";
        if (bundle != null)
            resultString = bundle.getString("_result");

        TextView ssidDecodedText = (TextView) this.findViewById(R.id.tvssid);
        TextView pwdDecodedText = (TextView) this.findViewById(R.id.tvpassword);
        TextView encrptypeDecodedText = (TextView) this.findViewById(R.id.tvencryption);
        if (resultString.contains(";")) {


            // After the 5-character "WIFI:" prefix each part is a field named by its 2-character
            // prefix, in any order. For example, "WIFI:T:WPA;S:Home;P:secret;;" gives "Home",
            // "WPA" and "secret"; a field that is missing, such as the password of an open
            // network, stays empty.
            String[] parts = resultString.substring(5).split(";");
            String ssidString = "";
            String encrptString = "";
            String pwdString = "";
            for (String part : parts) {
                // A repeated field overwrites the earlier one, so "WIFI:S:A;S:B;;" yields the SSID
                // "B". Empty parts and unknown prefixes such as "H:" match no branch and are
                // skipped.
                if (part.startsWith("S:")) ssidString = part.substring(2);
                else if (part.startsWith("T:")) encrptString = part.substring(2);
                else if (part.startsWith("P:")) pwdString = part.substring(2);
            }
            // Stored even when empty, so an open network replaces the default password with "".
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
