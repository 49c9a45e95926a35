// Stand-in for the ad SDK's interstitial load callback.
package adcallbacks;

import adsapi.AdLoadError;

public abstract class LoadCallback {
    public abstract void onLoadFailed(AdLoadError error);

    public abstract void onLoaded(Object ad);
}
