// Stand-in for the ad SDK's flag setup.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final FlagKey backgroundLoad = new FlagKey();

    public static void initialize(Context context) {
    }
}
