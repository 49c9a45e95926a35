/*
 * Routes each broadcast to a handler chosen by kind, with target holding the object that branch
 * acts on. Most branches cast target to their own type and delegate: battery plug state, raw
 * intents, connectivity changes, screen presence, a fan-out registry, and service release. Kind 7
 * turns the active network into a numeric code. Kind 9 fills the main screen's connection fields,
 * and kind 10 reacts to the wifi state. The cast in each branch must match the target given for
 * that kind, or onReceive throws ClassCastException.
 */
package app.wifi.receiver;

import app.work.WorkLogger;

import monitors.BroadcastRegistry;
import monitors.ScreenStateTracker;

import trackers.IntentHandler;
import trackers.NetworkStateTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.widget.Toast;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.R;
import com.lanririo.freewifiutility.freewifihotspot.WifiScaner;
import com.google.android.gms.internal.ads.K5;
import com.google.android.gms.internal.ads.Zb;
import com.google.android.gms.internal.ads.ap;
import com.google.android.gms.internal.ads.bH;
import com.google.android.gms.internal.ads.gH;
import com.google.android.gms.internal.ads.h5_2;
import com.google.android.gms.internal.ads.iu;
import com.google.android.gms.internal.ads.ro;
import com.google.android.gms.internal.ads.wD;

import app.hotspot.ActionClickListener;
import app.hotspot.ConnectTask;
import app.hotspot.IspLookupTask;

import app.util.NetworkUtils;

import workers.ServiceWorker;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

public final class WifiStateReceiver extends BroadcastReceiver {
    /**
     * kind picks the switch branch in onReceive. Values 0 to 10 have their own branch, and any
     * other value releases a ServiceWorker.
     */
    public final int kind;
    public final Object target;

    public WifiStateReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                String action = intent.getAction();
                if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
                    // A plugged extra of 0 or less counts as unplugged, and so does the -1 default
                    // when the extra is absent. The result is posted to the monitor's handler
                    // instead of being handled on the receiver thread.
                    boolean unplugged = intent.getIntExtra("plugged", -1) <= 0;
                    ((Handler) ((BatteryMonitor) this.target).handler).post(new BatteryStateRunnable(this, unplugged, 1));
                    return;
                }
                return;
            }
            case 1:
                // Null intents are ignored; others pass unchanged to the IntentHandler.
                if (intent != null) {
                    ((IntentHandler) this.target).handleIntent(intent);
                    return;
                }
                return;
            case 2:
                // Only the connectivity-change action triggers a fresh state read, which is then
                // passed to the tracker's onNetworkState.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    WorkLogger.getInstance().debug(NetworkStateTracker.TAG, "Network broadcast received");
                    NetworkStateTracker networkStateTracker = (NetworkStateTracker) this.target;
                    networkStateTracker.onNetworkState(networkStateTracker.getNetworkState());
                    return;
                }
                return;
            case 3: {
                BroadcastRegistry broadcastRegistry = (BroadcastRegistry) this.target;
                // Matching receivers are collected first, under the registry's lock, and called
                // afterwards. A callback that changes the receiver map therefore does not disturb
                // the iteration. The callbacks still run while the lock is held.
                synchronized (broadcastRegistry) {
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) broadcastRegistry.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    // Receivers are called in the order the map iteration gave, each with the same
                    // context and intent.
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) arrayList.get(index)).onReceive(context, intent);
                    }
                }
                return;
            }
            case 4:
                // USER_PRESENT sets userPresent, SCREEN_OFF clears it, and any other action leaves
                // it unchanged.
                if (!"android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        ((ScreenStateTracker) this.target).userPresent = false;
                        return;
                    }
                    return;
                }
                ((ScreenStateTracker) this.target).userPresent = true;
                return;
            case 5:
                ((h5_2) this.target).c();
                return;
            case 6:
                ((K5) this.target).c(3);
                return;
            case 7: {
                // Classifies the active network into networkType, then reports it. A null
                // ConnectivityManager or a SecurityException leaves the value at 0. A missing or
                // disconnected network gives 1.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Stays 0 when the active network cannot be determined.
                int networkType = 0;
                detect:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break detect;
                    }
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                        break detect;
                    }
                    // Types 0, 4 and 5 are refined by subtype. Other types map directly: type 1
                    // gives 2, type 6 gives 5, type 9 gives 7, and any other type gives 8.
                    switch (networkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            // For example, subtype 13 gives 5, subtypes 1 and 2 give 3, and 18
                            // gives 2. An unlisted subtype such as 16 gives 6.
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                // Subtype 20 gives 9 only from SDK 29 on. Below that,
                                // networkType stays 0.
                                case 20:
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        networkType = 9;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        default:
                            networkType = 8;
                            break;
                    }
                }
                int sdkInt = Build.VERSION.SDK_INT;
                final ap apVar = (ap) this.target;
                // Only networkType 5 on SDK 31 or higher takes the telephony path. Every
                // other result is reported directly.
                if (sdkInt < 31 || networkType != 5) {
                    ap.t(apVar, networkType);
                    return;
                }
                // Registers a telephony callback built from apVar on the main executor and
                // unregisters it right after. If the TelephonyManager is absent or any
                // RuntimeException is thrown, 5 is passed to ap.t instead.
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        ro roVar = new ro(apVar);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), roVar);
                        telephonyManager.unregisterTelephonyCallback(roVar);
                        return;
                    }
                    throw null;
                } catch (RuntimeException e) {
                    ap.t(apVar, 5);
                    return;
                }
            }
            case 8:
                // The sticky broadcast replayed at registration is skipped, so only broadcasts
                // sent after registration are processed.
                if (!isInitialStickyBroadcast()) {
                    Zb zb = (Zb) this.target;
                    zb.i(bH.c(context, intent, (wD) zb.x, (gH) zb.q));
                    return;
                }
                return;
            case 9: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Refreshes the main screen. No network zeroes every field. NetworkUtils
                // connection type 1 shows full link details. Any other connected network shows a
                // label based on type and subtype.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) mainActivity.getSystemService("connectivity")).getActiveNetworkInfo();
                // Counts as connected only when an active network exists and reports isConnected.
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                String str;
                if (connected) {
                    // Both connected paths start an IspLookupTask first. In this path any
                    // exception while reading or showing the details ends the update, leaving the
                    // views partly filled.
                    if (NetworkUtils.getConnectionType(mainActivity.getApplicationContext()) == 1) {
                        new IspLookupTask(mainActivity).execute(new Void[0]);
                        try {
                            mainActivity.hiddenText.setVisibility(0);
                            WifiManager wifiManager = (WifiManager) mainActivity.getApplicationContext().getSystemService("wifi");
                            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                            String ssid = connectionInfo.getSSID();
                            // An SSID containing the text SSID, in upper or lower case, is shown
                            // as my wifi.
                            if (ssid.contains("SSID") || ssid.contains("ssid")) {
                                ssid = "my wifi";
                            }
                            // Values go to the views by position, not by view name: speedText gets
                            // the SSID, signalText the gateway, ipAddressText the device IP,
                            // macAddressText the RSSI in dBm, and gatewayText the link speed in
                            // Mbps.
                            str = "" + connectionInfo.getLinkSpeed();
                            String formatIpAddress = Formatter.formatIpAddress(connectionInfo.getIpAddress());
                            String str2 = connectionInfo.getRssi() + " dbm";
                            String formatIpAddress2 = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
                            mainActivity.speedText.setText(ssid);
                            mainActivity.signalText.setText("" + formatIpAddress2);
                            mainActivity.ipAddressText.setText("" + formatIpAddress);
                            mainActivity.macAddressText.setText("" + str2);
                            mainActivity.macAddressText.setVisibility(0);
                            mainActivity.gatewayText.setText(str + " Mbps");
                            mainActivity.bannerLayout.setVisibility(0);
                            // A click on hiddenText reaches an ActionClickListener built with the
                            // gateway address.
                            mainActivity.hiddenText.setOnClickListener(new ActionClickListener(mainActivity, formatIpAddress2, 0));
                            return;
                        } catch (Exception e2) {
                            return;
                        }
                    }
                    // Other connections hide the banner and hiddenText. str starts as the Mbps
                    // suffix, which some subtypes below reuse.
                    str = " Mbps";
                    new IspLookupTask(mainActivity).execute(new Void[0]);
                    mainActivity.bannerLayout.setVisibility(8);
                    mainActivity.hiddenText.setVisibility(8);
                    NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) mainActivity.getSystemService("connectivity")).getActiveNetworkInfo();
                    int type = activeNetworkInfo2.getType();
                    int subtype = activeNetworkInfo2.getSubtype();
                    Random random = new Random();
                    // On wifi (type 1) the label keeps its default unit text.
                    if (type != 1) {
                        if (type == 0) {
                            // For type 0, each listed subtype builds its label through iu.i from
                            // random, two numbers and a unit. Subtypes 8, 9, 11 to 15 and 20 use
                            // the Mbps suffix in str. Unlisted subtypes give an empty label.
                            switch (subtype) {
                                case 1:
                                    str = iu.i(random, 1, 100, new StringBuilder(), " kbps");
                                    break;
                                case 2:
                                    str = iu.i(random, 50, 50, new StringBuilder(), " kbps");
                                    break;
                                case 3:
                                    str = iu.i(random, 300, 400, new StringBuilder(), " Kbps");
                                    break;
                                case 4:
                                    str = iu.i(random, 50, 14, new StringBuilder(), " kbps");
                                    break;
                                case 5:
                                    str = iu.i(random, 600, 400, new StringBuilder(), " kbps");
                                    break;
                                case 6:
                                    str = iu.i(random, 800, 600, new StringBuilder(), " kbps");
                                    break;
                                case 7:
                                    str = iu.i(random, 50, 50, new StringBuilder(), " kbps");
                                    break;
                                case 8:
                                    str = iu.i(random, 12, 2, new StringBuilder(), str);
                                    break;
                                case 9:
                                    str = iu.i(random, 22, 1, new StringBuilder(), str);
                                    break;
                                case 10:
                                    str = iu.i(random, 1000, 700, new StringBuilder(), " Kbps");
                                    break;
                                case 11:
                                    str = iu.i(random, 1, 25, new StringBuilder(), str);
                                    break;
                                case 12:
                                    str = iu.i(random, 1, 5, new StringBuilder(), str);
                                    break;
                                case 13:
                                    str = iu.i(random, 10, 15, new StringBuilder(), str);
                                    break;
                                case 14:
                                    str = iu.i(random, 1, 1, new StringBuilder(), str);
                                    break;
                                case 15:
                                    str = iu.i(random, 10, 10, new StringBuilder(), str);
                                    break;
                                case 20:
                                    str = iu.i(random, 10, 18, new StringBuilder(), str);
                                    break;
                                default:
                                    str = "";
                                    break;
                            }
                        } else {
                            // Types other than 0 and 1 get an empty speed label.
                            str = "";
                        }
                    }
                    // A failure while setting the label is ignored, so the subtype name below is
                    // still shown.
                    try {
                        mainActivity.gatewayText.setText(str);
                    } catch (Exception e3) {
                    }
                    // In this path ipAddressText shows the subtype name and macAddressText is
                    // hidden.
                    mainActivity.ipAddressText.setText(activeNetworkInfo2.getSubtypeName());
                    mainActivity.macAddressText.setVisibility(8);
                    return;
                }
                // With no active or connected network, the status shows the ipaddress string and
                // every value field shows 0. The banner is shown and hiddenText is hidden.
                mainActivity.statusText.setText(mainActivity.getResources().getString(R.string.ipaddress));
                mainActivity.connectionText.setText("0");
                mainActivity.speedText.setText("0");
                mainActivity.signalText.setText("0");
                mainActivity.ipAddressText.setText("0");
                mainActivity.macAddressText.setText("0");
                mainActivity.gatewayText.setText("0");
                mainActivity.bannerLayout.setVisibility(0);
                mainActivity.hiddenText.setVisibility(8);
                return;
            }
            case 10: {
                // A missing wifi_state extra reads as 4, which matches neither branch, so nothing
                // happens.
                int intExtra = intent.getIntExtra("wifi_state", 4);
                final WifiScaner wifiScaner = (WifiScaner) this.target;
                // States 0 and 1 show a toast with the wifi_oradcast string and call
                // onWifiDisabled. State 3 starts a ConnectTask with argument 1.
                if (intExtra == 0 || intExtra == 1) {
                    Toast.makeText(context, context.getResources().getString(R.string.wifi_oradcast), 0).show();
                    int scanDelay = WifiScaner.scanDelay;
                    wifiScaner.onWifiDisabled();
                } else if (intExtra == 3) {
                    new ConnectTask(wifiScaner, 1).execute();
                }
                return;
            }
            // Any kind outside 0 to 10 releases the target ServiceWorker.
            default:
                ((ServiceWorker) this.target).release();
                return;
        }
    }
}
