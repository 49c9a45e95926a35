// Stand-in for the measurement SDK's manager preferences.
package app.measurement.storage;

public class ManagerPrefs extends BaseComponent {
    public final LongPreference firstRunTime = new LongPreference();

    public ManagerPrefs(Object manager) {
    }
}
