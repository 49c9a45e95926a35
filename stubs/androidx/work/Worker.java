// Stand-in for the work library's Worker.
package androidx.work;

import app.future.PendingResult;
import app.work.WorkResult;

public class Worker {
    public PendingResult u;

    public WorkResult doWork() {
        return null;
    }

    public PendingResult startWork() {
        return null;
    }
}
