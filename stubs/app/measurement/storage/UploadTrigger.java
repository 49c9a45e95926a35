// Stand-in for the measurement SDK's upload trigger.
package app.measurement.storage;

public class UploadTrigger {
    public final Object manager;

    public UploadTrigger(Object manager) {
        this.manager = manager;
    }
}
