/*
 * Opens ChartSignal through MainActivity's menu and a granted permission result, then advances the
 * main looper one second at a time, so each step runs one poll of the signal. The Wi-Fi test sets
 * the connection RSSI before each tick and checks the gauge, the eight-sample window and its time
 * labels. The mobile test feeds a GSM strength through the telephony shadow and checks that one
 * signal listener is kept and then released on destroy. The other tests cover having no network
 * and both ways of leaving, after which polling stops.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.List;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChartSignalTest {
    private final ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);

    // home menu entry 9, then the location grant starts the chart
    private ChartSignal open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnWifiScannerHomeToDevice).performClick();
        // Both requested permissions are granted under request code 200; the next started activity
        // is ChartSignal.
        home.onRequestPermissionsResult(200, home.permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent i = shadowOf(home).getNextStartedActivity();
        // Kept in a field so a test can destroy the screen.
        controller = Robolectric.buildActivity(ChartSignal.class, i).setup();
        return controller.get();
    }

    private ActivityController<ChartSignal> controller;

    /**
     * Counts telephony listeners registered for flag 256 by calling the shadow's
     * getListenersForFlags through reflection.
     */
    private int signalListeners() {
        Iterable<?> listeners = ReflectionHelpers.callInstanceMethod(shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)),
                "getListenersForFlags", ReflectionHelpers.ClassParameter.from(int.class, 256));
        int n = 0;
        for (Object l : listeners) n++;
        return n;
    }

    private void wifi(int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    private static void tick() {
        // Runs whatever the main looper has due within one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int icon(ChartSignal c) {
        // The resource id the icon's drawable was made from.
        return shadowOf(c.signalIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wifiGaugeAndChartKeepLastEightSamples() {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        wifi(-40);
        ChartSignal c = open();
        // Ten ticks read -41 to -50 dBm.
        for (int k = 1; k <= 10; k++) {
            wifi(-40 - k);
            tick();
        }
        assertEquals(-50f, c.speedView.getSpeed(), 0f);
        assertEquals("CONNECTED", c.stateText.getText().toString());
        assertEquals(R.drawable.ic_wifi_signal, icon(c));
        List entries = ((LineDataSet) c.chart.getData().mDataSets.get(0)).mEntries;
        // Only the last eight of the ten samples stay, -43 down to -50, renumbered from x 0 so the
        // oldest kept sample sits at 0.
        assertEquals(8, entries.size());
        for (int x = 0; x < 8; x++) {
            Entry e = (Entry) entries.get(x);
            assertEquals(x, e.x, 0f);
            assertEquals(-43f - x, e.y, 0f);
            String label = c.chart.getXAxis().mAxisValueFormatter.getFormattedValue(x);
            // Each x label is the timestamp stored for that sample; an x past the window gives an
            // empty label.
            assertEquals(c.timestamps.get(x), label);
            assertTrue(label.matches("\\d\\d:\\d\\d:\\d\\d"));
        }
        assertEquals("", c.chart.getXAxis().mAxisValueFormatter.getFormattedValue(8));
    }

    @Test
    public void mobileUsesListenerStrength() {
        // Uses the shadow's default active network rather than Wi-Fi, so the strength comes from
        // the telephony listener.
        ChartSignal c = open();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSignalStrength(
                SignalStrengthBuilder.newBuilder().setCellSignalStrengths(List.of(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-73).build())).build());
        tick();
        // asu 20 is -73 dBm; minus 10 plus a jitter of 0..3, stored positive
        float s = c.speedView.getSpeed();
        assertTrue(s >= 80 && s <= 83);
        List entries = ((LineDataSet) c.chart.getData().mDataSets.get(0)).mEntries;
        // The newest chart point holds the same value as the gauge.
        assertEquals(s, ((Entry) entries.get(entries.size() - 1)).y, 0f);
        assertEquals("CONNECTED", c.stateText.getText().toString());
        // A GSM strength selects the 2G icon.
        assertEquals(R.drawable.ic_mobile_2g, icon(c));
        // one listener however many updates run, released with the screen
        tick();
        tick();
        assertEquals(1, signalListeners());
        controller.destroy();
        // Destroying the screen removes its listener.
        assertEquals(0, signalListeners());
    }

    @Test
    public void offlineShowsLabelAndKeepsChart() {
        ChartSignal c = open();
        LineData data = c.chart.getData();
        shadowOf(cm).setActiveNetworkInfo(null);
        tick();
        assertEquals("No connection !", c.subtypeText.getText().toString());
        assertEquals("", c.typeText.getText().toString());
        assertEquals(R.drawable.ic_signal_none, icon(c));
        // Going offline shows the label and clears the type without replacing the chart data
        // object.
        assertSame(data, c.chart.getData());
    }

    @Test
    public void backAndBackButtonStopPollAndGoHome() {
        ChartSignal c = open();
        // Clicks the back view by its raw resource id.
        c.findViewById(2131231007).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        int n = c.signalHistory.size();
        tick();
        // The history size is unchanged after a tick, so polling stopped with the navigation.
        assertEquals(n, c.signalHistory.size());

        ChartSignal d = open();
        d.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        tick();
        // System back stops polling too; the second screen is compared against the first screen's
        // count.
        assertEquals(n, d.signalHistory.size());
    }
}
