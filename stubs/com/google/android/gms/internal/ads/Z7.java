// Stand-in for an ad SDK feature flag: always off.
package com.google.android.gms.internal.ads;

public final class Z7 {
    public static final Z7 c = new Z7(), d = new Z7();

    public final Object s() {
        return Boolean.FALSE;
    }
}
