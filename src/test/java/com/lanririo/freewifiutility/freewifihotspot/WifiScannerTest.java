/*
 * Robolectric tests open the Wi-Fi scanner screen from MainActivity's menu and check its list, its
 * connect flow, saved passwords, Wi-Fi state broadcasts and leaving. setUp gives the shadow
 * WifiManager three scan results at -45, -60 and -85 dBm, reports "Home" as the connected SSID and
 * marks the active network as connected Wi-Fi; open() must run after it. Passwords are seeded
 * through ConnectionDbHelper before open() so the screen reads them. Connect attempts are awaited
 * by pumping the main looper until the latest dialog closes.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.hotspot.ConnectionDbHelper;

import app.hotspot.ConnectionRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiScannerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can swap scan results mid-test and read back the WifiConfiguration that a
     * connect attempt enabled.
     */
    private ShadowWifiManager wifi;
    /**
     * Controller of the screen built by the latest open(); backUnregistersAndGoesHome uses it to
     * pause that screen.
     */
    private ActivityController<WifiScaner> screen;

    @Before
    public void setUp() {
        wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        wifi.setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412),
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 5180),
                ShadowScanResult.newInstance("Far", "00:00:00:00:00:03", "[WEP][ESS]", -85, 2437)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        wifi.setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    // Home menu entry 10, the permission granted, then the screen from the started intent.
    private WifiScaner open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnWifiScannerHomeToPlair).performClick();
        main.onRequestPermissionsResult(200, main.permissions, new int[]{0});
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiScaner.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(WifiScaner.class, intent).setup();
        return screen.get();
    }

    /**
     * Builds row i through the adapter with no view to recycle, so each call reflects the list's
     * current data rather than a stale view.
     */
    private static View row(WifiScaner s, int i) {
        ListView list = s.findViewById(R.id.lv_wifi);
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Resource id that the level icon's drawable was loaded from, so rows can be compared with
     * R.drawable constants.
     */
    private static int icon(View v) {
        return shadowOf(((ImageView) v.findViewById(R.id.iv_wifi_level)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Writes the record straight into the app's database; it must run before open() for the rows
     * to show the network as saved.
     */
    private static void save(String ssid, String password) {
        ConnectionRecord r = new ConnectionRecord();
        r.wifiName = ssid;
        r.connectPassword = password;
        new ConnectionDbHelper(RuntimeEnvironment.getApplication()).addConnection(r);
    }

    // Runs the main looper until ConnectTask's progress dialog closes.
    private static void awaitConnect() throws InterruptedException {
        Dialog progress = ShadowDialog.getLatestDialog();
        // 35-second cap, so a connect attempt that never ends fails the assertion below instead of
        // looping forever.
        long end = System.currentTimeMillis() + 35000;
        while (progress.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
    }

    /**
     * Types the password into the latest alert dialog and returns that dialog so the caller can
     * press OK or cancel.
     */
    private static AlertDialog fill(String password) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.et_password)).setText(password);
        return d;
    }

    @Test
    public void listsScannedNetworksAndScansAgain() {
        // Seeds a saved password for Far only, so only its row should show the saved label and the
        // edit icon.
        save("Far", "x");
        WifiScaner s = open();
        // The header shows the SSID in quotes, while the rows show the bare scan-result name.
        assertEquals("\"Home\"", ((TextView) s.findViewById(R.id.tv_current_wifi)).getText().toString());
        View home = row(s, 0), cafe = row(s, 1), far = row(s, 2);
        assertEquals("Home", text(home, R.id.tv_wifi_name));
        assertEquals("5180", text(cafe, R.id.tv_wifi_frequency));
        assertEquals("[WEP][ESS]", text(far, R.id.tv_wifi_security));
        assertEquals("-60 dbm", text(cafe, R.id.tv_wifi_signal));
        // Signal maps to icon level: -45 gives level 4, -60 level 3, and -85 level 2, as does -99
        // further down.
        assertEquals(R.drawable.ic_wifi_level_4, icon(home));
        assertEquals(R.drawable.ic_wifi_level_3, icon(cafe));
        assertEquals(R.drawable.ic_wifi_level_2, icon(far));
        // Only Home matches the connected SSID; Cafe is neither connected nor saved, and Far is
        // saved by the record above.
        assertTrue(shown(home, R.id.tv_wifi_connected));
        assertFalse(shown(cafe, R.id.tv_wifi_connected) || shown(cafe, R.id.tv_wifi_saved) || shown(cafe, R.id.iv_wifi_edit));
        assertTrue(shown(far, R.id.tv_wifi_saved) && shown(far, R.id.iv_wifi_edit));

        s.findViewById(R.id.btn_scan).performClick();
        // Results are replaced after the click, and the broadcast plus idle() deliver them to the
        // screen's receiver, which rebuilds the list with the single new network.
        wifi.setScanResults(Arrays.asList(ShadowScanResult.newInstance("New", "00:00:00:00:00:04", "[ESS]", -99, 2462)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, s.wifiList.size());
        assertEquals(R.drawable.ic_wifi_level_2, icon(row(s, 0)));
    }

    @Test
    public void tapConnectsWithSavedOrEnteredPassword() throws Exception {
        save("Far", "abc123");
        WifiScaner s = open();
        ListView list = s.findViewById(R.id.lv_wifi);
        // Far has a saved password, so the tap skips the password dialog and shows ConnectTask's
        // progress dialog at once.
        list.performItemClick(row(s, 2), 2, 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        awaitConnect();
        // The first element of the last enabled network pair is the network id; the config built
        // for Far's WEP security holds the saved key, quoted, in wepKeys[0].
        WifiConfiguration far = wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first);
        assertEquals("\"Far\"", far.SSID);
        assertEquals("\"abc123\"", far.wepKeys[0]);

        // Cafe has nothing saved, so each tap opens the password dialog; cancelling closes it
        // without connecting.
        list.performItemClick(row(s, 1), 1, 1);
        fill("nope").findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        list.performItemClick(row(s, 1), 1, 1);
        AlertDialog d = fill("secret1");
        EditText pw = d.findViewById(R.id.et_password);
        // Ticking show-password removes the transformation method, so the typed text is shown in
        // clear.
        d.findViewById(R.id.cb_show_password).performClick();
        assertNull(pw.getTransformationMethod());
        d.findViewById(R.id.btn_dialog_ok).performClick();
        awaitConnect();
        WifiConfiguration cafe = wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first);
        assertEquals("\"Cafe\"", cafe.SSID);
        // Cafe is WPA2, so the entered password goes, quoted, into preSharedKey instead of a WEP
        // key.
        assertEquals("\"secret1\"", cafe.preSharedKey);
        // One configuration each for Far and Cafe.
        assertEquals(2, ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks().size());
    }

    @Test
    public void savesCurrentPasswordAndEditsIt() {
        WifiScaner s = open();
        // Tapping the current network opens the password dialog for it, titled with the unquoted
        // SSID.
        s.findViewById(R.id.tv_current_wifi).performClick();
        AlertDialog d = fill("first");
        assertEquals("Home", ((TextView) d.findViewById(R.id.tv_dialog_ssid)).getText().toString());
        d.findViewById(R.id.btn_dialog_ok).performClick();
        ConnectionDbHelper db = new ConnectionDbHelper(app);
        assertEquals("first", db.getBySsid("Home").connectPassword);

        // Home is now saved, so its row shows the edit icon.
        row(s, 0).findViewById(R.id.iv_wifi_edit).performClick();
        // A password of only spaces is refused with a toast and leaves the stored one unchanged.
        fill("  ").findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals("Input password", ShadowToast.getTextOfLatestToast());
        assertEquals("first", db.getBySsid("Home").connectPassword);
        row(s, 0).findViewById(R.id.iv_wifi_edit).performClick();
        // A valid edit changes what getBySsid returns to the new password.
        fill("second").findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals("second", db.getBySsid("Home").connectPassword);
    }

    @Test
    public void wifiOffClearsListAndOnWithoutConnectionTimesOut() throws Exception {
        WifiScaner s = open();
        // The extra key "wifi_state" is the value of WifiManager.EXTRA_WIFI_STATE; the disabled
        // state makes the screen show a toast and empty its list.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra("wifi_state", WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.wifi_oradcast), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) s.findViewById(R.id.lv_wifi)).getAdapter().getCount());

        // With no active network, turning Wi-Fi back on leads to a connect attempt that ends in
        // the timeout toast, after which the three scan results are listed again.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra("wifi_state", WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        awaitConnect();
        assertEquals(app.getString(R.string.msg_connect_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((ListView) s.findViewById(R.id.lv_wifi)).getAdapter().getCount());
    }

    @Test
    public void backUnregistersAndGoesHome() {
        // Each pass builds a new screen, and open() replaces screen, so pause() below acts on that
        // pass's screen.
        for (boolean button : new boolean[]{true, false}) {
            WifiScaner s = open();
            if (button) {
                s.findViewById(R.id.iv_back_wifi).performClick();
            } else {
                s.onBackPressed();
            }
            assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
            // The state-change receiver is gone as soon as the screen goes back, but the
            // scan-results receiver is only checked after pause(), which drives the activity
            // through onPause.
            assertFalse(shadowOf(s.getApplication()).hasReceiverForIntent(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)));
            screen.pause();
            assertFalse(shadowOf(s.getApplication()).hasReceiverForIntent(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)));
        }
    }
}
