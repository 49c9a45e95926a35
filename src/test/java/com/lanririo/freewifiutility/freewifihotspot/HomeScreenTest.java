/*
 * Tests MainActivity's connection panel and menu. setUp starts a local HTTP stub and sets
 * http.proxyPort to its port, so the public IP and ISP lookups are answered by the stub; tearDown
 * stops it. setWifi fills the shadow ConnectivityManager and WifiManager with one Wi-Fi
 * connection, and other test classes reuse it along with await, text and answer. home builds the
 * screen and then broadcasts CONNECTIVITY_ACTION so that its receiver reads whatever network state
 * the test set. The tests cover Wi-Fi, a switch to mobile, offline, and every menu entry,
 * including those behind a permission request.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The port returned by start becomes the JVM's HTTP proxy port for this test.
        System.setProperty("http.proxyPort", String.valueOf(netstub.NetStubServer.start(0)));
    }

    @After
    public void tearDown() {
        netstub.NetStubServer.stop();
        // After the stub stops, the property is set back to 9 instead of keeping the closed stub's
        // port.
        System.setProperty("http.proxyPort", "9");
    }

    void setNetwork(NetworkInfo info) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    static void setWifi(Application app) throws Exception {
        // Marks a connected Wi-Fi network as active; MainActivity reads the details below from
        // WifiManager.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        WifiManager wm = (WifiManager) app.getSystemService(WifiManager.class);
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo d = new DhcpInfo();
        d.gateway = 0x0101A8C0;
        shadowOf(wm).setDhcpInfo(d);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Makes up to 2000 passes of 10 ms real time, about 20 s in all, and idles the main looper
        // on each pass so results posted from background work reach the views. The final assertion
        // fails the test if the condition never held.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++, Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The broadcast makes the screen's receiver refresh the panel, and idling delivers it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        return a;
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void wifiShowsDetailsPublicIpIspAndRouterLink() throws Exception {
        setWifi(app);
        MainActivity a = home();
        // The ISP name comes only from the stub's answer, so once it shows, the lookup results are
        // in the views.
        await(() -> text(a.statusText).equals("Loopback ISP"));
        assertEquals("127.0.0.1", text(a.connectionText));
        // The SSID keeps the quotes WifiInfo adds around it.
        assertEquals("\"HomeNet\"", text(a.speedText));
        assertEquals("192.168.1.1", text(a.signalText));
        assertEquals("192.168.1.23", text(a.ipAddressText));
        assertEquals("-55 dbm", text(a.macAddressText));
        assertEquals("72 Mbps", text(a.gatewayText));
        assertEquals(View.VISIBLE, a.hiddenText.getVisibility());
        a.hiddenText.performClick();
        Intent router = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, router.getAction());
        assertEquals("http://192.168.1.1", router.getDataString());
    }

    @Test
    public void mobileAfterWifiShowsSubtypeNameAndHidesWifiRows() throws Exception {
        setWifi(app);
        MainActivity a = home();
        assertTrue(a.speedText.isShown() && a.signalText.isShown());
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo.newInstance has no parameter for the subtype name, so it is set by
        // reflection; the screen shows it in ipAddressText.
        ReflectionHelpers.setField(lte, "mSubtypeName", "LTE");
        setNetwork(lte);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> text(a.ipAddressText).equals("LTE"));
        assertFalse(a.speedText.isShown() || a.signalText.isShown());
        // The mobile speed is some value from 15 to 24 Mbps, which the pattern accepts; on failure
        // the message shows the actual text.
        assertTrue(text(a.gatewayText), text(a.gatewayText).matches("(1[5-9]|2[0-4]) Mbps"));
        assertEquals(View.GONE, a.macAddressText.getVisibility());
        assertEquals(View.GONE, a.bannerLayout.getVisibility());
    }

    @Test
    public void offlineShowsZerosAndIpAddressLabel() {
        setNetwork(null);
        MainActivity a = home();
        // Offline, statusText shows the ipaddress label and each of the six value fields shows
        // "0".
        assertEquals(app.getString(R.string.ipaddress), text(a.statusText));
        for (TextView v : new TextView[]{a.connectionText, a.speedText, a.signalText, a.ipAddressText, a.macAddressText, a.gatewayText}) {
            assertEquals("0", text(v));
        }
        assertEquals(View.GONE, a.hiddenText.getVisibility());
        assertTrue(a.speedText.isShown() && a.signalText.isShown());

        // a home screen closed without the permission route takes its connectivity receiver along
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Counts the receivers for the action before building and destroying another screen; an
        // unchanged count means the destroy unregistered that screen's receiver.
        int receivers = shadowOf(app).getReceiversForIntent(change).size();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(receivers, shadowOf(app).getReceiversForIntent(change).size());
    }

    // The platform's answer to the permission request the activity started
    static void answer(android.app.Activity a, Intent request, int result) {
        // The started intent must be the platform permission request and not a screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // The permission flow always returns RESULT_OK, and the decision is carried in the results
        // extra, here the same answer for each of two entries.
        shadowOf(a).receiveResult(request, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
    }

    @Test
    public void menuEntriesOpenTheirScreensThroughThePermissionRoute() throws Exception {
        setWifi(app);
        // ids and targets are parallel, so entry i must open targets[i]; null stands for the
        // system tether settings activity.
        int[] ids = {R.id.buttonWiFiStateToChannels, R.id.buttonWiFiStateToSecure, R.id.btnWifiScannerHomeToRadar,
                R.id.buttonWiFiStateToChart, R.id.btnWifiScannerHomeToOtherApps, R.id.ads, R.id.btnWifiScannerHomeToNetwork,
                R.id.btnWifiScannerHomeToSpeedTest, R.id.btnWifiScannerHomeToWifiManager, R.id.btnWifiScannerHomeToDevice,
                R.id.btnWifiScannerHomeToPlair, R.id.btnWifiScannerHomeToPing, R.id.lnr_home_about};
        Class<?>[] targets = {N_Help.class, MainPingCmd.class, MainCheck5gSupport.class, MainHistorySpeedtest.class,
                AccepPermission_QR.class, MainBuyPro.class, SpeedTest.class, DetailWifi.class, InternetStatus.class,
                ChartSignal.class, WifiScaner.class, Whoconnect.class, null};
        MainActivity a = home();
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            // Entries 6 to 11 (SpeedTest through Whoconnect) go through a permission request with
            // code 200. A denial shows one toast and starts nothing, and a second click answered
            // with a grant starts the screen.
            if (i >= 6 && i <= 11) {
                assertEquals(200, shadowOf(a).getLastRequestedPermission().requestCode);
                int toasts = ShadowToast.shownToastCount();
                answer(a, started, PackageManager.PERMISSION_DENIED);
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals("Allow permission access!", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(a).getNextStartedActivity());
                a.findViewById(ids[i]).performClick();
                answer(a, shadowOf(a).getNextStartedActivity(), PackageManager.PERMISSION_GRANTED);
                started = shadowOf(a).getNextStartedActivity();
            }
            String want = targets[i] == null ? "com.android.settings.TetherSettings" : targets[i].getName();
            assertEquals("entry " + i, want, started.getComponent().getClassName());
        }
        ((android.content.SharedPreferences) a.prefsHolder.preferences).edit().putBoolean("_LoadFist", false).commit();
        a.findViewById(R.id.btnWifiScannerHomeToOtherApps).performClick();
        assertEquals(MainQRScanner.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Without an active network, the speed test entry shows a toast and starts no screen.
        setNetwork(null);
        a.findViewById(R.id.btnWifiScannerHomeToSpeedTest).performClick();
        assertEquals("No Connection wifi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
