// Stand-in for the measurement SDK's upload monitor.
package app.measurement.storage;

public class UploadMonitor extends BaseComponent {
    public UploadMonitor(Object manager) {
    }
}
