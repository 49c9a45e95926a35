package app.hotspot;

/**
 * One scanned network as the Wi-Fi scanner lists it; signal is the level in dBm as text.
 */
public final class WifiInfo {
    public String name;
    public String capabilities;
    public String signal;
    public int frequency;
}
