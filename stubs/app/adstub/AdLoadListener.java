// Stand-in for the ad SDK's load listener.
package app.adstub;

import android.os.RemoteException;

public interface AdLoadListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
