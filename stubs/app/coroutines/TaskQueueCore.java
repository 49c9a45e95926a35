// Stub for the coroutine library's LockFreeTaskQueueCore: a locked unbounded segment that never freezes.
package app.coroutines;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class TaskQueueCore {
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(TaskQueueCore.class, "_state");
    public static final Object REMOVED = new Node("REMOVED");
    private static final long MASK = (1L << 30) - 1;
    private static final long CLOSED = 1L << 61;
    // Head index in bits 0..29, tail index in bits 30..59, closed flag in bit 61.
    private volatile long _state;
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public TaskQueueCore(int capacity, boolean singleConsumer) {
    }

    public synchronized int addLast(Object element) {
        long state = _state;
        if ((state & CLOSED) != 0) {
            return 2;
        }
        items.addLast(element);
        _state = (state & ~(MASK << 30)) | ((((state >> 30) + 1) & MASK) << 30);
        return 0;
    }

    public synchronized Object removeFirstOrNull() {
        Object element = items.pollFirst();
        if (element != null) {
            long state = _state;
            _state = (state & ~MASK) | ((state + 1) & MASK);
        }
        return element;
    }

    public synchronized boolean close() {
        _state |= CLOSED;
        return true;
    }

    /**
     * Gives this same queue, since it never freezes; the library hands back a fresh segment.
     */
    public TaskQueueCore next() {
        return this;
    }
}
