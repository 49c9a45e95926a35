// Stand-in for an ad SDK broadcast target.
package com.google.android.gms.internal.ads;

public interface h5_2 {
    void c();
}
