// Stand-in for the work library's ConstraintTrackingWorker.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;
import app.future.PendingResult;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Extends nothing and every getter returns null, whereas the AndroidX worker extends
 * ListenableWorker and returns real parameters.
 */
public class ConstraintTrackingWorker {
    public static String z;
    public Object u;
    public final Object v = new Object();
    public boolean w;
    public PendingResult x;
    public Worker y;

    public Data getInputData() {
        return null;
    }

    public Factory getWorkerFactory() {
        return null;
    }

    public Context getApplicationContext() {
        return null;
    }

    public UUID getId() {
        return null;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }

    public static class Data {
        public String b(String key) {
            return null;
        }
    }

    public static class Factory {
        public Worker a(Context context, String className, Object parameters) {
            return null;
        }
    }
}
