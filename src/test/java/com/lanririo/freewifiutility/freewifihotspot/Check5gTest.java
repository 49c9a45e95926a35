/*
 * Robolectric tests for the 5 GHz check screen, which is reached by clicking a home menu button
 * and then building the activity from the intent that click started. One test sets the shadow
 * WifiManager's 5 GHz flag both ways and clicks the check button. It follows the progress dialog
 * from its "Checking..." label through a full arc to its dismissal, then checks which result panel
 * is shown. Other tests feed a GSM signal strength through the shadow TelephonyManager and check
 * that both back routes lead home.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Check5gTest {
    // Home menu entry 2, then the screen from the started intent.
    private static MainCheck5gSupport open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnWifiScannerHomeToRadar).performClick();
        // getNextStartedActivity returns the intent the click queued, so the screen is built with
        // whatever that intent carries.
        return Robolectric.buildActivity(MainCheck5gSupport.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void checkShowsProgressThenResult() throws Exception {
        // Each pass opens a new screen and sets the flag before clicking, so the panels checked at
        // the end depend only on that pass's value.
        for (boolean band5 : new boolean[]{true, false}) {
            MainCheck5gSupport c = open();
            shadowOf(c.getSystemService(WifiManager.class)).setIs5GHzBandSupported(band5);
            c.findViewById(R.id.btn_check_5g).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals("Checking...", ((TextView) d.findViewById(R.id.pleasewait)).getText().toString());
            // Idling 3.1 s of the main looper's virtual time runs the scheduled progress steps,
            // and the arc must stand at 100 by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            assertEquals(100, ((ArcProgress) d.findViewById(R.id.arc_progress)).getProgress());
            // Dismissal is not reached by virtual time alone here, so the loop waits in real time
            // for up to 10 s. It idles the looper every 50 ms so that posted work runs, and the
            // assertion after the loop fails if the dialog is still up.
            long end = System.currentTimeMillis() + 10000;
            while (d.isShowing() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(d.isShowing());
            // With 5 GHz support the ios_relativelayout panel shows and android_io_relativelayout
            // is gone; without it the two swap. The check panel is gone in both cases.
            assertEquals(band5 ? View.VISIBLE : View.GONE, c.findViewById(R.id.ios_relativelayout).getVisibility());
            assertEquals(View.GONE, c.findViewById(R.id.maincheck5gsupport).getVisibility());
            assertEquals(band5 ? View.GONE : View.VISIBLE, c.findViewById(R.id.android_io_relativelayout).getVisibility());
        }
    }

    @Test
    public void signalChangeShowsDbm() {
        MainCheck5gSupport c = open();
        // The builder makes a SignalStrength holding one GSM cell with RSSI -73, and setting it on
        // the shadow reaches the screen's listener, which writes the value followed by "dBm" with
        // no space.
        shadowOf((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(Collections.singletonList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-73).build())).build());
        assertEquals("-73dBm", ((TextView) c.findViewById(R.id.tv_signal_5g)).getText().toString());
    }

    @Test
    public void backGoesHome() {
        // The first pass clicks the back icon and the second uses the system back, and both must
        // start MainActivity.
        for (boolean button : new boolean[]{true, false}) {
            MainCheck5gSupport c = open();
            if (button) {
                c.findViewById(R.id.iv_back_5g).performClick();
            } else {
                c.onBackPressed();
            }
            assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
