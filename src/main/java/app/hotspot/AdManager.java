/*
 * Holds process-wide ad state in static fields and drives consent, loading and display of ads.
 * initialize gathers consent and starts a background setup thread at most once. loadInterstitial
 * requests an interstitial whose result AdLoadCallback writes back into interstitialAd and
 * interstitialLoading. showAdThenLaunch then either shows that ad or starts the target activity
 * directly. loadAd builds a native ad loader and sends its request either to a background executor
 * or straight to the remote loader.
 */
package app.hotspot;

import adclient.ClientFlags;
import adclient.RemoteLoaderBuilder;
import adclient.RequestParams;
import adclient.RequestParamsBuilder;
import adclient.RequestParcelFactory;
import adsapi.AdLoadRequest;
import adsapi.AdLoader;
import adsapi.AdLoaderBuilder;
import adutil.AdExecutors;
import adutil.AdLog;
import callbacks.ActivityCallback;
import interstitial.Interstitial;
import requests.RequestOptions;
import tasks.ActivityTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.ConsentManager;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.Qy;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdManager {
    /**
     * Minimum gap of 35 seconds between the stored timestamp and now before showAdThenLaunch shows
     * the interstitial.
     */
    public static final long adIntervalMillis = 35000L;
    /**
     * Flipped to true at most once by initialize, so the setup thread starts once per process.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static ConsentManager consentManager;
    public static Interstitial interstitialAd;
    /**
     * True while an interstitial load is in flight; AdLoadCallback clears it on success and on
     * failure.
     */
    public static boolean interstitialLoading;
    public static Intent pendingIntent;

    public static void loadAd(Activity activity) {
        AdLoaderBuilder builder = new AdLoaderBuilder(activity, "YOUR_NATIVE_AD_UNIT_ID");
        RemoteLoaderBuilder remoteBuilder = builder.remoteBuilder;
        com.google.android.material.datepicker.g_2 nativeListener = new com.google.android.material.datepicker.g_2(activity, 2);
        try {
            remoteBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeListener, 1));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        try {
            remoteBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, true, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();
        RequestParamsBuilder paramsBuilder = new RequestParamsBuilder();
        paramsBuilder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        RequestParams requestParams = new RequestParams(paramsBuilder);
        Context context = adLoader.context;
        // Runs before the flag reads on the next line.
        AdFlags.initialize(context);
        // The background executor is used only when both flags are true; the early return keeps
        // the direct load below from also firing.
        if (((Boolean) Flag.nativeAdBackgroundLoad.get()).booleanValue() && ((Boolean) ClientFlags.instance.flags.get(AdFlags.backgroundLoad)).booleanValue()) {
            AdExecutors.background.execute(new Qy(adLoader, 24, requestParams));
            return;
        }
        try {
            adLoader.remoteLoader.loadAd(RequestParcelFactory.create(context, requestParams));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }

    public static void initialize(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        // Creates the shared ConsentManager on first use from the application context and reuses
        // it on later calls.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext, 6);
        }
        consentManager = ConsentManager.instance;
        consentManager.gatherConsent(activity, new ActivityCallback(activity, 8));
        // Because && short-circuits, initStarted is set only once ads may be requested, so a call
        // made before consent is granted leaves a later call free to start the thread.
        if (consentManager.consentState.canRequestAds() && !initStarted.getAndSet(true)) {
            new Thread(new ActivityTask(activity, 1)).start();
        }
    }

    public static void loadInterstitial(Activity activity) {
        // Skips the request while one is pending or an ad is already held, so repeated calls don't
        // start parallel loads.
        if (interstitialLoading || interstitialAd != null) {
            return;
        }
        interstitialLoading = true;
        Interstitial.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdLoadRequest(new RequestOptions(13)), new AdLoadCallback(activity));
    }

    // Shows the interstitial only when the stored time is long enough ago; otherwise opens the target directly.
    public static void showAdThenLaunch(Activity activity, Intent intent) {
        long time = Calendar.getInstance().getTime().getTime();
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // The target is stored even when it is launched directly, replacing any earlier one.
        pendingIntent = intent;
        // Example: a stored time 10,000 ms before now is within 35,000 ms, so the activity starts
        // at once; 40,000 ms before now shows the ad if one is loaded. With no stored value the
        // default 0 makes the gap the whole epoch time, so the ad is shown whenever one is held.
        if (time - sharedPreferences.getLong("LongTimeShowAdOpen", 0L) <= adIntervalMillis || interstitialAd == null) {
            activity.startActivity(intent);
        } else {
            interstitialAd.show(activity);
        }
    }
}
