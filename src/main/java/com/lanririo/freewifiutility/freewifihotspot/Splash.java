package com.lanririo.freewifiutility.freewifihotspot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import app.fragment.DelayedAction;
import app.hotspot.AppPreferences;
import app.hotspot.DelayTimer;
import app.hotspot.SplashCountdownTimer;
import app.hotspot.SplashStepRunnable;
import base.BaseActivity;

/**
 * Launcher. Premium or ad-free users wait 4 s; others load an app-open ad while a 7 s countdown
 * runs, then the ad (if any) is shown before MainActivity opens.
 */
public class Splash extends BaseActivity {
    public static int zeroFlag;
    public Intent nextIntent;
    public long secondsLeft;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash);
        getBackDispatcher().addCallback(this, new DelayedAction(this, 16));
        SharedPreferences prefs = new AppPreferences(this).preferences;
        if (prefs.getInt("Premium", 0) != 0 || prefs.getBoolean("isRemoveAd", false)) {
            new DelayTimer(this).start();
        } else {
            new Thread(new SplashStepRunnable(this, 0)).start();
            new SplashCountdownTimer(this, (TextView) findViewById(R.id.splash_countdown)).start();
        }
    }
}
