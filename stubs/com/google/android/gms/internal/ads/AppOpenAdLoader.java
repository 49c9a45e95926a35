// Stand-in for the ad SDK's app-open loader: the load fails at once.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.AdFailure;
import app.ads.appopen.AppOpenLoadListener;

public final class AppOpenAdLoader {
    public final AppOpenLoadListener callback;

    public AppOpenAdLoader(Context context, String unitId, Object payload, int kind, AppOpenLoadListener callback) {
        this.callback = callback;
    }

    public final void load() {
        callback.onLoadFailed(new AdFailure("No fill"));
    }
}
