// Stand-in for the measurement SDK's session alarm.
package app.measurement.storage;

public class SessionAlarm {
    public void cancel() {
    }
}
