package app.hotspot;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the WifiManager and the Context the hotspot buttons use.
 */
public final class WifiManagerHolder {
    public WifiManager wifiManager;
    public Context context;
}
