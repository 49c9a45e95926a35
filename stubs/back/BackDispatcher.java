// Stand-in for AndroidX OnBackPressedDispatcher: the newest enabled callback takes a back press, else the normal back.
package back;

import android.app.Activity;

import app.fragment.DelayedAction;

import java.util.ArrayList;

public final class BackDispatcher {
    private final Runnable fallback;
    private final ArrayList<DelayedAction> callbacks = new ArrayList<>();

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(Activity owner, DelayedAction callback) {
        callbacks.add(callback);
    }

    public void dispatchBack() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).enabled) {
                callbacks.get(i).run();
                return;
            }
        }
        fallback.run();
    }
}
