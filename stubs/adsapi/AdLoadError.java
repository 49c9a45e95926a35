// Stand-in for the ad SDK's load error.
package adsapi;

public final class AdLoadError {
    public AdLoadError(int code, String message) {
    }
}
