// Stand-in for the ad SDK's initialization callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface InitializationCallback {
    void onComplete(List statuses) throws RemoteException;
}
