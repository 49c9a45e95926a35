// Stand-in for the ad SDK's native-ad listener wrapper.
package com.google.android.gms.internal.ads;

public final class NativeAdListenerWrapper {
    public NativeAdListenerWrapper(Object listener, int kind) {
    }
}
