package app.hotspot;

import android.os.Bundle;

import callbacks.ActivityCallback;
import app.consent.ConsentState;
import results.ConsentResult;

import com.google.android.gms.internal.ads.lJ;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentUpdater {
    public final lJ ads;
    public final ActivityCallback listener;

    public ConsentUpdater(lJ ads, ActivityCallback listener) {
        this.ads = ads;
        this.listener = listener;
    }

    // Forwards the result, then passes the consent state on to analytics.
    public final void applyConsent(ConsentResult result) {
        lJ ads = this.ads;
        this.listener.onResult(result);
        Bundle bundle = new Bundle();
        String state;
        if (((ConsentState) ads.p).canRequestAds()) {
            state = "granted";
        } else {
            state = "denied";
        }
        bundle.putString("analytics_storage", state);
        bundle.putString("ad_storage", state);
        bundle.putString("ad_user_data", state);
        bundle.putString("ad_personalization", state);
        h0_2 measurement = ((FirebaseAnalytics) ads.q).a;
        measurement.b(new com.google.android.gms.internal.measurement.T_2(measurement, bundle, 2));
    }
}
