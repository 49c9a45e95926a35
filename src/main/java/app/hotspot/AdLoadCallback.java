/*
 * Receives the outcome of an interstitial load started by AdManager.loadInterstitial and writes it
 * into AdManager's shared static fields. Either outcome clears interstitialLoading, so a later
 * load request is no longer blocked. A failure also clears the stored ad. On success it attaches
 * an InterstitialShowCallback to the ad's remote object, so that show events come back through
 * this callback.
 */
package app.hotspot;

import adclient.RemoteContentCallback;
import adclient.RemoteInterstitial;
import adcallbacks.LoadCallback;
import adsapi.AdLoadError;
import adutil.AdLog;
import interstitial.Interstitial;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

public final class AdLoadCallback extends LoadCallback {
    public final Activity activity;

    public AdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        AdManager.interstitialAd = null;
        AdManager.interstitialLoading = false;
    }

    @Override
    public final void onLoaded(Object obj) {
        AdManager.interstitialAd = (Interstitial) obj;
        AdManager.interstitialLoading = false;
        Interstitial loadedAd = AdManager.interstitialAd;
        InterstitialShowCallback contentCallback = new InterstitialShowCallback(this);
        // The cast assumes the loaded ad is an InterstitialAdImpl, and it sits outside the try, so
        // only RemoteException is handled. When remoteInterstitial is null no show callback is
        // attached, but the ad stays stored.
        InterstitialAdImpl remoteAd = (InterstitialAdImpl) loadedAd;
        try {
            RemoteInterstitial remote = remoteAd.remoteInterstitial;
            if (remote != null) {
                remote.setContentCallback(new RemoteContentCallback(contentCallback));
            }
        } catch (RemoteException e) {
            AdLog.logException(e, "#007 Could not call remote method.");
        }
    }
}
