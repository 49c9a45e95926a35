// Stand-in for the measurement SDK's flags.
package app.measurement.storage;

public final class MeasurementFlags {
    public static Object backgroundTimestampLogging;
}
