// Stand-in for the measurement SDK's went-to-background record.
package app.measurement.storage;

import com.google.android.gms.internal.measurement.h1_2;

public class BackgroundEvent {
    public h1_2 owner;
    public long realtime, timestamp;
}
