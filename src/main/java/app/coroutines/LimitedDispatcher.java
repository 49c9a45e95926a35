/*
 * Limits how many tasks run at once on an underlying dispatcher. Every dispatch enqueues its
 * runnable first. A worker slot is claimed only while runningWorkers is below parallelism, and the
 * caller that claims one sends the head task, wrapped in a Qy, to the wrapped dispatcher. nextTask
 * gives the slot back once the queue is empty.
 */
package app.coroutines;

import core.CoroutineDispatcher;
import core.DefaultDelay;
import core.Delay;

import continuations.CoroutineContext;

import com.google.android.gms.internal.ads.Qy;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    private volatile int runningWorkers = 0;
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    public final LockFreeTaskQueue queue;
    public final Object lock;

    public LimitedDispatcher(CoroutineDispatcher coroutineDispatcher, int i) {
        this.dispatcher = coroutineDispatcher;
        this.parallelism = i;
        if ((coroutineDispatcher instanceof Delay ? (Delay) coroutineDispatcher : null) == null) {
            int defaultDelay = DefaultDelay.value;
        }
        this.queue = new LockFreeTaskQueue();
        this.lock = new Object();
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        boolean claimed;
        this.queue.addLast(runnable);
        // The unlocked read is a fast exit. The check repeats under the lock so two callers cannot
        // both take the last slot. For example, with parallelism 2 and two workers running, a
        // third dispatch only enqueues.
        if (runningWorkersUpdater.get(this) < this.parallelism) {
            synchronized (this.lock) {
                if (runningWorkersUpdater.get(this) >= this.parallelism) {
                    claimed = false;
                } else {
                    runningWorkersUpdater.incrementAndGet(this);
                    claimed = true;
                }
            }
            if (!claimed) {
                return;
            }
            // The claiming caller takes the queue head, which may be an earlier task than the one
            // it just added.
            Runnable nextTask = nextTask();
            if (nextTask == null) {
                return;
            }
            Qy qy = new Qy(this, nextTask, 22, false);
            this.dispatcher.dispatch(this, qy);
        }
    }

    public final Runnable nextTask() {
        while (true) {
            LockFreeTaskQueue lockFreeTaskQueue = this.queue;
            Runnable runnable = (Runnable) lockFreeTaskQueue.removeFirstOrNull();
            if (runnable != null) {
                return runnable;
            }
            // The slot is released under the lock and taken again if a task arrived after the
            // failed remove, so a task enqueued in that window still finds a worker.
            synchronized (this.lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (lockFreeTaskQueue.size() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }
}
