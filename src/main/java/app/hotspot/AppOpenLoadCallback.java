/*
 * Reports the result of an app open ad request back to its AppOpenAdManager, clearing isLoading
 * either way so later loads are not blocked.
 */
package app.hotspot;

import android.util.Log;

import app.ads.AdFailure;
import app.ads.appopen.AppOpenLoadListener;

import com.google.android.gms.internal.ads.AppOpenAdImpl;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenLoadListener {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    /**
     * On failure, any earlier ad and its load time are left as they were.
     */
    @Override
    public final void onLoadFailed(AdFailure failure) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + ((String) failure.message));
    }

    /**
     * The time stamped here starts the four-hour window that loadAd and showAd check.
     */
    @Override
    public final void onLoaded(Object obj) {
        AppOpenAdImpl loadedAd = (AppOpenAdImpl) obj;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = loadedAd;
        appOpenAdManager.isLoading = false;
        appOpenAdManager.loadTimeMillis = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
