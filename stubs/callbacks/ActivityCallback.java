// Stand-in for the consent SDK's gathering callback.
package callbacks;

import android.app.Activity;

import results.ConsentResult;

public final class ActivityCallback {
    public ActivityCallback(Activity activity, int kind) {
    }

    public final void onResult(ConsentResult result) {
    }
}
