// Stub for the coroutine library's EventLoop: use count and the queue of unconfined resumptions.
package core;

import collections.UnconfinedQueue;

public class EventLoop {
    public long unprocessedCount;
    public UnconfinedQueue unconfinedQueue;

    public void incrementUseCount(boolean unconfined) {
        unprocessedCount += unconfined ? 1L << 32 : 1L;
    }

    public void decrementUseCount() {
        unprocessedCount -= 1L << 32;
    }

    public boolean processUnconfinedEvent() {
        Runnable task = unconfinedQueue == null ? null : unconfinedQueue.poll();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
