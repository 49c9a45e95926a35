/*
 * Callback run once an app open ad ends, fails to show or is skipped.
 */
package app.hotspot;

public interface AdDismissListener {
    void onAdDismissed();
}
