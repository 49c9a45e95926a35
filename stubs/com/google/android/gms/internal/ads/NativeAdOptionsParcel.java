// Stand-in for the ad SDK's native-ad options.
package com.google.android.gms.internal.ads;

public final class NativeAdOptionsParcel {
    /**
     * Arguments are dropped; the SDK's parcel keeps them.
     */
    public NativeAdOptionsParcel(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
            boolean customMuteThisAdRequested, int mediaAspectRatio, int swipeGestureDirection,
            boolean tapsAllowed, int customClickGestureDirection) {
    }
}
