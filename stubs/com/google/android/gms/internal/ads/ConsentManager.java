// Stand-in for the ad SDK's consent controller: consent is never granted; gatherConsent answers at once without a form.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import app.consent.ConsentState;
import app.hotspot.ConsentUpdater;
import callbacks.ActivityCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentManager {
    public static ConsentManager instance;
    public final ConsentState consentState = new ConsentState();
    public final FirebaseAnalytics analytics = new FirebaseAnalytics();

    public ConsentManager(Context context, int kind) {
    }

    public final void gatherConsent(Activity activity, ActivityCallback callback) {
        new ConsentUpdater(this, callback).applyConsent(null);
    }
}
