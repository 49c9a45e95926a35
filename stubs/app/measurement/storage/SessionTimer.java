// Stand-in for the measurement SDK's session timer.
package app.measurement.storage;

public class SessionTimer {
    public Object alarm;

    public void reset(long realtime, boolean a, boolean b) {
    }
}
