// Stand-in for the measurement SDK's event aggregator.
package app.measurement.storage;

public class EventAggregator extends BaseComponent {
    public EventAggregator(Object manager) {
    }
}
