// Stand-in for the ad SDK's flag store: every flag is off.
package app.ads.client;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(Object key) {
            return Boolean.FALSE;
        }
    }
}
