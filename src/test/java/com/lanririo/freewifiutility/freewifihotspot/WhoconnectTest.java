/*
 * Robolectric tests reach the connected-clients screen the way a user would, from MainActivity's
 * menu, and check a full scan of the loopback network plus both ways back. setUp puts a DHCP
 * gateway into the shadow WifiManager before any activity exists, and open() must run after that.
 * open() clicks the menu button, gives the permission callback a grant, checks the started intent
 * and builds Whoconnect from that same intent. The scan test then pumps the main looper until the
 * progress bar is no longer visible and inspects the finished client list.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.hotspot.KeyValuePair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhoconnectTest {
    @Before
    public void setUp() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1: only loopback is probed
        // The gateway is set before open() builds any activity, so Whoconnect reads this DHCP info
        // when it starts.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    // Home menu entry 11, the permission granted, then the screen from the started intent.
    private static Whoconnect open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnWifiScannerHomeToPing).performClick();
        // Calls the permission callback directly with request code 200 and result 0, which is
        // PackageManager.PERMISSION_GRANTED, so no system dialog takes part and MainActivity goes
        // on to start the next screen.
        main.onRequestPermissionsResult(200, main.permissions, new int[]{0});
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Whoconnect.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Whoconnect.class, intent).setup().get();
    }

    @Test
    public void scansGatewayNetworkToTheEnd() throws Exception {
        Whoconnect w = open();
        View progress = w.findViewById(R.id.pb_scan);
        // Two-minute limit, so a scan that stalls ends the loop and fails the GONE assertion below
        // instead of hanging the test run.
        long end = System.currentTimeMillis() + 120000;
        // Sleeping gives other threads time to work, and each idle() runs whatever they have
        // posted to the main looper, so their updates reach the views.
        while (progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Finish Scanning !", ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.255", ((TextView) w.findViewById(R.id.tv_scan_ip)).getText().toString());
        ListView list = w.findViewById(R.id.lv_clients);
        assertEquals(255, list.getAdapter().getCount());
        View router = list.getAdapter().getView(0, null, list);
        assertEquals("Router", ((TextView) router.findViewById(R.id.tv_text1)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) router.findViewById(R.id.tv_text5)).getText().toString());
        assertEquals("127.0.0.2", ((KeyValuePair) w.clientList.get(1)).value);
        assertEquals("127.0.0.255", ((KeyValuePair) w.clientList.get(254)).value);
    }

    @Test
    public void backGoesHome() {
        // Runs open() twice on a fresh screen, leaving once through the back icon and once through
        // the system back key.
        for (boolean button : new boolean[]{true, false}) {
            Whoconnect w = open();
            if (button) {
                w.findViewById(R.id.iv_back_who).performClick();
            } else {
                w.onBackPressed();
            }
            assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
