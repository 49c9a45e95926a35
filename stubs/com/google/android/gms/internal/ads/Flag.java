// Stand-in for an ad SDK feature flag: always off.
package com.google.android.gms.internal.ads;

public final class Flag {
    public static final Flag nativeAdBackgroundLoad = new Flag(), appOpenAdBackgroundLoad = new Flag();

    public final Object get() {
        return Boolean.FALSE;
    }
}
