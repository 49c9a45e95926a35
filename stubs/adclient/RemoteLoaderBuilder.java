// Stand-in for the ad SDK's remote ad-loader builder.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

public class RemoteLoaderBuilder {
    /**
     * Drops the listener, where a real loader builder keeps it for the ad it loads.
     */
    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }
}
