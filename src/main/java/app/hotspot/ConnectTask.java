/*
 * Joins a Wi-Fi network on a worker thread, then polls up to 30 times, one second apart, until the
 * active network is a connected Wi-Fi link. Mode 0 builds and enables a WifiConfiguration from a
 * WifiInfo and a password before polling. Any other mode only polls, and shows a timeout toast
 * when the last attempt fails. onPreExecute opens a progress dialog on the UI thread,
 * doInBackground does the work, and onPostExecute refreshes the scanner's list and closes that
 * dialog, so the two UI callbacks share the progressDialog field.
 */
package app.hotspot;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import app.util.NetworkUtils;
import com.lanririo.freewifiutility.freewifihotspot.WifiScaner;
import com.lanririo.freewifiutility.freewifihotspot.R;

/**
 * This is a raw AsyncTask: execute takes an Object array, and every path of doInBackground returns
 * null, so the result carries no status.
 */
public final class ConnectTask extends AsyncTask {
    /**
     * 0 configures the network and then connects; every other value only waits for a connection.
     */
    public final int mode;
    /**
     * Serves as the Context for system services and as the screen whose list is refreshed when the
     * task ends.
     */
    public final WifiScaner scanner;
    /**
     * Set in onPreExecute and dismissed in onPostExecute; it stays null until the task is
     * executed.
     */
    public AlertDialog progressDialog = null;

    public ConnectTask(WifiScaner scanner, int mode) {
        this.mode = mode;
        this.scanner = scanner;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // In mode 0, objArr[0] must be a WifiInfo and objArr[1] the password String; other modes
        // ignore the arguments.
        switch (this.mode) {
            case 0: {
                // Add the network with the given password, then wait for the connection
                WifiInfo wifiInfo = (WifiInfo) objArr[0];
                String str = (String) objArr[1];
                Context context = this.scanner;
                try {
                    String name = wifiInfo.name;
                    String capabilities = wifiInfo.capabilities;
                    WifiConfiguration wifiConfiguration = new WifiConfiguration();
                    // The framework reads a quoted SSID as text, so MyNet is stored as "MyNet".
                    wifiConfiguration.SSID = "\"" + name + "\"";
                    wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
                    wifiConfiguration.priority = 40;
                    // WEP is tested before WPA, so capabilities naming both take the WEP branch;
                    // toUpperCase makes the match case-insensitive.
                    if (capabilities.toUpperCase().contains("WEP")) {
                        Log.v("rht", "Configuring WEP");
                        // The bit indexes follow the WifiConfiguration constants: key management
                        // NONE, protocols RSN and WPA, open and shared authentication, CCMP and
                        // TKIP pairwise ciphers, and WEP40 and WEP104 group ciphers.
                        wifiConfiguration.allowedKeyManagement.set(0);
                        wifiConfiguration.allowedProtocols.set(1);
                        wifiConfiguration.allowedProtocols.set(0);
                        wifiConfiguration.allowedAuthAlgorithms.set(0);
                        wifiConfiguration.allowedAuthAlgorithms.set(1);
                        wifiConfiguration.allowedPairwiseCiphers.set(2);
                        wifiConfiguration.allowedPairwiseCiphers.set(1);
                        wifiConfiguration.allowedGroupCiphers.set(0);
                        wifiConfiguration.allowedGroupCiphers.set(1);
                        // A key of 10, 26 or 58 hex digits is passed raw, and any other key is
                        // quoted as ASCII text. For example, abc123 becomes "abc123", and an empty
                        // password becomes a pair of quotes.
                        if (str.matches("^[0-9a-fA-F]+$") && (str.length() == 10 || str.length() == 26 || str.length() == 58)) {
                            wifiConfiguration.wepKeys[0] = str;
                        } else {
                            wifiConfiguration.wepKeys[0] = "\"".concat(str).concat("\"");
                        }
                        // Key slot 0 is the only one filled above, so it is the one chosen for
                        // transmitting.
                        wifiConfiguration.wepTxKeyIndex = 0;
                    } else if (capabilities.toUpperCase().contains("WPA")) {
                        // Sets the WPA and RSN protocols with WPA_PSK key management, and allows
                        // all four group ciphers: WEP40, WEP104, TKIP and CCMP.
                        wifiConfiguration.allowedProtocols.set(1);
                        wifiConfiguration.allowedProtocols.set(0);
                        wifiConfiguration.allowedKeyManagement.set(1);
                        wifiConfiguration.allowedPairwiseCiphers.set(2);
                        wifiConfiguration.allowedPairwiseCiphers.set(1);
                        wifiConfiguration.allowedGroupCiphers.set(0);
                        wifiConfiguration.allowedGroupCiphers.set(1);
                        wifiConfiguration.allowedGroupCiphers.set(3);
                        wifiConfiguration.allowedGroupCiphers.set(2);
                        // Unlike the WEP key, the WPA passphrase is always quoted, so even a
                        // string of hex digits is passed as text.
                        wifiConfiguration.preSharedKey = "\"" + str + "\"";
                    } else {
                        // For an open network, key management is NONE and no authentication
                        // algorithm is set.
                        wifiConfiguration.allowedKeyManagement.set(0);
                        wifiConfiguration.allowedProtocols.set(1);
                        wifiConfiguration.allowedProtocols.set(0);
                        wifiConfiguration.allowedAuthAlgorithms.clear();
                        wifiConfiguration.allowedPairwiseCiphers.set(2);
                        wifiConfiguration.allowedPairwiseCiphers.set(1);
                        wifiConfiguration.allowedGroupCiphers.set(0);
                        wifiConfiguration.allowedGroupCiphers.set(1);
                        wifiConfiguration.allowedGroupCiphers.set(3);
                        wifiConfiguration.allowedGroupCiphers.set(2);
                    }
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // addNetwork returns the id of the saved configuration, and enableNetwork then
                    // selects that id.
                    int addNetwork = wifiManager.addNetwork(wifiConfiguration);
                    // Drops the network in use before switching, using the network id of the
                    // current connection.
                    wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());
                    // Passing true asks the system to disable the other configured networks, so
                    // this one is tried.
                    wifiManager.enableNetwork(addNetwork, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // Makes up to 30 checks one second apart, so the task waits at most about 30
                // seconds, and the first check comes only after a full second.
                for (int i = 0; i < 30; i++) {
                    try {
                        Thread.sleep(1000);
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // Only a connected network of TYPE_WIFI counts; an active mobile data link
                        // keeps the loop going.
                        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI && activeNetworkInfo.isConnected()) {
                            ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
                            return null;
                        }
                        if (i == 29) {
                            return null;
                        }
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }
            default: {
                // Only wait for the connection, report a timeout
                WifiScaner context = this.scanner;
                // Polls the same way as mode 0, but reaching the 30th attempt also reports a
                // timeout.
                for (int i = 0; i < 30; i++) {
                    try {
                        Thread.sleep(1000);
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI && activeNetworkInfo.isConnected()) {
                            ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
                            return null;
                        }
                        if (i == 29) {
                            // A Toast must be shown from the UI thread, so it is posted with
                            // runOnUiThread from this worker thread.
                            context.runOnUiThread(() -> Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.msg_connect_timeout), Toast.LENGTH_SHORT).show());
                            return null;
                        }
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // This runs on the UI thread after doInBackground, and the list is refreshed whether or
        // not the connection succeeded.
        this.scanner.refreshWifiList();
        // Relies on onPreExecute having set the dialog; AsyncTask runs onPreExecute before the
        // background work starts.
        progressDialog.dismiss();
        super.onPostExecute((Void) obj);
    }

    @Override
    public final void onPreExecute() {
        // The dialog is shown before doInBackground starts, so the user sees progress for the
        // whole wait.
        this.progressDialog = NetworkUtils.showProgressDialog(this.scanner);
        super.onPreExecute();
    }
}
