// Stand-in for the measurement SDK's upload manager.
package app.measurement.storage;

public class AppMeasurementManager {
    public Object uploadMonitor, aggregator, sessionComponent, uploadComponent, uploadTrigger;
    public MeasurementDatabase database;
    public ConfigStore configStore;
    public ManagerPrefs prefs;
    public int initializedCount, expectedCount;
    public boolean initialized;

    /**
     * Returns null here; the SDK returns its component objects.
     */
    public Scheduler scheduler() {
        return null;
    }

    public NetworkMonitor networkMonitor() {
        return null;
    }

    public MeasurementLogger logger() {
        return null;
    }

    public static void requireInitialized(Object component) {
    }

    public void startUpload() {
    }

    public static class Scheduler {
        public void checkOnThread() {
        }
    }
}
