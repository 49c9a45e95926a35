// Stand-in for an ad SDK remote object.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Qc {
    void D(int code) throws RemoteException;
}
