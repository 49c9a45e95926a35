// Stand-in for AndroidX ProcessLifecycleOwner: calls an observer's f (ON_START) when the first activity starts after none was started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class E_2 implements s_2 {
    public static final E_2 x = new E_2();
    public final Registry u = new Registry();

    public static final class Registry {
        public void a(d_2 observer) {
            // One counter per observer and application, so a new application starts from zero.
            ((Application) ((Context) observer).getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                int started;

                @Override
                public void onActivityStarted(Activity activity) {
                    if (started++ == 0) {
                        observer.f(x);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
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
