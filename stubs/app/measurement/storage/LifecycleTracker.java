// Stand-in for the measurement SDK's session lifecycle tracker.
package app.measurement.storage;

public class LifecycleTracker {
    public Object service;
    public boolean inBackground;
    public SessionTimer sessionTimer;

    public void checkOnWorkerThread() {
    }
}
