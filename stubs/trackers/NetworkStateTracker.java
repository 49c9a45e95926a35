// Stand-in for the work library's NetworkStateTracker.
package trackers;

import app.work.WorkLogger;

public class NetworkStateTracker {
    public static final String TAG = WorkLogger.createTag("NetworkStateTracker");

    public Object getNetworkState() {
        // Always null here, while WorkManager's tracker reads the current network state from
        // ConnectivityManager.
        return null;
    }

    public void onNetworkState(Object state) {
    }
}
