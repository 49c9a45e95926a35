// Stand-in for the measurement SDK's component base.
package app.measurement.storage;

public class BaseComponent {
    public void initialize() {
    }

    public void execute() {
    }
}
