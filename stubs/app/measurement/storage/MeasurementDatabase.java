// Stand-in for the measurement SDK's database component.
package app.measurement.storage;

public class MeasurementDatabase extends BaseComponent {
    public MeasurementDatabase(Object manager) {
    }

    public void prepare() {
    }
}
