// Stand-in for the measurement SDK's event logger.
package app.measurement.storage;

import android.os.Bundle;

public class EventLogger {
    public void logEvent(long timestamp, Bundle params, String origin, String name) {
    }
}
