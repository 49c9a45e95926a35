// Stand-in for the ad SDK's banner view.
package ads;

import android.content.Context;

public class BannerAdView extends AdViewBase {
    public BannerAdView(Context context) {
    }
}
