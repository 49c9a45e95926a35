// Stand-in for the measurement SDK's service preferences.
package app.measurement.storage;

import java.util.concurrent.atomic.AtomicBoolean;

public class ServicePrefs {
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
}
