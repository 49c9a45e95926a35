/*
 * Shows the current internet connection status in a single list-item row. onCreate binds the icon,
 * title, subtitle and value views to public fields, then starts a NetworkInfoTask with this
 * activity, so the views are bound before the task runs. The back arrow and the system back action
 * both use action 6. When Premium is 0, banner and interstitial ads are loaded unless isRemoveAd
 * is set, in which case the native template is hidden.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.AdManager;
import app.hotspot.NetworkInfoTask;

import listener.ViewClickListener;

import base.BaseActivity;

import java.util.ArrayList;

public class InternetStatus extends BaseActivity {

    public ImageView statusIcon;
    public TextView titleText;
    public TextView networkNameText;
    public TextView valueText;

    /**
     * Stays null here; nothing in this class launches it.
     */
    public Intent pendingIntent = null;
    /**
     * Raw list, created empty in onCreate before the task is started.
     */
    public ArrayList entries;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statusinternet);

        entries = new ArrayList();
        statusIcon = (ImageView) this.findViewById(R.id.listitem_icon);
        titleText = (TextView) this.findViewById(R.id.listitem_title);
        networkNameText = (TextView) this.findViewById(R.id.listitem_subtitle);
        valueText = (TextView) this.findViewById(R.id.listitem_value);

        View imageView = this.findViewById(R.id.iv_back_status_internet);
        imageView.setOnClickListener(new ViewClickListener(this, 6));

        getBackDispatcher().addCallback(this, new DelayedAction(this, 6));

        new NetworkInfoTask(this).execute();


        SharedPreferences userPrefs = getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", MODE_PRIVATE);
        SharedPreferences.Editor pref_editor = userPrefs.edit();
        int pro = userPrefs.getInt("Premium", 0);

        // Checking if is is Premium or not
        if (pro == 0) {
            boolean adsRemoved = userPrefs.getBoolean("isRemoveAd", false);
            if (!adsRemoved) {
                AdManager.initialize(this);
                // Unlike the hotspot screen, this one also prepares an interstitial before loading
                // the banner ad.
                AdManager.loadInterstitial(this);
                AdManager.loadAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template4 = this.findViewById(R.id.my_template);
                template4.setVisibility(View.GONE);
            }

        }
    }

}
