// Stand-in for the ad SDK's logger.
package app.adlog;

public final class AdLog {
    public static void warn(String message, Throwable error) {
    }

    public static void error(Throwable error, String message) {
    }
}
