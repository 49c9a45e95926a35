// Stand-in for the fragment library's FragmentManager: back flag, pending launches, fragment store.
package app.fragment;

import java.util.ArrayDeque;
import java.util.HashMap;

public class FragmentHost {
    public boolean backEnabled;
    public DelayedAction delayedAction = new DelayedAction(this);
    public back.BackDispatcher dispatcher = new back.BackDispatcher(() -> { });
    public final ArrayDeque pendingLaunches = new ArrayDeque();
    public final Store fragmentStore = new Store();

    public void setBackEnabled(boolean enabled) {
        backEnabled = enabled;
    }

    /**
     * Does nothing here; FragmentManager pops its back stack on a back press.
     */
    public void handleBack() {
    }

    /**
     * Runs nothing; FragmentManager executes its queued transactions.
     */
    public void executePendingActions(boolean allowStateLoss) {
    }

    public static class Store {
        public final HashMap<String, HostedFragment> fragments = new HashMap<>();

        public HostedFragment findFragment(String id) {
            return fragments.get(id);
        }
    }
}
