// Stand-in for the ad SDK's background executor.
package adutil;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static final Executor background = AsyncTask.THREAD_POOL_EXECUTOR;
}
