/*
 * Drives the remove-ads purchase under Robolectric: MainBuyPro is opened from MainActivity's ads
 * button, and purchases are fed in as JSON through BillingClient.deliverPurchase. The test then
 * reads isRemoveAd, the status text and any navigation. An unacknowledged purchase in state 1
 * grants ad removal, finishes the screen and returns home with the ads button and template hidden.
 * An acknowledged one grants it but keeps the screen open, and one in state 4 grants nothing.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyProTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0);
    }

    /**
     * Also checks that the ads button is shown before any purchase.
     */
    static MainBuyPro openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ads).getVisibility());
        home.findViewById(R.id.ads).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainBuyPro.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainBuyPro.class, intent).setup().get();
    }

    @Test
    public void purchaseRemovesAdsAndGoesHome() {
        MainBuyPro pro = openFromHome();
        assertEquals("Ads are not removed.", pro.statusText.getText().toString());
        pro.findViewById(R.id.btn_buy_pro).performClick();
        // With no purchasable product in the test, tapping buy only shows this toast: nothing is
        // granted and no screen starts.
        assertEquals("Purchase is not available.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("isRemoveAd", false));
        assertNull(shadowOf(pro).getNextStartedActivity());

        BillingClient.deliverPurchase("{\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}");
        assertTrue(prefs().getBoolean("isRemoveAd", false));
        assertTrue(pro.isFinishing());
        Intent intent = shadowOf(pro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The home screen built from that intent reads the new preference and hides both ad views.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.ads).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void pendingPurchaseGrantsNothingAcknowledgedOneDoes() {
        MainBuyPro pro = openFromHome();
        BillingClient.deliverPurchase("{\"purchaseToken\":\"t2\",\"purchaseState\":4,\"acknowledged\":false}");
        assertFalse(prefs().getBoolean("isRemoveAd", false));
        assertEquals("Ads are not removed.", pro.statusText.getText().toString());
        BillingClient.deliverPurchase("{\"purchaseToken\":\"t3\",\"purchaseState\":1,\"acknowledged\":true}");
        assertTrue(prefs().getBoolean("isRemoveAd", false));
        assertEquals("Ads are removed.", pro.statusText.getText().toString());
        // An acknowledged purchase updates the text in place instead of leaving the screen.
        assertFalse(pro.isFinishing());
    }
}
