// Stand-in for the measurement SDK's service holder.
package app.measurement.storage;

public class MeasurementService {
    public MeasurementLogger logger;
    public ServicePrefs servicePrefs;
    public Config config;
    public EventLogger eventLogger;

    public static void requireLogger(Object logger) {
    }

    public static void requirePrefs(Object prefs) {
    }

    public static void requireEventLogger(Object eventLogger) {
    }

    public static class Config {
        public boolean skipsSessionReset() {
            return false;
        }

        /**
         * Always false here; the SDK reads each flag's value.
         */
        public boolean isEnabled(Object scope, Object flag) {
            return false;
        }
    }
}
