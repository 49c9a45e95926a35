// Stand-in for the ad SDK's initializer: does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import app.hotspot.OneShotTask;

public final class MobileAds {
    public static void initialize(Context context, OneShotTask listener) {
    }
}
