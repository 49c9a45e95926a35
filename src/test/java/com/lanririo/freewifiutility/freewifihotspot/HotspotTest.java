/*
 * Tests the Hotspot screen with a custom shadow, OneRequestWifiManager, that counts local-only
 * hotspot requests and throws on a second request while one is pending. Before each test, feedAp
 * writes an AP configuration that the screen then reads into its SSID and password fields. After
 * each test, endRequest stops and clears any pending request; one test also calls it midway, so a
 * reopened screen starts with no request. The tests cover the panels, the WRITE_SETTINGS prompt,
 * the switch stored as std_a in ConnectInfo_clone, the start and stop toasts, the password
 * visibility box, and the back routes.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HotspotTest.OneRequestWifiManager.class)
public class HotspotTest {
    // A device keeps one local-only hotspot request of the app pending and refuses a second one meanwhile.
    @Implements(WifiManager.class)
    public static class OneRequestWifiManager extends ShadowWifiManager {
        /**
         * Both fields are static, so they persist across every screen opened in one test;
         * endRequest resets them.
         */
        static int requests;
        static WifiManager.LocalOnlyHotspotCallback pending;

        @Implementation
        protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
            // Every call is counted before the check, including one that is refused.
            requests++;
            if (pending != null) {
                throw new IllegalStateException("Caller already has an active LocalOnlyHotspot request");
            }
            // The callback is kept so that endRequest can report the request as stopped.
            pending = callback;
        }
    }

    @After
    public void endRequest() {
        if (OneRequestWifiManager.pending != null) {
            // Tells the screen's callback that the hotspot stopped before the reference is
            // dropped.
            OneRequestWifiManager.pending.onStopped();
        }
        OneRequestWifiManager.pending = null;
        OneRequestWifiManager.requests = 0;
    }

    @Before
    public void feedAp() throws Exception {
        WifiConfiguration c = new WifiConfiguration();
        c.SSID = "MyAP";
        c.preSharedKey = "secret123";
        // a hidden API, reached the way Hotspot reads it; the shadow keeps the value
        WifiManager.class.getMethod("setWifiApConfiguration", WifiConfiguration.class)
                .invoke(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class), c);
    }

    private Hotspot open() {
        return Robolectric.buildActivity(Hotspot.class).setup().get();
    }

    private int vis(Hotspot h, int id) {
        return h.findViewById(id).getVisibility();
    }

    @Test
    public void showsApConfigLabelPanelsAndAsksWriteSettings() {
        Hotspot h = open();
        assertEquals("MyAP", h.ssidInput.getText().toString());
        assertEquals("secret123", h.passwordInput.getText().toString());
        assertTrue(h.ssidInput.isShown() && h.passwordInput.isShown() && h.startButton.isShown());
        // The version label is left empty.
        assertEquals("", ((TextView) h.findViewById(R.id.tvHotspotVersion)).getText().toString());
        assertEquals(View.GONE, vis(h, R.id.llNormalSharig));
        assertEquals(View.VISIBLE, vis(h, R.id.llAutho));
        assertEquals(View.VISIBLE, vis(h, R.id.llLegacy));
        // With the default app op mode, opening the screen starts no settings activity.
        assertNull(shadowOf(h).getNextStartedActivity());

        // Setting MODE_ERRORED for WRITE_SETTINGS on this uid and package makes the next screen
        // open ACTION_MANAGE_WRITE_SETTINGS for a "package:" URI of the app.
        shadowOf(h.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), h.getPackageName(), AppOpsManager.MODE_ERRORED);
        Hotspot denied = open();
        Intent i = shadowOf(denied).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, i.getAction());
        assertEquals("package:" + h.getPackageName(), i.getDataString());
    }

    @Test
    public void switchStoresAndRestoresState() {
        Hotspot h = open();
        assertEquals(View.VISIBLE, vis(h, R.id.legacy));
        assertEquals(View.GONE, h.signalIcon.getVisibility());
        assertEquals(View.GONE, vis(h, R.id.AuthoSharring));
        h.findViewById(R.id.swCheckbox).performClick();
        // The default of 0 means that reading 1 proves the click stored it; the click also hides
        // the legacy panel and shows the signal icon.
        assertEquals(1, h.getSharedPreferences("ConnectInfo_clone", 0).getInt("std_a", 0));
        assertEquals(View.GONE, vis(h, R.id.legacy));
        assertTrue(h.signalIcon.isShown());

        endRequest(); // the app restarts: no request of it is left
        Hotspot again = open();
        Switch sw = again.findViewById(R.id.swCheckbox);
        assertTrue(sw.isChecked());
        // requests was reset to 0 by endRequest, so 1 means the reopened screen, restoring the
        // checked switch, asked for the hotspot exactly once, and no toast showed.
        assertEquals(1, OneRequestWifiManager.requests);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(View.GONE, vis(again, R.id.legacy));
        assertEquals(View.VISIBLE, again.signalIcon.getVisibility());
        assertEquals(View.VISIBLE, vis(again, R.id.AuthoSharring));
        sw.performClick();
        // The default of 1 means that reading 0 proves turning the switch off stored it.
        assertEquals(0, again.getSharedPreferences("ConnectInfo_clone", 0).getInt("std_a", 1));
        assertEquals(View.VISIBLE, vis(again, R.id.legacy));
        assertEquals(View.GONE, again.signalIcon.getVisibility());
    }

    @Test
    public void startAndStopButtonsToast() {
        Hotspot h = open();
        h.startButton.performClick();
        assertEquals("Hotspot started", ShadowToast.getTextOfLatestToast());
        h.findViewById(R.id.hotspot_cmd_off).performClick();
        assertEquals("Hotspot stopped", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showPasswordBoxKeepsSelection() {
        Hotspot h = open();
        // Selects characters 2 to 5; toggling the transformation in either direction must leave
        // this selection in place.
        h.passwordInput.setSelection(2, 5);
        View box = h.findViewById(R.id.hotspot_showpwd);
        box.performClick();
        assertNull(h.passwordInput.getTransformationMethod());
        assertEquals(2, h.passwordInput.getSelectionStart());
        assertEquals(5, h.passwordInput.getSelectionEnd());
        box.performClick();
        assertTrue(h.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(2, h.passwordInput.getSelectionStart());
        assertEquals(5, h.passwordInput.getSelectionEnd());
    }

    @Test
    public void backAndBackButtonGoHome() {
        Hotspot h = open();
        h.findViewById(R.id.iv_back_middleland).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        h.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }
}
