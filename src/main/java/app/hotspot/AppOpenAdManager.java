/*
 * Loads and shows one app open ad at a time, keeping a loaded ad for reuse until it is shown or
 * four hours pass. loadAd starts a request whose outcome AppOpenLoadCallback writes back into
 * appOpenAd, isLoading and loadTimeMillis. showAd attaches an AppOpenShowCallback, which drops the
 * ad after display and asks for the next one. Both callbacks change the public fields of this
 * manager directly.
 */
package app.hotspot;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.ads.RequestConfig;
import app.ads.client.ClientSettings;
import app.ads.loader.AppOpenLoadTask;
import app.ads.util.AdExecutors;
import app.common.Checks;
import app.support.RequestBuilder;

import com.lanririo.freewifiutility.freewifihotspot.MyApplication;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.ConsentManager;
import com.google.android.gms.internal.ads.Flag;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAdImpl appOpenAd = null;
    public final ConsentManager consentManager;
    public final MyApplication app;
    /**
     * True from the start of a request until AppOpenLoadCallback reports success or failure, so
     * overlapping loads are skipped.
     */
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Wall-clock milliseconds of the last successful load; 0 before any load, when appOpenAd is
     * still null anyway.
     */
    public long loadTimeMillis = 0;

    public AppOpenAdManager(MyApplication myApplication) {
        this.app = myApplication;
        Context applicationContext = myApplication.getApplicationContext();
        // The ConsentManager instance is created once with the application context and shared by
        // every manager.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext, 6);
        }
        this.consentManager = ConsentManager.instance;
    }

    /**
     * The cutoff 14400000 ms is 4 × 3600 × 1000, and the same test decides readiness in showAd.
     */
    public final void loadAd(Context context) {
        if (!this.isLoading) {
            // A loaded ad is reused for up to four hours
            if (this.appOpenAd == null || new Date().getTime() - this.loadTimeMillis >= 14400000) {
                // Set before any check or dispatch so a second call cannot start a parallel
                // request.
                this.isLoading = true;
                RequestBuilder builder = new RequestBuilder(13);
                RequestConfig request = new RequestConfig(builder);
                AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
                Checks.requireNonNull(context, "Context cannot be null.");
                Checks.requireMainThread("#008 Must be called on the main UI thread.");
                AdFlags.initialize(context);
                // Only when both flags read true does the request go to the background executor;
                // otherwise it is loaded directly below with the same request and callback.
                if (((Boolean) Flag.appOpenAdBackgroundLoad.get()).booleanValue()) {
                    if (((Boolean) ClientSettings.instance.flags.read(AdFlags.backgroundLoad)).booleanValue()) {
                        AdExecutors.background.execute(new AppOpenLoadTask(context, request, appOpenLoadCallback));
                        return;
                    }
                }
                new AppOpenAdLoader(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request.payload, 3, appOpenLoadCallback).load();
            }
        }
    }

    /**
     * A call while an ad is showing only logs and leaves the listener uncalled; a missing or stale
     * ad calls the listener at once so the caller can go on; a fresh ad is shown and the listener
     * fires later from AppOpenShowCallback.
     */
    public final void showAd(Activity activity, AdDismissListener adDismissListener) {
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (this.appOpenAd == null || new Date().getTime() - this.loadTimeMillis >= 14400000) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            adDismissListener.onAdDismissed();
            // The reload uses the activity the application holds as current, not the one passed
            // in, and runs only when consent allows requests.
            if (this.consentManager.consentState.canRequestAds()) {
                loadAd(this.app.currentActivity);
            }
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            AppOpenAdImpl loadedAd = this.appOpenAd;
            loadedAd.callbacks.fullScreenContentCallback = new AppOpenShowCallback(this, adDismissListener, activity);
            this.isShowing = true;
            loadedAd.show(activity);
        }
    }
}
