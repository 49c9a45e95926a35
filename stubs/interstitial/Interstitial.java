// Stand-in for the ad SDK's interstitial: a load always fails at once, so none is ever shown.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adcallbacks.LoadCallback;
import adsapi.AdLoadError;
import adsapi.AdLoadRequest;

public abstract class Interstitial {
    public static void load(Context context, String unitId, AdLoadRequest request, LoadCallback callback) {
        callback.onLoadFailed(new AdLoadError(3, "No fill"));
    }

    public void show(Activity activity) {
    }
}
