/*
 * Shows whether ads are removed, then connects to the billing service and, once connected, queries
 * the "remove_ads" product and existing purchases through BillingListener. The buy button launches
 * the flow with productList. handlePurchase either acknowledges an unacknowledged purchase or
 * writes isRemoveAd and refreshes the status text.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import app.fragment.DelayedAction;
import app.hotspot.AppPreferences;
import app.hotspot.BillingListener;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import listener.ViewClickListener;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Sells the one-time "remove ads" product. Only an acknowledged purchase stores isRemoveAd.
 */
public class MainBuyPro extends BaseActivity {
    public static int REQUEST_CODE = 1001;
    public AppPreferences prefsHolder;
    public final ArrayList productList = new ArrayList();
    public BillingListener billingListener;
    public BillingClient billingClient;
    public TextView statusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_pro);
        prefsHolder = new AppPreferences(this);
        statusText = (TextView) findViewById(R.id.tv_pro_status);
        // The stored flag is shown before billing connects, so a past purchase is visible even if
        // the connection never succeeds.
        showStatus();
        billingListener = new BillingListener(this);
        billingClient = new BillingClient(this, billingListener);
        billingClient.startConnection(result -> {
            // Response code 0 means OK; on any other code no product or purchase query runs.
            if (result.b == 0) {
                billingClient.queryProductDetails(Collections.singletonList("remove_ads"), billingListener::updateProductList);
                billingClient.queryPurchases(billingListener);
            }
        });
        findViewById(R.id.btn_buy_pro).setOnClickListener(view -> {
            // A non-zero response code means the flow did not start, so only a toast appears.
            if (billingClient.launchBillingFlow(this, productList).b != 0) {
                Toast.makeText(this, "Purchase is not available.", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.iv_back_pro).setOnClickListener(new ViewClickListener(this, 7));
        getBackDispatcher().addCallback(this, new DelayedAction(this, 9));
    }

    public final void handlePurchase(Purchase purchase) {
        // A pending purchase (state 4) grants nothing yet.
        if (purchase.c.optInt("purchaseState", 1) == 4) {
            return;
        }
        // A purchase with no acknowledged field counts as acknowledged, because optBoolean
        // defaults to true, so the flag is stored at once.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            // BillingListener.a stores isRemoveAd once the acknowledgement succeeds.
            billingClient.acknowledgePurchase(purchase.c.optString("purchaseToken"), billingListener);
        } else {
            // apply writes to disk asynchronously, but the in-memory preferences already hold
            // true, so showStatus below reads the new value.
            prefsHolder.editor.putBoolean("isRemoveAd", true).apply();
            showStatus();
        }
    }

    public final void showStatus() {
        statusText.setText(prefsHolder.preferences.getBoolean("isRemoveAd", false) ? "Ads are removed." : "Ads are not removed.");
    }
}
