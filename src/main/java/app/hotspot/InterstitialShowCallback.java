package app.hotspot;

import app.ads.FullScreenListener;

import com.google.android.gms.internal.ads.ap;

/**
 * The interstitial's show callback: once it closes or fails to show, the pending screen opens.
 */
public final class InterstitialShowCallback extends FullScreenListener {
    public final AdLoadCallback callback;

    public InterstitialShowCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismissed() {
        onShowFailed(null);
        AdManager.loadInterstitial(callback.activity);
    }

    @Override
    public final void onShowFailed(ap error) {
        AdManager.interstitialAd = null;
        callback.activity.startActivity(AdManager.pendingIntent);
    }
}
