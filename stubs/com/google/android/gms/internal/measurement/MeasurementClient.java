// Stand-in for the analytics SDK's measurement client: queued work is dropped.
package com.google.android.gms.internal.measurement;

public class MeasurementClient {
    public void enqueue(Runnable task) {
    }
}
