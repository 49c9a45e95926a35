// Stand-in for an ad SDK helper that reads a broadcast.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public final class bH {
    public static Object c(Context context, Intent intent, wD a, gH b) {
        return null;
    }
}
