/*
 * Click handler that starts the device hotspot (mode 0) or stops it (any other mode) and reports
 * the outcome with a toast. On API 26 and above both paths delegate to HotspotHelper. Below that,
 * it builds a WifiConfiguration from the activity's SSID and password fields and calls
 * WifiManager's setWifiApEnabled by reflection. The WifiManagerHolder is shared state: the start
 * path stores the WifiManager in it, and the stop path reuses that stored instance.
 */
package app.hotspot;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lanririo.freewifiutility.freewifihotspot.Hotspot;
import com.lanririo.freewifiutility.freewifihotspot.R;

import wifi.HotspotHelper;

public final class HotspotToggleClickListener implements View.OnClickListener {
    public final Hotspot hotspot;
    public final int mode;
    public final WifiManagerHolder wifiState;

    public HotspotToggleClickListener(Hotspot hotspot, WifiManagerHolder wifiState, int i) {
        this.mode = i;
        this.hotspot = hotspot;
        this.wifiState = wifiState;
    }

    @Override
    public final void onClick(View view) {
        WifiManagerHolder wifiState = this.wifiState;
        Hotspot hotspot = this.hotspot;
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 26) {
                    HotspotHelper.startHotspot(hotspot);
                } else {
                    // Below API 26 the password must have at least 8 characters. For example, a
                    // 7-character entry focuses the password field and shows a warning toast
                    // without touching Wi-Fi.
                    if (hotspot.passwordInput.getText().length() >= 8) {
                        String ssid = hotspot.ssidInput.getText().toString();
                        String password = hotspot.passwordInput.getText().toString();
                        wifiState.wifiManager = (WifiManager) wifiState.context.getSystemService(Context.WIFI_SERVICE);
                        // Wi-Fi is switched off before the access point is enabled.
                        wifiState.wifiManager.setWifiEnabled(false);
                        WifiConfiguration wifiConfiguration = new WifiConfiguration();
                        wifiConfiguration.SSID = ssid;
                        wifiConfiguration.preSharedKey = password;
                        wifiConfiguration.allowedKeyManagement.set(4);
                        wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                        // The started message is shown only when the reflective start succeeds.
                        try {
                            if (!((Boolean) wifiState.wifiManager.getClass().getMethod("setWifiApEnabled", new Class[]{WifiConfiguration.class, Boolean.TYPE}).invoke(wifiState.wifiManager, new Object[]{wifiConfiguration, Boolean.TRUE})).booleanValue()) {
                                return;
                            }
                        } catch (Exception e) {
                            // Any failure of the reflective lookup or call, for instance a missing
                            // method, is printed and ends the click with no toast.
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        hotspot.passwordInput.requestFocus();
                        Toast.makeText(hotspot, hotspot.getResources().getString(R.string.hotspot_toast_message2), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(hotspot, hotspot.getResources().getString(R.string.hotspot_toast_message4), Toast.LENGTH_SHORT).show();
                return;
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    HotspotHelper.stopHotspot(hotspot);
                } else {
                    try {
                        // Passes a null configuration with false to turn the access point off.
                        // This uses the WifiManager that, in this class, only the start path
                        // assigns to the holder. If none was stored, the resulting
                        // NullPointerException is caught below like any other failure.
                        wifiState.wifiManager.getClass().getMethod("setWifiApEnabled", new Class[]{WifiConfiguration.class, Boolean.TYPE}).invoke(wifiState.wifiManager, new Object[]{null, Boolean.FALSE});
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // The stopped toast shows whether or not the reflective call succeeded.
                Toast.makeText(hotspot, hotspot.getResources().getString(R.string.hotspot_toast_message3), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
