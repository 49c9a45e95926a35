// Stand-in for the ad SDK's load error.
package app.ads;

public final class AdFailure {
    public final Object message;

    public AdFailure(String message) {
        this.message = message;
    }
}
