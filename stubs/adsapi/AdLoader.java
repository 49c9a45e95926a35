// Stand-in for the ad SDK's native ad loader: loads nothing.
package adsapi;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoader {
    public final Context context;
    public final Remote remoteLoader = new Remote();

    public AdLoader(Context context) {
        this.context = context;
    }

    public static final class Remote {
        public void loadAd(Object request) throws RemoteException {
        }
    }
}
