package com.google.ads.mediation;

import app.ads.FullScreenListener;
import app.hotspot.AdLoadCallback;
import app.hotspot.AdManager;

import com.google.android.gms.internal.ads.ap;

/**
 * The interstitial's show callback: once it closes or fails to show, the pending screen opens.
 */
public final class d_2 extends FullScreenListener {
    public final AdLoadCallback callback;

    public d_2(AdLoadCallback callback) {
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
