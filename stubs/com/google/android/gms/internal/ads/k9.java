// Stand-in for the ad SDK's native-ad listener wrapper.
package com.google.android.gms.internal.ads;

public final class k9 {
    public k9(Object listener, int kind) {
    }
}
