// Stand-in for the ad SDK's remote interstitial.
package adclient;

import android.os.RemoteException;

public interface RemoteInterstitial {
    void setContentCallback(RemoteContentCallback callback) throws RemoteException;
}
