// Stand-in for Firebase Analytics: holds a measurement client that records nothing.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    public final MeasurementClient measurementClient = new MeasurementClient();
}
