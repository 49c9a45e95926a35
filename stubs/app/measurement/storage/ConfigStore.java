// Stand-in for the measurement SDK's config store.
package app.measurement.storage;

public class ConfigStore {
}
