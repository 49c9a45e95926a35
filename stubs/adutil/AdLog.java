// Stand-in for the ad SDK's logger.
package adutil;

public final class AdLog {
    public static void warn(String message, Throwable error) {
    }

    public static void error(String message, Throwable error) {
    }

    public static void logException(Throwable error, String message) {
    }
}
