/*
 * Receives billing callbacks on behalf of a MainBuyPro activity. When billingResult.b is 0, a
 * stores isRemoveAd as true and restarts into MainActivity, while c and h pass purchases to
 * activity.handlePurchase; updateProductList replaces the activity's product list.
 */
package app.hotspot;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.MainBuyPro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BillingListener implements Q0.i_2, Q0.j_2, Q0.b_2 {
    public final MainBuyPro activity;
    public BillingListener(final MainBuyPro activity) {
        this.activity = activity;
    }

    @Override
    public void a(A0.b_2 billingResult) {
        int theResponseCode = MainBuyPro.REQUEST_CODE;
        MainBuyPro theActivity = this.activity;
        if (billingResult.b == 0) {
            // save value sharePreference
            SharedPreferences.Editor editor = (SharedPreferences.Editor) theActivity.prefsHolder.editor;
            editor.putBoolean("isRemoveAd", true).apply();
            theActivity.finish();
            // Passing 0 and 0 to overridePendingTransition turns off the exit and enter
            // animations, so the swap to MainActivity shows no transition.
            theActivity.overridePendingTransition(0, 0);
            Intent intent = new Intent(theActivity.getApplicationContext(), MainActivity.class);
            theActivity.startActivity(intent);
            theActivity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Clears first, so the activity's list ends up holding only the given entries, with no merging
     * of old ones.
     */
    public void updateProductList(ArrayList productDetailsArrayList) {
        activity.productList.clear();
        activity.productList.addAll((Collection)productDetailsArrayList);
    }

    @Override
    public void c(A0.b_2 billingResult, List list) {
        int theResponseCode = MainBuyPro.REQUEST_CODE;
        MainBuyPro theActivity = this.activity;
        if (billingResult.b == 0) {
            Iterator iterator = list.iterator();
            while(iterator.hasNext()) {
                Purchase purchase = (Purchase)iterator.next();
                // Skips a purchase whose purchaseState is 4 or that is already acknowledged; a
                // missing purchaseState counts as 1 and a missing acknowledged flag counts as
                // true, so an entry lacking that flag is skipped. Example: state 1 with
                // acknowledged false reaches handlePurchase.
                if (purchase.c.optInt("purchaseState", 1) == 4 || purchase.c.optBoolean("acknowledged", true)) continue;
                theActivity.handlePurchase(purchase);
            }
        }
    }

    @Override
    public void h(A0.b_2 billingResult, List list) {
        int theResponseCode = MainBuyPro.REQUEST_CODE;
        MainBuyPro theActivity = this.activity;
        // Unlike c, this guards against a null list and hands every purchase on without filtering
        // by state or acknowledgement.
        if (billingResult.b == 0 && list != null) {
            Iterator purchaseIterator = list.iterator();
            while(purchaseIterator.hasNext()) {
                Purchase purchase = (Purchase)purchaseIterator.next();
                theActivity.handlePurchase(purchase);
            }
        }
    }

}
