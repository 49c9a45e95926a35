/*
 * Each call reads the active network from ConnectivityManager once, and every status helper
 * delegates to connectionType, so they all interpret the result the same way.
 */
package app.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks on the active network, and the shared "please wait" dialog.
 */
public final class NetworkUtils {

    // 1 = Wi-Fi, 0 = mobile, -1 = not connected
    public static int connectionType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that exists but is not connected also gives -1; any other connected type
        // returns its own ConnectivityManager constant, not only 0 or 1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static int getWifiStatus(Context context) {
        return connectionType(context);
    }

    public static int getConnectionType(Context context) {
        return connectionType(context);
    }

    public static int getNetworkType(Context context) {
        return connectionType(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        // True for any connected type, including types other than Wi-Fi and mobile.
        return connectionType(context) != -1;
    }

    public static boolean isConnected(Context context) {
        return connectionType(context) != -1;
    }

    public static AlertDialog showProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        // Back and outside touches cannot close it, so the caller must dismiss the returned
        // dialog, which is already showing.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
