// Stand-in for the ad SDK's flag store: every flag is off.
package adclient;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object key) {
            return Boolean.FALSE;
        }
    }
}
