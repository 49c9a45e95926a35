/*
 * Routes an activity result back to the fragment that started the launch. Each result removes the
 * oldest PendingLaunch from the host's queue and looks up that launch's fragment id in the
 * fragment store. It then calls onActivityResult with the saved request code and the result's code
 * and data. Because the head of the queue is always taken, each result is paired with the earliest
 * launch still waiting.
 */
package app.fragment;

import android.util.Log;

public final class ResultDispatcher implements launch.ResultCallback {

    /**
     * Set to 0 for IntentSender launches and any other value for ordinary activity launches; it
     * changes only the wording of the log messages.
     */
    public final int kind;
    public final FragmentHost manager;

    public ResultDispatcher(FragmentHost manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                launch.LaunchResult activityResult = (launch.LaunchResult) result;
                FragmentHost host = this.manager;
                // pollFirst returns null on an empty queue, so a result with no recorded launch is
                // only logged and dropped.
                PendingLaunch pendingLaunch = (PendingLaunch) host.pendingLaunches.pollFirst();
                if (pendingLaunch == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                } else {
                    String fragmentId = pendingLaunch.fragmentId;
                    HostedFragment found = host.fragmentStore.findFragment(fragmentId);
                    // The fragment may have gone from the store since the launch; the result is
                    // then logged and dropped.
                    if (found == null) {
                        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + fragmentId);
                    } else {
                        int resultCode = activityResult.resultCode;
                        found.onActivityResult(pendingLaunch.requestCode, resultCode, activityResult.data);
                    }
                }
                break;
            // Same steps as case 0, with warning text for ordinary activity results.
            default:
                launch.LaunchResult activityResult2 = (launch.LaunchResult) result;
                FragmentHost host2 = this.manager;
                PendingLaunch pendingLaunch2 = (PendingLaunch) host2.pendingLaunches.pollFirst();
                if (pendingLaunch2 == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                } else {
                    String fragmentId2 = pendingLaunch2.fragmentId;
                    HostedFragment found2 = host2.fragmentStore.findFragment(fragmentId2);
                    if (found2 == null) {
                        Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + fragmentId2);
                    } else {
                        int resultCode2 = activityResult2.resultCode;
                        found2.onActivityResult(pendingLaunch2.requestCode, resultCode2, activityResult2.data);
                    }
                }
                break;
        }
    }
}
