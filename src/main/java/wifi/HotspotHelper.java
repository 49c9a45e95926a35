/*
 * Keeps one local-only hotspot reservation per process in static fields shared by every call.
 * startHotspot asks WifiManager for a hotspot; its callback stores the reservation and, on API 30
 * and later, fills the Hotspot screen's SSID and password fields. stopHotspot closes the
 * reservation and forgets it. The callbacks run on the main looper, so they touch the views on the
 * UI thread.
 */
package wifi;

import android.content.Context;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanririo.freewifiutility.freewifihotspot.Hotspot;

/**
 * Starts and stops a local-only hotspot (API 26+); its name and password are shown in the screen's fields.
 */
public final class HotspotHelper {
    static WifiManager.LocalOnlyHotspotReservation reservation;
    /** A request not answered yet; a device refuses a second one from the app meanwhile. */
    static boolean pending;

    public static void startHotspot(Hotspot hotspot) {
        // Returns at once below API 26, while a reservation is held, or while a request is still
        // waiting, so at most one request is outstanding.
        if (Build.VERSION.SDK_INT < 26 || reservation != null || pending) return;
        pending = true;
        WifiManager wifiManager = (WifiManager) hotspot.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                @Override
                public void onStarted(WifiManager.LocalOnlyHotspotReservation r) {
                    pending = false;
                    reservation = r;
                    // getSoftApConfiguration needs API 30; on 26 to 29 the hotspot starts but the
                    // fields keep their text.
                    if (Build.VERSION.SDK_INT >= 30) {
                        SoftApConfiguration config = r.getSoftApConfiguration();
                        hotspot.ssidInput.setText(config.getSsid());
                        hotspot.passwordInput.setText(config.getPassphrase());
                    }
                }

                @Override
                public void onStopped() {
                    pending = false;
                    reservation = null;
                }

                @Override
                public void onFailed(int reason) {
                    pending = false;
                    Toast.makeText(hotspot, "Hotspot failed (" + reason + ")", Toast.LENGTH_SHORT).show();
                }
            }, new Handler(Looper.getMainLooper()));
        } catch (RuntimeException e) {
            // no permission
            pending = false;
            Toast.makeText(hotspot, "Hotspot failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void stopHotspot(Hotspot hotspot) {
        if (reservation != null) reservation.close();
        reservation = null;
    }
}
