// Stand-in for the measurement SDK's manager options.
package app.measurement.storage;

public class ManagerOptions {
}
