// Stand-in for the Play billing client: connects, lists nothing, every purchase flow fails; only a test's deliverPurchase brings a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class BillingClient {
    static Q0.i_2 updates;

    public BillingClient(Context context, Q0.i_2 updates) {
        BillingClient.updates = updates;
    }

    public void startConnection(Consumer<A0.b_2> setupFinished) {
        setupFinished.accept(new A0.b_2(0));
    }

    public void queryProductDetails(List<String> productIds, Consumer<ArrayList> products) {
        products.accept(new ArrayList());
    }

    public void queryPurchases(Q0.j_2 listener) {
        listener.c(new A0.b_2(0), new ArrayList());
    }

    // 3 = billing unavailable
    public A0.b_2 launchBillingFlow(Activity activity, Object product) {
        return new A0.b_2(3);
    }

    public void acknowledgePurchase(String purchaseToken, Q0.b_2 listener) {
        listener.a(new A0.b_2(0));
    }

    // Test-only: hands a purchase to the newest client's purchases-updated listener.
    public static void deliverPurchase(String json) {
        List purchases = new ArrayList();
        purchases.add(new Purchase(json));
        updates.h(new A0.b_2(0), purchases);
    }
}
