// Stand-in for the ad SDK's init task (never started: consent is never granted).
package tasks;

import android.app.Activity;

public final class ActivityTask implements Runnable {
    public ActivityTask(Activity activity, int kind) {
    }

    @Override
    public final void run() {
    }
}
