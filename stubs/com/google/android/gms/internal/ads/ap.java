// Stand-in for a merged library class: kind 6 is the barcode decoder factory (c = formats), also the ad error (c = message) and the network-type sink.
package com.google.android.gms.internal.ads;

public final class ap {
    public Object c;

    public ap(char unused, int kind) {
    }

    public static void t(ap target, int networkType) {
    }
}
