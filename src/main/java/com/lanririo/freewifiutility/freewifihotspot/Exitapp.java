/*
 * Exit screen with a rate button and an exit button, each given an ExitOrRateClickListener with
 * its own mode value, 0 for rate and 1 for exit, plus a DelayedAction for back presses. After the
 * views are wired, stored preferences decide whether native ads load or the template view is
 * hidden.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.ads.nativetemplates.TemplateView;

import app.hotspot.AdManager;
import app.hotspot.ExitOrRateClickListener;

import base.BaseActivity;

public class Exitapp extends BaseActivity  {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.exit_app);
        ((Button) findViewById(R.id.btn_rate)).setOnClickListener(new ExitOrRateClickListener(this, 0));
        ((Button) findViewById(R.id.btn_exit)).setOnClickListener(new ExitOrRateClickListener(this, 1));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 4));
        // The preferences file is opened with mode 0, MODE_PRIVATE.
        SharedPreferences prefs = getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0);
        prefs.edit();
        // Ads load only for Premium 0 with isRemoveAd false; a non-zero Premium skips both branches.
        if (prefs.getInt("Premium", 0) == 0) {
            boolean isRemoveAds = prefs.getBoolean("isRemoveAd", false);
            if (!isRemoveAds) {
                AdManager.initialize(this);
                AdManager.loadAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }
    }



}
