// Stand-in for the measurement SDK's network monitor.
package app.measurement.storage;

public class NetworkMonitor {
    public ConfigStore configStore;
}
