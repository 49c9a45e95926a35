// Stand-in for the ad SDK's full-screen content callback.
package app.ads;

import com.google.android.gms.internal.ads.ap;

public abstract class FullScreenListener {
    public void onDismissed() {
    }

    public void onShowFailed(ap error) {
    }

    public void onShown() {
    }
}
