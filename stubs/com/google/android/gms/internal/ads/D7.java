// Stand-in for the ad SDK's flag setup.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class D7 {
    public static final A7 za = new A7();

    public static void a(Context context) {
    }
}
