// Stand-in for the measurement SDK's logger.
package app.measurement.storage;

public class MeasurementLogger {
    public Channel infoLog, verboseLog, errorLog;

    public static class Channel {
        /**
         * Drops every message, unlike the SDK's logger, which writes it out.
         */
        public void log(String message) {
        }

        public void log(Object a, String message) {
        }

        public void log(Object a, Object b, String message) {
        }
    }
}
