// Stand-in for the ad SDK's background app-open load (never run: flags are off).
package app.ads.loader;

import android.content.Context;

import app.ads.RequestConfig;
import app.ads.appopen.AppOpenLoadListener;

public final class AppOpenLoadTask implements Runnable {
    public AppOpenLoadTask(Context context, RequestConfig request, AppOpenLoadListener callback) {
    }

    @Override
    public final void run() {
    }
}
