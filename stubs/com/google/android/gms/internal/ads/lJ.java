// Stand-in for the ad SDK's consent controller: consent is never granted; f() answers at once without a form.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import app.consent.ConsentState;
import app.hotspot.ConsentUpdater;
import callbacks.ActivityCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class lJ {
    public static lJ r;
    public final Object p = new ConsentState();
    public final Object q = new FirebaseAnalytics();

    public lJ(Context context, int kind) {
    }

    public final void f(Activity activity, ActivityCallback callback) {
        new ConsentUpdater(this, callback).applyConsent(null);
    }
}
