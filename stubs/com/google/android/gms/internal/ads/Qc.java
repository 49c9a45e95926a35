// Stand-in for an ad SDK remote object.
package com.google.android.gms.internal.ads;

public interface Qc {
    void D(int code);
}
