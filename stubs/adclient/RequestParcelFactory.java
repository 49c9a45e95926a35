// Stand-in for the ad SDK's request parcel factory.
package adclient;

import android.content.Context;

public final class RequestParcelFactory {
    public static Object create(Context context, RequestParams params) {
        return null;
    }
}
