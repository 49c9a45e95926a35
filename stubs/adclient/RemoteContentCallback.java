// Stand-in for the ad SDK's remote full-screen callback wrapper.
package adclient;

import app.ads.FullScreenListener;

public final class RemoteContentCallback {
    public RemoteContentCallback(FullScreenListener listener) {
    }
}
