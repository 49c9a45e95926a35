// Stand-in for AndroidX's back-callback enabled-changed hook (never called here).
package back;

public interface BackCallback {
}
