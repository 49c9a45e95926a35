// Stand-in for the measurement SDK's upload component.
package app.measurement.storage;

public class UploadComponent extends BaseComponent {
    public UploadComponent(Object manager) {
    }
}
