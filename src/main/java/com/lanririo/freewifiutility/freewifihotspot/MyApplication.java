package com.lanririo.freewifiutility.freewifihotspot;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.E_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.s_2;

import adevents.AdShowListener;

import app.hotspot.AppOpenAdManager;

import java.util.Calendar;

public class MyApplication
  extends Application
  implements Application.ActivityLifecycleCallbacks, d_2
{
  public AppOpenAdManager adManager;
  public Activity currentActivity;

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public final void onActivityDestroyed(Activity activity) {

  }

  @Override
  public final void onActivityPaused(Activity activity) {

  }

  @Override
  public final void onActivityResumed(Activity activity) {

  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public final void onActivityStarted(Activity activity) {
    // While adManager reports an ad showing, the started activity is not recorded, so
    // currentActivity keeps the last one started before it.
    if (!adManager.isShowing) {
      this.currentActivity = activity;
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {

  }

  @Override
  public final void a(s_2 owner) {

  }

  @Override
  public final void b(s_2 owner) {

  }

  @Override
  public final void c(s_2 owner) {

  }

  @Override
  public final void e(s_2 owner) {

  }

  @Override
  public final void f(s_2 owner) {
    SharedPreferences sharedPreferences = currentActivity.getApplicationContext().getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Only isRemoveAd is checked here; Premium is not read.
    boolean isRemoveAd = sharedPreferences.getBoolean("isRemoveAd", false);
    if (!isRemoveAd) {
      // No app-open ad is shown over Splash or MainQRScanner.
      if (currentActivity == null || (!(currentActivity instanceof Splash) && !(currentActivity instanceof MainQRScanner))) {
        long currentTimeMillis = Calendar.getInstance().getTime().getTime();
        // The show time is stored under "LongTimeShowAdOpen" before showAd is called.
        editor.putLong("LongTimeShowAdOpen", currentTimeMillis);
        editor.apply();
        adManager.showAd(currentActivity, new AdShowListener(23));
      }
    }
  }

  @Override
  public final void g(s_2 owner) {

  }

  
  @Override
  public final void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(this);
    E_2.x.u.a(this);
    // adManager is set at the end of onCreate. Android runs Application.onCreate before any
    // activity starts, so it exists by the time onActivityStarted reads it.
    adManager = new AppOpenAdManager(this);
  }
}
