/*
 * Holds tasks in a chain of TaskQueueCore segments reached through the atomic _cur pointer. Each
 * operation works on the current core. When the core reports it is done, through addLast code 1,
 * REMOVED, or a close that fails, the operation swings _cur to that core's next() and retries.
 * size reads head and tail from the current core's packed state word.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeTaskQueue {
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur");
    private volatile Object _cur = new TaskQueueCore(8, false);

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
            while (true) {
                TaskQueueCore taskQueueCore = (TaskQueueCore) atomicReferenceFieldUpdater.get(this);
                if (taskQueueCore.close()) {
                    return;
                }
                TaskQueueCore next = taskQueueCore.next();
                // The swap is retried only while _cur still points at the old core. If another
                // thread has already moved it, the outer loop rereads _cur and tries again.
                while (!atomicReferenceFieldUpdater.compareAndSet(this, taskQueueCore, next)) {
                    if (atomicReferenceFieldUpdater.get(this) != taskQueueCore) {
                        break;
                    }
                }
            }
        }
    }

    public final boolean addLast(Object obj) {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
            while (true) {
                TaskQueueCore taskQueueCore = (TaskQueueCore) atomicReferenceFieldUpdater.get(this);
                int addLast = taskQueueCore.addLast(obj);
                // Result codes: 0 means stored and returns true, 1 moves on to the next core, and
                // 2 returns false. Any other code retries on whatever core is current.
                if (addLast == 0) {
                    return true;
                }
                if (addLast != 1) {
                    if (addLast == 2) {
                        return false;
                    }
                } else {
                    TaskQueueCore next = taskQueueCore.next();
                    while (!atomicReferenceFieldUpdater.compareAndSet(this, taskQueueCore, next)) {
                        if (atomicReferenceFieldUpdater.get(this) != taskQueueCore) {
                            break;
                        }
                    }
                }
            }
        }
    }

    public final int size() {
        TaskQueueCore taskQueueCore = (TaskQueueCore) curUpdater.get(this);
        // Masking the difference to 30 bits keeps the count right across index wrap: tail 5 and
        // head 3 give 2, and tail 1 and head 1073741823 also give 2.
        long state = TaskQueueCore.stateUpdater.get(taskQueueCore);
        // Tail index sits in bits 30..59, head index in bits 0..29.
        return 1073741823 & ((int) ((1152921503533105152L & state) >> 30) - (int) (1073741823L & state));
    }

    public final Object removeFirstOrNull() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
            while (true) {
                TaskQueueCore taskQueueCore = (TaskQueueCore) atomicReferenceFieldUpdater.get(this);
                Object removeFirstOrNull = taskQueueCore.removeFirstOrNull();
                // REMOVED means this core can give no more. Any other value, null included, is
                // returned as is.
                if (removeFirstOrNull != TaskQueueCore.REMOVED) {
                    return removeFirstOrNull;
                }
                TaskQueueCore next = taskQueueCore.next();
                while (!atomicReferenceFieldUpdater.compareAndSet(this, taskQueueCore, next)) {
                    if (atomicReferenceFieldUpdater.get(this) != taskQueueCore) {
                        break;
                    }
                }
            }
        }
    }
}
