// Stand-in for the banner ad listener: no event ever comes.
package com.google.ads.mediation;

public final class BannerAdListener {
    public BannerAdListener(Object activity, int kind, Object adView) {
    }
}
