/*
 * Opens every listed screen under Robolectric twice, with isRemoveAd off and then on. It checks
 * that ads are requested only where allowed, that a native template is hidden when ads are
 * removed, and, for the screens past the first two, that back and the on-screen back button lead
 * to MainActivity. A second test follows LongTimeShowAdOpen through Splash and MainActivity. It
 * checks that an app-open ad is attempted whenever the app comes to the foreground, unless ads are
 * removed, and that none is left showing or held.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;

import app.hotspot.AdManager;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.function.Predicate;

import listener.ViewClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    // Hotspot needs an AP configuration; HotspotTest covers it.
    static final Class[] SCREENS = {MainActivity.class, Exitapp.class, AccepPermission_QR.class, ChartSignal.class,
            DetailWifi.class, InternetStatus.class, MainActivity_Result.class, MainBuyPro.class, MainCheck5gSupport.class,
            MainHistorySpeedtest.class, MainPingCmd.class, MainQRScanner.class, N_Help.class, SpeedTest.class,
            Whoconnect.class, WifiScaner.class};

    /**
     * The preferences file the test writes isRemoveAd and LongTimeShowAdOpen into.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0);
    }

    /**
     * Searches depth-first, parents before children, and returns the first match or null.
     */
    static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    static void assertHome(Activity from) {
        assertEquals(from.getClass().getSimpleName(), MainActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyScreenOpensWithItsAdGateAndBackReturnsHome() {
        // Gives WifiScaner an empty, non-null list of scan results to build from.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(new ArrayList<>());
        int buttons = 0;
        for (boolean removed : new boolean[] {false, true}) {
            prefs().edit().putBoolean("isRemoveAd", removed).commit();
            for (int i = 0; i < SCREENS.length; i++) {
                // Cleared for each screen, so the check below sees only what this screen's setup
                // did.
                AdManager.consentManager = null;
                Activity activity = (Activity) Robolectric.buildActivity(SCREENS[i]).setup().get();
                View root = activity.getWindow().getDecorView();
                String name = SCREENS[i].getSimpleName();
                // AccepPermission_QR and MainBuyPro never ask for ads, whatever the preference
                // says.
                boolean gated = SCREENS[i] != AccepPermission_QR.class && SCREENS[i] != MainBuyPro.class;
                // Ads are asked for (the consent controller is set up) only without isRemoveAd.
                assertEquals(name, gated && !removed, AdManager.consentManager != null);
                View template = find(root, v -> v instanceof TemplateView);
                if (gated && template != null) {
                    assertEquals(name, removed ? View.GONE : View.VISIBLE, template.getVisibility());
                }
                // Home's and Exit's backs: BackNavigationTest. Others go home, through an ad (now due) where their kind says so.
                if (i >= 2 && !removed) {
                    prefs().edit().putLong("LongTimeShowAdOpen", 0).commit();
                    activity.onBackPressed();
                    assertHome(activity);
                    // Finds the on-screen back button by its listener type; screens without one
                    // skip this step.
                    View button = find(root, v -> shadowOf(v).getOnClickListener() instanceof ViewClickListener);
                    if (button != null) {
                        button.performClick();
                        assertHome(activity);
                        buttons++;
                    }
                }
                if (activity instanceof N_Help) ((N_Help) activity).slideTimer.cancel(); // its timer would outlive the test
            }
        }
        // Fourteen screens reach this step, and seven of them have such a button.
        assertEquals(7, buttons);
    }

    @Test
    public void appOpenAdOnForegroundEndsDismissed() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // -1 marks the stored time as untouched; starting and stopping Splash must leave it that
        // way.
        prefs().edit().putLong("LongTimeShowAdOpen", -1).commit();
        Robolectric.buildActivity(Splash.class).setup().stop();
        assertEquals(-1, prefs().getLong("LongTimeShowAdOpen", 0));

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(home.get(), app.currentActivity);
        // Bringing MainActivity up records it as the current activity and writes a new time.
        assertNotEquals(-1, prefs().getLong("LongTimeShowAdOpen", -1));
        assertFalse(app.adManager.isShowing);
        // The ad flow has ended dismissed, with nothing showing and no ad kept.
        assertSame(null, app.adManager.appOpenAd);

        // Back to the foreground: again, unless ads are removed.
        prefs().edit().putLong("LongTimeShowAdOpen", -1).commit();
        home.stop().restart();
        assertNotEquals(-1, prefs().getLong("LongTimeShowAdOpen", -1));
        prefs().edit().putLong("LongTimeShowAdOpen", -1).putBoolean("isRemoveAd", true).commit();
        home.stop().restart();
        // With isRemoveAd set, the return to the foreground leaves the time untouched.
        assertEquals(-1, prefs().getLong("LongTimeShowAdOpen", 0));
    }
}
