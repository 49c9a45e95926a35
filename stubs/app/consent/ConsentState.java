// Stand-in for the consent SDK's state: ads may never be requested.
package app.consent;

public final class ConsentState {
    public final boolean canRequestAds() {
        return false;
    }
}
