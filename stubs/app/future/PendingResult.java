// Stand-in for the concurrent library's SettableFuture.
package app.future;

import java.util.concurrent.Executor;

public class PendingResult {
    public void addListener(Runnable listener, Executor executor) {
    }

    public void j(Object value) {
    }

    public void k(Throwable error) {
    }
}
