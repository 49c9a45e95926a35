/*
 * Handles the three buttons of the result screen, using the SSID and password kept in
 * MainActivity_Result's static savedSsid and savedPassword. Case 0 adds that network to the
 * device: from API 29 as a WPA2 network suggestion, below it as a saved WifiConfiguration that is
 * then connected to; each path reports the outcome in a toast. Case 1 shares the pair as plain
 * text, and any other case returns to MainActivity through AdManager.showAdThenLaunch.
 */
package app.hotspot;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.MainActivity_Result;

import java.util.ArrayList;

import app.text.StringJoin;

public final class WifiShareClickListener implements View.OnClickListener {
    public final int caseId;
    public final MainActivity_Result result;
    public WifiShareClickListener(final MainActivity_Result resutl, final int caseId) {
        this.caseId = caseId;
        this.result = resutl;
    }
    @Override
    public final void onClick(View view) {
        Toast toastObj;
        int networkId;

        switch(this.caseId) {

            case 0:
                // WifiManager.addNetwork is deprecated from API 29, so the suggestion API is used
                // there.
                if (Build.VERSION.SDK_INT >= 29) {
                    String ssidValue = MainActivity_Result.savedSsid;

                    WifiNetworkSuggestion networkSuggestion = new WifiNetworkSuggestion.Builder()
                            .setSsid(MainActivity_Result.savedSsid)
                            .setWpa2Passphrase(MainActivity_Result.savedPassword)
                            .build();

                    Toast toastObj1;
                    Object wifiService = this.result.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiManager wifiManager = (WifiManager) wifiService;

                    // A null WifiManager skips straight to the error toast; toastObj1 is assigned
                    // on every branch, so show() below always has a toast.
                    if (wifiManager != null) {
                        ArrayList<WifiNetworkSuggestion> networkList = new ArrayList<>();
                        networkList.add(networkSuggestion);
                        // addNetworkSuggestions returns a status code, not a network id: 0 is the
                        // success status, and any other value shows the failure toast.
                        networkId = wifiManager.addNetworkSuggestions(networkList);

                        if (networkId == 0) {
                            toastObj1 = Toast.makeText(this.result, "Wi-Fi connection has been added.", Toast.LENGTH_SHORT);
                        } else {
                            toastObj1 = Toast.makeText(this.result, "Unable to add Wi-Fi connection suggestion.", Toast.LENGTH_SHORT);
                        }
                    } else {
                        toastObj1 = Toast.makeText(this.result, "Lỗi khi truy cập WifiManager.", Toast.LENGTH_SHORT);
                    }

                    toastObj1.show();

                } else {
                    String ssidData = MainActivity_Result.savedSsid;
                    Object wifiObj = this.result.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiManager wifiMgr = (WifiManager) wifiObj;

                    if (wifiMgr != null) {
                        WifiConfiguration config = new WifiConfiguration();
                        // WifiConfiguration reads a quoted SSID and key as plain text, so both are
                        // passed between quote strings; an SSID of Home becomes "Home" with the
                        // quotes kept.
                        config.SSID = StringJoin.join("\"", MainActivity_Result.savedSsid, "\"");
                        config.preSharedKey = StringJoin.join("\"", MainActivity_Result.savedPassword, "\"");
                        networkId = wifiMgr.addNetwork(config);
                        // addNetwork returns -1 on failure; otherwise the device disconnects,
                        // enables the new id with a connection requested, and reconnects, in that
                        // order, to move onto the added network.
                        if (networkId != -1) {
                            wifiMgr.disconnect();
                            wifiMgr.enableNetwork(networkId, true);
                            wifiMgr.reconnect();
                            toastObj = Toast.makeText(this.result, "Wi-Fi connection has been added.", Toast.LENGTH_SHORT);
                        } else {
                            toastObj = Toast.makeText(this.result, "Unable to add Wi-Fi connection suggestion.", Toast.LENGTH_SHORT);
                        }
                    }
                    else {
                        toastObj = Toast.makeText(this.result, "Lỗi khi truy cập WifiManager.", Toast.LENGTH_SHORT );
                    }

                    toastObj.show();
                }

                break;

            case 1:

                // For example savedSsid Home and savedPassword abc123 give "ssid : Home -password
                // : abc123".
                String text = "ssid : " + MainActivity_Result.savedSsid + " -password : " + MainActivity_Result.savedPassword;
                MainActivity_Result result = this.result;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);

                Intent chooser = Intent.createChooser(shareIntent, "Share text...");

                // The check resolves shareIntent itself, not the chooser; if no app handles
                // plain-text ACTION_SEND, only an error is logged and nothing opens.
                if (shareIntent.resolveActivity(result.getPackageManager()) != null) {
                    result.startActivity(chooser);
                } else {
                    Log.e("a1", "empty text");
                }
                break;

            default:
                Intent intent = new Intent(this.result.getApplicationContext(), MainActivity.class);
                AdManager.showAdThenLaunch(this.result, intent);
        }
    }
}
