// Stand-in for the ad SDK's banner view base: never shows an ad.
package ads;

import com.google.ads.mediation.BannerAdListener;

public class AdViewBase {
    public void setAdSize(BannerSize size) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void loadAd(AdLoadRequest request) {
    }

    public void setAdListener(BannerAdListener listener) {
    }
}
