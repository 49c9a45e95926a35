// Stand-in for a loaded app-open ad (never created: no ad loads).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.ads.FullScreenListener;

public final class AppOpenAdImpl {
    public final Callbacks callbacks = new Callbacks();

    public final void show(Activity activity) {
    }

    public static final class Callbacks {
        public FullScreenListener fullScreenContentCallback;
    }
}
