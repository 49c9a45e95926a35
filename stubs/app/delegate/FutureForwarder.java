// Stand-in for the work library's task that passes a delegate's result on.
package app.delegate;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.future.PendingResult;

public class FutureForwarder implements Runnable {
    public FutureForwarder(ConstraintTrackingWorker worker, int kind, PendingResult future) {
    }

    @Override
    public void run() {
    }
}
