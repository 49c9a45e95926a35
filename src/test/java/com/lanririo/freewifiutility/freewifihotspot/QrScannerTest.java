/*
 * Tests the QR flow reached from the home screen's scanner entry: the permission screen, live
 * decoding, picking an image from the gallery, the torch icon and the result screen that parses a
 * WIFI: string. Helpers chain activities through the intent each one records: openQr() starts from
 * home, next() checks and builds the started activity, and scanner() first stores _LoadFist as
 * false so the entry leads straight to MainQRScanner. picked() renders a real QR image behind a
 * content URI that the ReadingMedia shadow decodes, so gallery results go through actual decoding.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QrScannerTest {
    /**
     * The one valid code used throughout; resultScreen expects it to split into SSID Home, type
     * WPA and password secret.
     */
    static final String WIFI = "WIFI:S:Home;T:WPA;P:secret;;";

    /**
     * Pops the intent the activity last started, fails unless it targets cls, and returns that
     * activity built and resumed with the intent; it throws NullPointerException if nothing was
     * started.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static <T extends Activity> T openQr(Class<T> cls) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnWifiScannerHomeToOtherApps).performClick();
        return next(home, cls);
    }

    /**
     * With _LoadFist stored as false, the home entry skips the permission screen, and
     * permissionScreen shows this is the value a grant saves. commit() writes synchronously, so
     * the setting is in place before the screens are built.
     */
    static MainQRScanner scanner() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0)
                .edit().putBoolean("_LoadFist", false).commit();
        return openQr(MainQRScanner.class);
    }

    @Test
    public void permissionScreen() {
        AccepPermission_QR p = openQr(AccepPermission_QR.class);
        p.findViewById(R.id.tv_allow_permission).performClick();
        // The allow button requests camera and fine location with request code 200.
        ShadowActivity.PermissionsRequest req = shadowOf(p).getLastRequestedPermission();
        assertEquals(200, req.requestCode);
        assertEquals(Arrays.asList("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"), Arrays.asList(req.requestedPermissions));
        shadowOf(p).getNextStartedActivity(); // the system's permission dialog
        // The results are passed in by hand. PERMISSION_DENIED (-1) for both only toasts and
        // starts nothing; PERMISSION_GRANTED (0) for both stores _LoadFist as false and opens the
        // scanner.
        p.onRequestPermissionsResult(200, req.requestedPermissions, new int[]{-1, -1});
        assertEquals("Allow permission access!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p).getNextStartedActivity());
        p.onRequestPermissionsResult(200, req.requestedPermissions, new int[]{0, 0});
        assertFalse(p.prefsHolder.preferences.getBoolean("_LoadFist", true));
        next(p, MainQRScanner.class);
        // The back icon on the permission screen returns to home.
        p.findViewById(R.id.iv_back_permission).performClick();
        next(p, MainActivity.class);
        // once granted, the home entry opens the scanner directly
        openQr(MainQRScanner.class);
    }

    @Test
    public void liveScan() {
        MainQRScanner s = scanner();
        BarcodeView v = s.barcodeScanner.getBarcodeView();
        assertEquals(3, v.P);
        // After setup the barcode view is both resumed and decoding.
        assertTrue(v.decoding && v.resumed);
        // deliver feeds decoded text to the view. Plain text only toasts, the WIFI string opens
        // the result screen with the text in the _result extra, and delivering the same code again
        // starts nothing more.
        v.deliver("hello");
        assertEquals("This QR code does not contain WiFi information.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());
        v.deliver(WIFI);
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity_Result.class.getName(), i.getComponent().getClassName());
        assertEquals(WIFI, i.getStringExtra("_result"));
        v.deliver(WIFI);
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    Intent picked(MainQRScanner s, String text) throws Exception {
        // Builds an n by n pixel array that stays all white when text is null, which gives an
        // image with no code. Otherwise each set cell of a QRCodeWriter matrix of that size is
        // painted black, with m.get taking x then y and px stored row by row.
        int n = 200;
        int[] px = new int[n * n];
        Arrays.fill(px, Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, n, n);
            for (int y = 0; y < n; y++)
                for (int x = 0; x < n; x++)
                    if (m.get(x, y)) px[y * n + x] = Color.BLACK;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes the bitmap as PNG so the screen receives real file bytes; PNG is lossless, so
        // the quality of 100 has no effect.
        Bitmap.createBitmap(px, n, n, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The text becomes part of the URI, so each call registers a distinct content URI; a null
        // text gives one ending in "null".
        Uri uri = Uri.parse("content://media/external/images/media/" + text);
        shadowOf(s.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Returned as the data of a picker result, holding only the URI.
        return new Intent().setData(uri);
    }

    // Robolectric's own shadow returns a blank bitmap; this one reads the picked content as the framework does.
    @Implements(MediaStore.Images.Media.class)
    public static class ReadingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = ReadingMedia.class)
    public void gallery() throws Exception {
        MainQRScanner s = scanner();
        s.findViewById(R.id.iv_gallery).performClick();
        // The gallery icon starts an ACTION_PICK for result with request code 101. Each
        // receiveResult below replays that request with a different picked image.
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(101, pick.requestCode);
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, picked(s, null));
        // A blank image gives the no-code toast, a code with plain text gives the non-WiFi toast,
        // and the WIFI code opens the result screen with its text.
        assertEquals("No QR Code found in the image", ShadowToast.getTextOfLatestToast());
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, picked(s, "hello"));
        assertEquals("This QR code does not contain WiFi information.", ShadowToast.getTextOfLatestToast());
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, picked(s, WIFI));
        assertEquals(WIFI, shadowOf(s).getNextStartedActivity().getStringExtra("_result"));
    }

    @Test
    public void torch() {
        MainQRScanner s = scanner();
        ImageView t = s.findViewById(R.id.iv_state_icon);
        // The icon shows torch_on while the torch is off and torch_off while it is on.
        assertEquals(R.drawable.torch_on, shadowOf(t.getDrawable()).getCreatedFromResId());
        t.performClick();
        assertTrue(s.barcodeScanner.p.torch);
        assertEquals(R.drawable.torch_off, shadowOf(t.getDrawable()).getCreatedFromResId());
        t.performClick();
        assertFalse(s.barcodeScanner.p.torch);
        assertEquals(R.drawable.torch_on, shadowOf(t.getDrawable()).getCreatedFromResId());
        // Turning the torch on and then opening the gallery switches it off. Turned on again, the
        // torch is switched off by the back press too, which then returns home.
        t.performClick();
        s.findViewById(R.id.iv_gallery).performClick();
        assertFalse(s.barcodeScanner.p.torch);
        t.performClick();
        assertTrue(s.barcodeScanner.p.torch);
        s.onBackPressed();
        assertFalse(s.barcodeScanner.p.torch);
        next(s, MainActivity.class);
    }

    @Test
    public void resultScreen() throws Exception {
        MainQRScanner s = scanner();
        // Delivering through the scanner's field opens the result screen, which splits the WIFI
        // string into SSID, encryption type and password.
        s.barcodeScanner.p.deliver(WIFI);
        MainActivity_Result r = next(s, MainActivity_Result.class);
        assertEquals("Home", ((TextView) r.findViewById(R.id.tvssid)).getText().toString());
        assertEquals("WPA", ((TextView) r.findViewById(R.id.tvencryption)).getText().toString());
        assertEquals("secret", ((TextView) r.findViewById(R.id.tvpassword)).getText().toString());

        // This button adds a WifiNetworkSuggestion built from the shown SSID and passphrase, then
        // toasts.
        r.findViewById(R.id.btn_copy_password_clipboard).performClick();
        WifiNetworkSuggestion sug = r.getSystemService(WifiManager.class).getNetworkSuggestions().get(0);
        assertEquals("Home", sug.getSsid());
        assertEquals("secret", sug.getPassphrase());
        assertEquals("Wi-Fi connection has been added.", ShadowToast.getTextOfLatestToast());

        // With no activity able to take ACTION_SEND for text/plain, the share click starts
        // nothing.
        r.findViewById(R.id.btn_share_props_userprefer).performClick();
        assertNull(shadowOf(r).getNextStartedActivity());
        ComponentName share = new ComponentName("share.app", "share.app.Send");
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering one activity with a matching default-category filter lets the share go
        // ahead. The started intent carries the send intent in EXTRA_INTENT, as a chooser does,
        // and its text follows the asserted format.
        shadowOf(r.getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(r.getPackageManager()).addIntentFilterForActivity(share, f);
        r.findViewById(R.id.btn_share_props_userprefer).performClick();
        Intent sent = shadowOf(r).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("ssid : Home -password : secret", sent.getStringExtra(Intent.EXTRA_TEXT));

        r.onBackPressed();
        next(r, MainActivity.class);

        // fields in another order, and an open network with no password field
        String[][] codes = {{"WIFI:T:WPA;S:Cafe;P:pw123456;;", "Cafe", "WPA", "pw123456"}, {"WIFI:S:Open;T:nopass;;", "Open", "nopass", ""}};
        for (String[] c : codes) {
            // Each payload builds a result screen directly from its _result extra. The static
            // savedSsid and savedPassword must follow each parse, and an open network with no P
            // field leaves the password empty.
            r = Robolectric.buildActivity(MainActivity_Result.class, new Intent().putExtra("_result", c[0])).setup().get();
            assertEquals(c[1], ((TextView) r.findViewById(R.id.tvssid)).getText().toString());
            assertEquals(c[2], ((TextView) r.findViewById(R.id.tvencryption)).getText().toString());
            assertEquals(c[3], ((TextView) r.findViewById(R.id.tvpassword)).getText().toString());
            assertEquals(c[1] + " " + c[3], MainActivity_Result.savedSsid + " " + MainActivity_Result.savedPassword);
        }
    }
}
