/*
 * Runs the speed test screen end to end with plain HTTP sent through a local NetStubServer proxy.
 * Each test opens the screen from the home entry after a location grant. run() starts a test,
 * pumps the looper until the test finishes, checks the shown results and returns the single
 * history row it saved. The network comes from network() and, for Wi-Fi, from the test's own
 * WifiInfo, and the row's type, name and link-speed columns are checked against it.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import app.hotspot.HistoryDbHelper;

import java.time.Duration;

import netstub.NetStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    @Before
    public void proxy() throws Exception {
        // These standard properties send the JVM's HTTP connections to the stub on the port that
        // start() returns.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(NetStubServer.start(0)));
    }

    @After
    public void unproxy() {
        NetStubServer.stop();
        // Replaces the port so a later test does not use the stopped stub's port.
        System.setProperty("http.proxyPort", "9");
    }

    static void network(int type, int subtype, String name) {
        // Builds a connected, available NetworkInfo. mSubtypeName is set by reflection because
        // this factory takes no name, and the result becomes the active network.
        NetworkInfo ni = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, true);
        ReflectionHelpers.setField(ni, "mSubtypeName", name);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ni);
    }

    /** Home menu entry 6 and the location grant start the screen. */
    static SpeedTest open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnWifiScannerHomeToNetwork).performClick();
        // Replays the permission result with both permissions granted (0), which starts the speed
        // test screen; the asserted intent is then used to build it.
        home.onRequestPermissionsResult(200, home.permissions, new int[] {0, 0});
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SpeedTest.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SpeedTest.class, next).setup().get();
    }

    /** Runs a test (transfers in real time, the 3 s timer on the looper clock); returns the one history row. */
    static String[] run(SpeedTest t) throws Exception {
        // Runs on real time while the transfers happen on other threads, advancing the looper
        // clock 100 ms per pass until the loading layout is GONE or 30 s pass. The asserts below
        // fail if the test never finished.
        t.startButton.performClick();
        for (long end = System.currentTimeMillis() + 30000; t.loadingLayout.getVisibility() != View.GONE
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The 300 ms pause and the 4 s idle let the last posted updates and the 3 s timer run, so
        // the single-row check below also proves no second sample was saved.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // a later sample would save a second row
        assertEquals(View.VISIBLE, t.resultLayout.getVisibility());
        assertEquals(100f, t.speedGauge.getCurrentValues(), 0);
        assertEquals("Localland", t.countryText.getText().toString());
        assertEquals("Loopback ISP - Loopback City", t.operatorText.getText().toString());
        // Ping must be whole milliseconds, and both speeds must have two decimals.
        assertTrue((t.pingText.getText() + " " + t.downloadText.getText() + " " + t.speedText.getText())
                .matches("\\d+ ms \\d+\\.\\d\\d \\d+\\.\\d\\d"));
        SQLiteDatabase db = new HistoryDbHelper(t).getReadableDatabase();
        // Copies columns 1 to 8 and leaves column 0 null. Columns 4 to 6 must match the screen's
        // ping, upload and download results, and both speeds carry a Mbps unit.
        try (Cursor c = db.rawQuery("select * from tbl_HistoryConnection", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            String[] row = new String[9];
            for (int i = 1; i < 9; i++) row[i] = c.getString(i);
            assertEquals(t.pingResult, row[4]);
            assertTrue(row[5].equals(t.uploadResult) && row[5].matches("\\d+\\.\\d\\d Mbps"));
            assertTrue(row[6].equals(t.downloadResult) && row[6].matches("\\d+\\.\\d\\d Mbps"));
            return row;
        } finally {
            // Closed in finally so a failed assert does not leave the database open; the cursor is
            // closed first by try-with-resources.
            db.close();
        }
    }

    @Test
    public void wifiRunShowsAndSavesResults() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, 0, null);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setLinkSpeed(72);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        SpeedTest t = open();
        String[] row = run(t);
        assertEquals("Mbps", t.uploadText.getText().toString());
        assertEquals("Mbps", t.resultText.getText().toString());
        // TYPE_WIFI is 1, so the row holds 1, the SSID and the link speed 72 with a Mbps unit.
        assertEquals("1 HomeNet 72 Mbps", row[1] + " " + row[2] + " " + row[3]);
    }

    @Test
    public void mobileRunShowsAndSavesResults() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE, 2, "EDGE");
        SpeedTest t = open();
        String[] row = run(t);
        assertEquals("Test again", t.startButton.getText().toString()); // set by the upload step of SpeedTestTask2
        // TYPE_MOBILE is 0, and the subtype name is stored in place of an SSID; column 3 then
        // holds a two-digit kbps figure.
        assertEquals("0 EDGE", row[1] + " " + row[2]);
        assertTrue(row[3].matches("\\d\\d kbps"));
    }

    @Test
    public void backButtonAndBackPressGoHome() {
        SpeedTest t = open();
        t.findViewById(R.id.iv_back_speed).performClick();
        // The back icon and the back press each start home, and each assert consumes one recorded
        // intent.
        assertEquals(MainActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        t.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
    }
}
