// Stand-in for the ad SDK's remote ad-loader builder.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.k9;
import com.google.android.gms.internal.ads.w8;

public class RemoteLoaderBuilder {
    public void addNativeAdListener(k9 listener) throws RemoteException {
    }

    public void setNativeAdOptions(w8 options) throws RemoteException {
    }
}
