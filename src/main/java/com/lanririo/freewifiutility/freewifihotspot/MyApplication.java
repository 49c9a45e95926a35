/*
 * Shows an app-open ad each time the app as a whole comes back to the foreground. It registers
 * itself for activity callbacks, which it uses only to keep the last started activity in
 * currentActivity. It also observes the process lifecycle, and its onStart hands that activity to
 * AppOpenAdManager to show the ad. Splash and MainQRScanner are excluded, and only isRemoveAd, not
 * Premium, turns the ad off.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import adevents.AdShowListener;

import app.hotspot.AppOpenAdManager;

import java.util.Calendar;

public class MyApplication
  extends Application
  implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver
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
    // While an ad is showing, started activities are not recorded, so currentActivity keeps the
    // screen that was in front before.
    if (!adManager.isShowing) {
      this.currentActivity = activity;
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {

  }

  @Override
  public final void onCreate(LifecycleOwner owner) {

  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {

  }

  @Override
  public final void onPause(LifecycleOwner owner) {

  }

  @Override
  public final void onResume(LifecycleOwner owner) {

  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    // Runs when the app moves to the foreground, which ProcessLifecycleOwner reports once however
    // many activities start.
    SharedPreferences sharedPreferences = currentActivity.getApplicationContext().getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    boolean isRemoveAd = sharedPreferences.getBoolean("isRemoveAd", false);
    if (!isRemoveAd) {
      if (currentActivity == null || (!(currentActivity instanceof Splash) && !(currentActivity instanceof MainQRScanner))) {
        // The request time is saved under LongTimeShowAdOpen before showAd is called, whether or
        // not an ad actually shows.
        long currentTimeMillis = Calendar.getInstance().getTime().getTime();
        editor.putLong("LongTimeShowAdOpen", currentTimeMillis);
        editor.apply();
        adManager.showAd(currentActivity, new AdShowListener(23));
      }
    }
  }

  @Override
  public final void onStop(LifecycleOwner owner) {

  }

  
  @Override
  public final void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    // Created after both registrations, yet onActivityStarted reads adManager, so it must be set
    // before any activity starts.
    adManager = new AppOpenAdManager(this);
  }
}
