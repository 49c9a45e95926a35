/*
 * Tests the InternetStatus and DetailWifi screens, each opened from the home screen after a
 * granted permission answer. They reuse HomeScreenTest's setWifi, await, text and answer. rows
 * flattens a list into "label=value" strings, and color identifies an icon by the color of its
 * ColorDrawable. status waits until the screen's list has an adapter, since that is set only after
 * background work. The HTTP stub is started only in the test that needs public IP details;
 * tearDown stops it and resets the proxy port.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static com.lanririo.freewifiutility.freewifihotspot.HomeScreenTest.answer;
import static com.lanririo.freewifiutility.freewifihotspot.HomeScreenTest.await;
import static com.lanririo.freewifiutility.freewifihotspot.HomeScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class InternetStatusTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        netstub.NetStubServer.stop();
        System.setProperty("http.proxyPort", "9");
    }

    // Home screen, menu entry, granted location permission, then the screen built from the started intent
    <T extends Activity> T open(int entry, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(entry).performClick();
        // answer checks that the intent from the click is the permission request, so the next
        // started intent is the screen.
        answer(home, shadowOf(home).getNextStartedActivity(), PackageManager.PERMISSION_GRANTED);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    InternetStatus status() throws Exception {
        InternetStatus s = open(R.id.btnWifiScannerHomeToWifiManager, InternetStatus.class);
        // The adapter appears only after the screen's background work posts its result; await
        // idles the looper until then.
        await(() -> ((ListView) s.findViewById(R.id.list)).getAdapter() != null);
        return s;
    }

    List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            android.view.View row = adapter.getView(i, null, list);
            // Builds each row without a recycled view and joins tv_text3 and tv_text4 with "=".
            rows.add(text(row.findViewById(R.id.tv_text3)) + "=" + text(row.findViewById(R.id.tv_text4)));
        }
        return rows;
    }

    int color(int drawable) {
        // The screen's icon is compared by color, which tells which of these drawables it set.
        return ((ColorDrawable) app.getDrawable(drawable)).getColor();
    }

    @Test
    public void wifiShowsSpeedNameAndPublicIpDetailsFromStub() throws Exception {
        System.setProperty("http.proxyPort", String.valueOf(netstub.NetStubServer.start(0)));
        HomeScreenTest.setWifi(app);
        InternetStatus s = status();
        assertEquals(color(R.drawable.ic_signal_wifi_4_bar), ((ColorDrawable) s.statusIcon.getDrawable()).getColor());
        // The Wi-Fi link speed of 72 shows as the title, with Mbps as its unit.
        assertEquals("72", text(s.titleText));
        assertEquals("Mbps", text(s.valueText));
        assertEquals("\"HomeNet\"", text(s.networkNameText));
        String down = text(s.findViewById(R.id.download));
        // The download shows 30 to 39 kbps, and the upload must equal the download divided by 2.3
        // to one decimal, e.g. 35 gives "15.2 kbps".
        assertTrue(down, down.matches("3\\d kbps"));
        assertEquals(String.format("%.1f kbps", Integer.parseInt(down.split(" ")[0]) / 2.3f), text(s.findViewById(R.id.upload)));
        // Fourteen detail rows come from the stub's answer, in this fixed order.
        assertEquals(Arrays.asList("Status=success", "Country=Localland", "CountryCode=LL", "Region=LC",
                "RegionName=Loopback Region", "City=Loopback City", "Zip=00000", "Lat=0.0", "Lon=0.0", "Timezone=UTC",
                "ISP=Loopback ISP", "ORG=Loopback Org", "AS=AS0 Loopback", "Query=127.0.0.1"), rows(s.findViewById(R.id.list)));

        // a second run, whose lookup fails, while the list shows the first: the shown rows change
        // only in the UI step
        netstub.NetStubServer.stop();
        System.setProperty("http.proxyPort", "9");
        // get blocks until the background work ends, but the result is applied through the main
        // looper. The list therefore still holds 14 rows until the idle, after which the failed
        // lookup leaves it empty.
        new app.hotspot.NetworkInfoTask(s).execute().get();
        assertEquals(14, rows(s.findViewById(R.id.list)).size());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) s.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void mobileAndOfflineWithoutStubShowNoDetails() throws Exception {
        // With no network set by this test and no stub running, the screen shows the 2-bar
        // cellular icon, a title of 50 to 99 kbps and no detail rows.
        InternetStatus s = status();
        assertEquals(color(R.drawable.ic_signal_cellular_2_bar), ((ColorDrawable) s.statusIcon.getDrawable()).getColor());
        assertTrue(text(s.titleText), text(s.titleText).matches("[5-9]\\d"));
        assertEquals("kbps", text(s.valueText));
        assertEquals(0, ((ListView) s.findViewById(R.id.list)).getAdapter().getCount());

        // a working LTE or 5G connection shows the connected cellular icon
        for (int subtype : new int[]{TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_NR}) {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, subtype, true, NetworkInfo.State.CONNECTED));
            // status opens a new home screen and a new status screen on each pass, so each one
            // reads the network just set.
            s = status();
            assertEquals(color(R.drawable.ic_signal_cellular_4_bar), ((ColorDrawable) s.statusIcon.getDrawable()).getColor());
        }

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        s = status();
        // With no active network, the icon is wifi_off and the title, name and download texts are
        // empty.
        assertEquals(color(R.drawable.ic_signal_wifi_off), ((ColorDrawable) s.statusIcon.getDrawable()).getColor());
        assertEquals("", text(s.titleText));
        assertEquals("", text(s.networkNameText));
        assertEquals("", text(s.findViewById(R.id.download)));
        assertEquals(0, ((ListView) s.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void wifiDetailsShowTwelveWifiAndDhcpRows() throws Exception {
        HomeScreenTest.setWifi(app);
        WifiManager wm = app.getSystemService(WifiManager.class);
        android.net.wifi.WifiInfo info = wm.getConnectionInfo();
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        DhcpInfo d = new DhcpInfo();
        d.ipAddress = 0x1701A8C0;
        d.gateway = 0x0101A8C0;
        d.netmask = 0x00FFFFFF;
        d.dns1 = 0x08080808;
        d.dns2 = 0x04040808;
        d.serverAddress = 0xFE01A8C0;
        d.leaseDuration = 86400;
        shadowOf(wm).setDhcpInfo(d);
        DetailWifi s = open(R.id.btnWifiScannerHomeToSpeedTest, DetailWifi.class);
        // DetailWifi lists twelve rows in this fixed order, and the lease duration is shown
        // unchanged.
        assertEquals(Arrays.asList("Network name=\"HomeNet\"", "Link speed=72", "MAC=", "BSSID=02:00:00:00:00:01",
                "Rssi=-55", "DHCP server=192.168.1.254", "IP address=192.168.1.23", "DNS1=8.8.8.8", "DNS2=8.8.4.4",
                "Gateway=192.168.1.1", "Lease duration=86400", "Netmask=255.255.255.0"), rows(s.findViewById(R.id.lv_detail)));

        // the network drops before the screen is built again: no rows, and no crash
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Built without an intent while offline, the screen leaves its list without an adapter.
        s = Robolectric.buildActivity(DetailWifi.class).setup().get();
        assertNull(((ListView) s.findViewById(R.id.lv_detail)).getAdapter());
    }
}
