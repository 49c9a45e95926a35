// Stub for the ad SDK's merged task class: kind 22 is the LimitedDispatcher worker, kind 24 (ad load) does nothing.
package com.google.android.gms.internal.ads;

import android.util.Log;

import app.coroutines.LimitedDispatcher;

public final class Qy implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public Qy(Object a, int c, Object b) {
        this(a, b, c, false);
    }

    public Qy(Object a, Object b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (c != 22) {
            return;
        }
        // Runs tasks until nextTask() gives null, which also hands back this worker's slot.
        Runnable task = (Runnable) b;
        do {
            try {
                task.run();
            } catch (Throwable t) {
                Log.e("LimitedDispatcher", "task failed", t);
            }
            task = ((LimitedDispatcher) a).nextTask();
        } while (task != null);
    }
}
