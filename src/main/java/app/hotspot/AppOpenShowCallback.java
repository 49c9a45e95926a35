/*
 * Receives full-screen events for an ad shown by AppOpenAdManager.showAd. Dismissal and show
 * failure are handled alike: the ad is dropped, the showing flag cleared, the caller's listener
 * told, and a new load begun if consent allows. A successful show only logs.
 */
package app.hotspot;

import android.app.Activity;
import android.util.Log;

import app.ads.FullScreenListener;

import com.google.android.gms.internal.ads.ap;

public final class AppOpenShowCallback extends FullScreenListener {
    public final Activity activity;
    public final AdDismissListener listener;
    public final AppOpenAdManager manager;

    public AppOpenShowCallback(AppOpenAdManager appOpenAdManager, AdDismissListener adDismissListener, Activity activity) {
        this.manager = appOpenAdManager;
        this.listener = adDismissListener;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Cleared before loadAd below so its null check lets a fresh request start; if kept, the
        // used ad would pass as fresh until it aged out.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.listener.onAdDismissed();
        if (appOpenAdManager.consentManager.consentState.canRequestAds()) {
            appOpenAdManager.loadAd(this.activity);
        }
    }

    @Override
    public final void onShowFailed(ap error) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + ((String) error.c));
        this.listener.onAdDismissed();
        if (appOpenAdManager.consentManager.consentState.canRequestAds()) {
            appOpenAdManager.loadAd(this.activity);
        }
    }

    /**
     * The listener is not called here; it waits for dismissal or failure.
     */
    @Override
    public final void onShown() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
