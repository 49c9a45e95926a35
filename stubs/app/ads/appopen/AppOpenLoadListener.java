// Stand-in for the ad SDK's app-open load callback.
package app.ads.appopen;

import app.ads.AdFailure;

public abstract class AppOpenLoadListener {
    public abstract void onLoadFailed(AdFailure failure);

    public abstract void onLoaded(Object ad);
}
