// Stand-in for AndroidX ProcessLifecycleOwner: calls an observer's onStart when the first activity starts after none was started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final Registry lifecycle = new Registry();

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private static final class Registry extends Lifecycle {
        /**
         * Requires the observer to be a Context, whereas AndroidX accepts any observer.
         */
        @Override
        public void addObserver(DefaultLifecycleObserver observer) {
            // One counter per observer and application, so a new application starts from zero.
            ((Application) ((Context) observer).getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                int started;

                @Override
                public void onActivityStarted(Activity activity) {
                    if (started++ == 0) {
                        observer.onStart(instance);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Never calls onStop when the count returns to zero, unlike AndroidX, which
                    // dispatches ON_STOP after a short delay.
                    started--;
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }
}
