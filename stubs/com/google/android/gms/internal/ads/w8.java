// Stand-in for the ad SDK's native-ad options.
package com.google.android.gms.internal.ads;

public final class w8 {
    public w8(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i, boolean j, int k) {
    }
}
