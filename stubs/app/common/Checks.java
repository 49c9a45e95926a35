// Stand-in for the ad SDK's argument checks.
package app.common;

public final class Checks {
    public static void requireNonNull(Object value, String message) {
    }

    public static void requireMainThread(String message) {
    }
}
