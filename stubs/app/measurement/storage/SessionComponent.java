// Stand-in for the measurement SDK's session component.
package app.measurement.storage;

public class SessionComponent extends BaseComponent {
    public SessionComponent(Object manager, int kind) {
    }
}
