// Stand-in for the coroutine library's CompletedWithCancellation: a state with a cancel handler.
package core;

import java.util.concurrent.CancellationException;

public class CancelHolder {
    public Handler handler;

    public interface Handler {
        void cancel(CancellationException cause);
    }
}
