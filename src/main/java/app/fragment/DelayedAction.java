/*
 * Runs one back-navigation action, chosen by the integer kind, against the target object. The
 * FragmentHost constructor fixes kind 0 and starts with enabled false, while the BaseActivity
 * constructor takes a caller-chosen kind and starts with enabled true. run() casts target to the
 * class that matches kind, so a kind paired with the wrong target type throws ClassCastException.
 * Most activity branches first release something they hold (a receiver, a timer, handler callbacks
 * or the torch) and then return to MainActivity, either by starting it directly or through
 * AdManager.showAdThenLaunch. Kinds 4 and 16 finish the task and end the process, and kind 7 opens
 * Exitapp instead.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;

import base.BaseActivity;
import app.hotspot.AdManager;
import com.lanririo.freewifiutility.freewifihotspot.AccepPermission_QR;
import com.lanririo.freewifiutility.freewifihotspot.ChartSignal;
import com.lanririo.freewifiutility.freewifihotspot.DetailWifi;
import com.lanririo.freewifiutility.freewifihotspot.Exitapp;
import com.lanririo.freewifiutility.freewifihotspot.Hotspot;
import com.lanririo.freewifiutility.freewifihotspot.InternetStatus;
import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.MainActivity_Result;
import com.lanririo.freewifiutility.freewifihotspot.MainBuyPro;
import com.lanririo.freewifiutility.freewifihotspot.MainCheck5gSupport;
import com.lanririo.freewifiutility.freewifihotspot.MainHistorySpeedtest;
import com.lanririo.freewifiutility.freewifihotspot.MainPingCmd;
import com.lanririo.freewifiutility.freewifihotspot.MainQRScanner;
import com.lanririo.freewifiutility.freewifihotspot.N_Help;
import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;
import com.lanririo.freewifiutility.freewifihotspot.Splash;
import com.lanririo.freewifiutility.freewifihotspot.Whoconnect;
import com.lanririo.freewifiutility.freewifihotspot.WifiScaner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DelayedAction {

    /**
     * The object run() acts on; run() casts it to FragmentHost or to the activity class picked by
     * kind.
     */
    public Object target;

    /**
     * Selects the branch in run(): 0 means a FragmentHost, 1 to 17 each name one activity class,
     * and every other value falls to the WifiScaner branch.
     */
    public int kind;

    /**
     * Starts empty in the boolean constructor, which both other constructors chain to, so it is
     * never null.
     */
    public final CopyOnWriteArrayList listeners;

    /**
     * For kind 0, run() reads this flag from the host's own delayedAction, which need not be this
     * instance.
     */
    public boolean enabled;

    public back.BackCallback callback;

    /**
     * Chains to this(false), so a host-owned action starts disabled; kind and target are set after
     * that call returns.
     */
    public DelayedAction(FragmentHost host) {
        this(false);
        this.kind = 0;
        this.target = host;
    }

    public final void run() {
        Object obj = target;
        switch (kind) {
            case 0:
                FragmentHost host = (FragmentHost) obj;
                // Back handling is switched on before the branch, so it is on whichever path is
                // then taken.
                host.setBackEnabled(true);
                // If the host's action is enabled, the host handles back itself; otherwise the
                // event goes to its dispatcher.
                if (host.delayedAction.enabled) {
                    host.handleBack();
                } else {
                    host.dispatcher.dispatchBack();
                }
                break;
            case 1:
                Context context = ((AccepPermission_QR) obj).getApplicationContext();
                ((AccepPermission_QR) obj).startActivity(new Intent(context, MainActivity.class));
                break;
            case 2:
                // Any failure while removing the pending update task is swallowed, so the return
                // to MainActivity still happens.
                try {
                    ((ChartSignal) obj).handler.removeCallbacks(((ChartSignal) obj).updateTask);
                } catch (Exception unused) {
                }
                Intent intent = new Intent(((ChartSignal) obj).getApplicationContext(), MainActivity.class);
                AdManager.showAdThenLaunch((ChartSignal) obj, intent);
                break;
            case 3:
                ((DetailWifi) obj).startActivity(new Intent(((DetailWifi) obj).getApplicationContext(), MainActivity.class));
                break;
            case 4:
                ((Exitapp) obj).finishAffinity();
                // finishAffinity only finishes the activities; System.exit then ends the process.
                System.exit(0);
                break;
            case 5:
                ((Hotspot) obj).startActivity(new Intent((Hotspot) obj, MainActivity.class));
                break;
            case 6:
                Intent intent2 = new Intent(((InternetStatus) obj).getApplicationContext(), MainActivity.class);
                ((InternetStatus) obj).pendingIntent = intent2;
                AdManager.showAdThenLaunch((InternetStatus) obj, intent2);
                break;
            case 7:
                // Android's unregisterReceiver throws IllegalArgumentException for a receiver that
                // is not registered; the catch lets the Exitapp launch go ahead anyway.
                try {
                    ((MainActivity) obj).unregisterReceiver(((MainActivity) obj).connectivityReceiver);
                } catch (Exception unused2) {
                }
                ((MainActivity) obj).startActivity(new Intent(((MainActivity) obj).getApplicationContext(), Exitapp.class));
                break;
            case 8:
                Context context2 = ((MainActivity_Result) obj).getApplicationContext();
                AdManager.showAdThenLaunch((MainActivity_Result) obj, new Intent(context2, MainActivity.class));
                break;
            case 9:
                ((MainBuyPro) obj).startActivity(new Intent(((MainBuyPro) obj).getApplicationContext(), MainActivity.class));
                break;
            case 10:
                Context context4 = ((MainCheck5gSupport) obj).getApplicationContext();
                AdManager.showAdThenLaunch((MainCheck5gSupport) obj, new Intent(context4, MainActivity.class));
                break;
            case 11:
                ((MainHistorySpeedtest) obj).startActivity(new Intent(((MainHistorySpeedtest) obj).getApplicationContext(), MainActivity.class));
                break;
            case 12:
                Context context5 = ((MainPingCmd) obj).getApplicationContext();
                AdManager.showAdThenLaunch((MainPingCmd) obj, new Intent(context5, MainActivity.class));
                break;
            case 13:
                try {
                    // The torch is only switched off when the activity's torchOn flag says it is
                    // on; errors are ignored.
                    if (((MainQRScanner) obj).torchOn) {
                        ((MainQRScanner) obj).barcodeScanner.p.setTorch(false);
                    }
                } catch (Exception unused3) {
                }
                ((MainQRScanner) obj).startActivity(new Intent(((MainQRScanner) obj).getApplicationContext(), MainActivity.class));
                break;
            case 14:
                try {
                    ((N_Help) obj).slideTimer.cancel();
                } catch (Exception unused4) {
                }
                ((N_Help) obj).startActivity(new Intent(((N_Help) obj).getApplicationContext(), MainActivity.class));
                break;
            case 15:
                ((SpeedTest) obj).pendingIntent = new Intent(((SpeedTest) obj).getApplicationContext(), MainActivity.class);
                AdManager.showAdThenLaunch((SpeedTest) obj, ((SpeedTest) obj).pendingIntent);
                break;
            case 16:
                ((Splash) obj).finishAffinity();
                System.exit(0);
                break;
            case 17:
                Context context7 = ((Whoconnect) obj).getApplicationContext();
                AdManager.showAdThenLaunch((Whoconnect) obj, new Intent(context7, MainActivity.class));
                break;
            // Catches every unlisted kind, for example 18 or -1, and treats the target as a
            // WifiScaner.
            default:
                try {
                    ((WifiScaner) obj).unregisterReceiver(((WifiScaner) obj).wifiReceiver);
                } catch (Exception unused5) {
                }
                Intent intent3 = new Intent(((WifiScaner) obj).getApplicationContext(), MainActivity.class);
                AdManager.showAdThenLaunch((WifiScaner) obj, intent3);
                break;
        }
    }

    /**
     * Chains to this(true), so activity-owned actions start enabled, with the given kind selecting
     * the branch.
     */
    public DelayedAction(BaseActivity activity, int i) {
        this(true);
        this.kind = i;
        this.target = activity;
    }

    /**
     * Base constructor; every path sets enabled and creates the listeners list here.
     */
    public DelayedAction(boolean z) {
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }
}
