/*
 * Routes taps on MainActivity's menu to other screens, chosen by caseId. Cases 0 to 4 first
 * unregister the activity's connectivityReceiver and then start their screen; case 5 starts the
 * purchase screen directly. Cases 6 to 11, and the hotspot case below API 34, start nothing here:
 * they store the target in activity.pendingIntent and call requestLocationPermission, leaving the
 * launch to the activity. Any caseId above 11 or below 0 reaches the default hotspot branch.
 */
package app.hotspot;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lanririo.freewifiutility.freewifihotspot.AccepPermission_QR;
import com.lanririo.freewifiutility.freewifihotspot.ChartSignal;
import com.lanririo.freewifiutility.freewifihotspot.DetailWifi;
import com.lanririo.freewifiutility.freewifihotspot.Hotspot;
import com.lanririo.freewifiutility.freewifihotspot.InternetStatus;
import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.MainBuyPro;
import com.lanririo.freewifiutility.freewifihotspot.MainCheck5gSupport;
import com.lanririo.freewifiutility.freewifihotspot.MainHistorySpeedtest;
import com.lanririo.freewifiutility.freewifihotspot.MainPingCmd;
import com.lanririo.freewifiutility.freewifihotspot.MainQRScanner;
import com.lanririo.freewifiutility.freewifihotspot.N_Help;
import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;
import com.lanririo.freewifiutility.freewifihotspot.Whoconnect;
import com.lanririo.freewifiutility.freewifihotspot.WifiScaner;

import app.util.NetworkUtils;

public final class MenuClickListener implements View.OnClickListener {

    // Reference to the parent class instance
    public final MainActivity activity;
    /**
     * Fixed at construction, so each listener instance serves exactly one menu entry.
     */
    public final int caseId;
    
    public MenuClickListener(final MainActivity mainActivity, final int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (caseId) {
            case 0:
                // This local, declared in case 0, shadows the field and stays in scope across the
                // whole switch, so later cases assign it without redeclaring; moving or removing
                // this declaration breaks those cases.
                MainActivity activity = this.activity;
                try{
                    // unregisterReceiver throws IllegalArgumentException when the receiver is not
                    // registered, for example when it was already removed; the empty catch lets
                    // the screen still open.
                    activity.unregisterReceiver(activity.connectivityReceiver);
                } catch(Exception e) { }
                intent = new Intent(activity.getApplicationContext(), N_Help.class);
                activity.startActivity(intent);
                break;
            case 1:
                activity = this.activity;
                try{
                    activity.unregisterReceiver(activity.connectivityReceiver);
                } catch(Exception e) { }
                intent = new Intent(activity.getApplicationContext(), MainPingCmd.class);
                activity.startActivity(intent);
                break;
            case 2:
                activity = this.activity;
                try{
                    activity.unregisterReceiver(activity.connectivityReceiver);
                } catch(Exception e) { }
                intent = new Intent(activity.getApplicationContext(), MainCheck5gSupport.class);
                activity.startActivity(intent);
                break;
            case 3:
                activity = this.activity;
                try{
                    activity.unregisterReceiver(activity.connectivityReceiver);
                } catch(Exception e) { }
                intent = new Intent(activity.getApplicationContext(), MainHistorySpeedtest.class);
                activity.startActivity(intent);
                break;
            case 4:
                activity = this.activity;
                try{
                    activity.unregisterReceiver(activity.connectivityReceiver);
                } catch(Exception e) { }
                // The _LoadFist preference defaults to true when nothing has been stored, so the
                // permission screen opens first; once it is stored as false, the scanner opens
                // directly.
                if(activity.prefsHolder.preferences.getBoolean("_LoadFist", true)){
                    intent = new Intent(activity.getApplicationContext(), AccepPermission_QR.class);
                } else {
                    intent = new Intent(activity.getApplicationContext(), MainQRScanner.class);

                }
                activity.startActivity(intent);
                break;
            case 5:
                // Unlike cases 0 to 4, this leaves connectivityReceiver registered.
                activity = this.activity;
                intent = new Intent(activity.getApplicationContext(), MainBuyPro.class);
                activity.startActivity(intent);
                break;
            case 6:
                activity = this.activity;
                // Overwrites any earlier pendingIntent, so only the most recent tap's target is
                // kept for the permission flow.
                activity.pendingIntent = new Intent(activity.getApplicationContext(), SpeedTest.class);
                // Called after pendingIntent is set, so the stored target is in place before the
                // permission request starts.
                activity.requestLocationPermission();
                break;
            case 7:
                activity = this.activity;
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network means no connection; only a connected network whose
                // NetworkUtils.getWifiStatus equals 1 proceeds, and everything else shows the
                // toast.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected && NetworkUtils.getWifiStatus(activity.getApplicationContext()) == 1) {
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), DetailWifi.class);
                    activity.requestLocationPermission();
                } else {
                    Toast.makeText(activity, "No Connection wifi", Toast.LENGTH_SHORT).show();
                }
                break;
            case 8:
                activity = this.activity;
                activity.pendingIntent = new Intent(activity.getApplicationContext(), InternetStatus.class);
                activity.requestLocationPermission();
                break;
            case 9:
                activity = this.activity;
                activity.pendingIntent = new Intent(activity.getApplicationContext(), ChartSignal.class);
                activity.requestLocationPermission();
                break;
            case 10:
                activity = this.activity;
                activity.pendingIntent = new Intent(activity.getApplicationContext(), WifiScaner.class);
                activity.requestLocationPermission();
                break;
            case 11:
                activity = this.activity;
                activity.pendingIntent = new Intent(activity.getApplicationContext(), Whoconnect.class);
                activity.requestLocationPermission();
                break;

            default:
                // From API 34 the system tethering settings screen is opened directly instead of
                // the in-app Hotspot screen, skipping the location permission step.
                if (Build.VERSION.SDK_INT >= 34) {
                    activity = this.activity;
                    intent = new Intent(Intent.ACTION_MAIN, null);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                    // FLAG_ACTIVITY_NEW_TASK starts the settings component in its own task rather
                    // than on top of this app's back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    activity = this.activity;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), Hotspot.class);
                    activity.requestLocationPermission();
                }
                break;
        }
    }

}
