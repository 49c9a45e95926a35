/*
 * Runs the app from Splash to the home screen against faked Wi-Fi state and a local NetStubServer
 * proxy, then prints and checks the home screen's fields. The connectivity and Wi-Fi shadows are
 * filled, and a sticky CONNECTIVITY_ACTION is sent, before any activity is built. The splash is
 * advanced on the looper clock through waitOut(), and the home screen is pumped in real time until
 * its ISP lookup fills statusText. A second test checks the shorter splash when the isRemoveAd
 * preference is true.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import java.net.InetAddress;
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

/** The start command: the app from its launcher to the home screen, which it prints. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void proxy() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Routes the JVM's plain-HTTP requests to the stub on the port that start() returns.
        System.setProperty("http.proxyPort", String.valueOf(NetStubServer.start(0)));
    }

    @After
    public void unproxy() {
        NetStubServer.stop();
        System.setProperty("http.proxyPort", "9");
    }

    static Intent waitOut(Splash splash, long ms) {
        // Advances the looper clock by ms, running whatever falls due, then pops the next started
        // activity, or null if the splash has not moved on. Calls add up, so waitOut(6000)
        // followed by waitOut(1500) means 7.5 s after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startsFromSplashAndShowsHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setRssi(-55);
        shadowOf(wifi).setLinkSpeed(72);
        DhcpInfo dhcp = new DhcpInfo();
        // The gateway address in the packed int form that DhcpInfo holds.
        dhcp.gateway = 0x0101a8c0;
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        shadowOf(app.getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
        // A sticky broadcast stays stored, so a receiver the app registers later is handed this
        // connectivity change at once.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Nothing is started by 6 s; by 7.5 s home has been started and the countdown reads Done.
        assertNull(waitOut(splash, 6000));
        Intent next = waitOut(splash, 1500);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Done.", ((TextView) splash.findViewById(R.id.splash_countdown)).getText().toString());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        long deadline = System.currentTimeMillis() + 10000;
        // The ISP lookup runs off the main thread through the proxy, so this loop sleeps in real
        // time and idles the looper until statusText is filled or 10 s pass.
        while (home.statusText.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The printed labels follow what each view holds, as the asserts below confirm: speedText
        // holds the quoted SSID, signalText the gateway and gatewayText the link speed.
        System.out.println("Home screen: ISP " + home.statusText.getText() + ", public IP " + home.connectionText.getText()
                + ", network " + home.speedText.getText() + ", gateway " + home.signalText.getText() + ", IP " + home.ipAddressText.getText()
                + ", signal " + home.macAddressText.getText() + ", link " + home.gatewayText.getText()
                + ", device " + home.manufacturerText.getText());
        assertEquals("Loopback ISP", home.statusText.getText().toString());
        assertEquals("127.0.0.1", home.connectionText.getText().toString());
        assertEquals("\"HomeNet\"", home.speedText.getText().toString());
        assertEquals("192.168.1.1", home.signalText.getText().toString());
        assertEquals("192.168.1.23", home.ipAddressText.getText().toString());
        assertEquals("72 Mbps", home.gatewayText.getText().toString());
    }

    @Test
    public void adFreeSplashWaitsFourSeconds() {
        // With isRemoveAd true, the splash starts home between 3.9 s and 4.1 s and leaves the
        // countdown empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0)
                .edit().putBoolean("isRemoveAd", true).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(waitOut(splash, 3900));
        assertEquals(MainActivity.class.getName(), waitOut(splash, 200).getComponent().getClassName());
        assertEquals("", ((TextView) splash.findViewById(R.id.splash_countdown)).getText().toString());
    }
}
