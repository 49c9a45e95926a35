// Stand-in for AndroidX DefaultLifecycleObserver.
package androidx.lifecycle;

/**
 * Extends no LifecycleObserver type, unlike AndroidX.
 */
public interface DefaultLifecycleObserver {
    default void onCreate(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void onResume(LifecycleOwner owner) {
    }

    default void onPause(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }
}
