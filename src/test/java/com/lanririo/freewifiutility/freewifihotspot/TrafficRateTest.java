/*
 * Checks the traffic rate screen's ten one-second samples and their averages, using
 * ShadowTrafficStats byte totals. The app's packages are instrumented so that its clock reads
 * follow the looper. Each pass sets new totals, advances the looper one second and expects
 * tickCount to rise by one.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

// Instrumented so System.currentTimeMillis() in the screen and TaskRunner follows the looper clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.work", "com.lanririo"})
public class TrafficRateTest {
    @Test
    public void tenTicksThenAverages() {
        ShadowChoreographer.setPaused(true); // its frames would move the clock 15 ms per label update
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, true);
        ReflectionHelpers.setField(lte, "mTypeName", "MOBILE");
        // Subtype 13 with the type name MOBILE; the screen shows that type name in downloadLabel.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(lte);
        ShadowTrafficStats.setTotalRxBytes(1000000);
        ShadowTrafficStats.setTotalTxBytes(500000);
        TestSpeed_codeNew t = Robolectric.buildActivity(TestSpeed_codeNew.class).setup().get();
        // Totals are set before each idle so each tick reads the new values. At i=5 received is
        // 5×102400 above the start and at i=6 it is 8×102400, a step of 307200 bytes. At i=10 it
        // is 20×102400 = 2048000 bytes over ten seconds, which gives 200 KB/s. Sent bytes follow
        // the same pattern to 512000 bytes, giving 50 KB/s.
        for (int i = 1; i <= 10; i++) {
            // 100 KB/s down and 25 KB/s up for five seconds, then 300 and 75
            ShadowTrafficStats.setTotalRxBytes(1000000 + 102400 * (i <= 5 ? i : 3 * i - 10));
            ShadowTrafficStats.setTotalTxBytes(500000 + 25600 * (i <= 5 ? i : 3 * i - 10));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(i, t.tickCount);
        }
        assertEquals("MOBILE", t.downloadLabel.getText().toString());
        // The ten-sample averages show in pingLabel and uploadLabel with two decimals, and a
        // Finish toast marks the end.
        assertEquals("Avg Download: 200.00 KB/s", t.pingLabel.getText().toString());
        assertEquals("Avg Upload: 50.00 KB/s", t.uploadLabel.getText().toString());
        assertEquals("Finish", ShadowToast.getTextOfLatestToast());
        // Three more seconds leave tickCount at 10, so sampling stops after the tenth tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(10, t.tickCount);
    }
}
