/*
 * Bridges a consent result to the caller's listener and then to analytics consent settings.
 */
package app.hotspot;

import android.os.Bundle;

import callbacks.ActivityCallback;
import results.ConsentResult;

import com.google.android.gms.internal.ads.ConsentManager;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetConsentTask;

public final class ConsentUpdater {
    public final ConsentManager consentManager;
    public final ActivityCallback listener;

    public ConsentUpdater(ConsentManager consentManager, ActivityCallback listener) {
        this.consentManager = consentManager;
        this.listener = listener;
    }

    // Forwards the result, then passes the consent state on to analytics.
    public final void applyConsent(ConsentResult result) {
        ConsentManager consentManager = this.consentManager;
        // The listener sees the result first; the analytics update follows on every call
        // regardless of the result's content.
        this.listener.onResult(result);
        Bundle bundle = new Bundle();
        String state;
        // One decision covers all four storage keys: if ads may be requested each is set to
        // granted, otherwise each is set to denied, with no per-key choice.
        if (consentManager.consentState.canRequestAds()) {
            state = "granted";
        } else {
            state = "denied";
        }
        bundle.putString("analytics_storage", state);
        bundle.putString("ad_storage", state);
        bundle.putString("ad_user_data", state);
        bundle.putString("ad_personalization", state);
        MeasurementClient measurement = consentManager.analytics.measurementClient;
        // The consent change is queued on the measurement client as a task rather than applied
        // inline.
        measurement.enqueue(new SetConsentTask(measurement, bundle, 2));
    }
}
