// Stand-in for the measurement SDK's long preference (get/set).
package app.measurement.storage;

import java.util.concurrent.atomic.AtomicLong;

public class LongPreference extends AtomicLong {
}
