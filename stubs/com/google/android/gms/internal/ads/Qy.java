// Stub for the ad SDK's merged task class: kind 22 is the LimitedDispatcher worker, kind 24 (ad load) does nothing.
package com.google.android.gms.internal.ads;

import android.util.Log;

import app.coroutines.LimitedDispatcher;

public final class Qy implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int kind;

    public Qy(Object owner, int kind, Object argument) {
        this(owner, argument, kind, false);
    }

    public Qy(Object owner, Object argument, int kind, boolean unused) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 22) {
            return;
        }
        // Runs tasks until nextTask() gives null, which also hands back this worker's slot.
        Runnable task = (Runnable) argument;
        do {
            try {
                task.run();
            } catch (Throwable t) {
                Log.e("LimitedDispatcher", "task failed", t);
            }
            task = ((LimitedDispatcher) owner).nextTask();
        } while (task != null);
    }
}
