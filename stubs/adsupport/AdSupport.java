// Stand-in for the ad SDK's banner support holder.
package adsupport;

import com.google.android.gms.internal.ads.Rv;

public final class AdSupport {
    public static Rv helper;
}
