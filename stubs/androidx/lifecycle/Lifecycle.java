// Stand-in for AndroidX Lifecycle: only adding an observer.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(DefaultLifecycleObserver observer);
}
