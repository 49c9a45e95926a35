// Stand-in for an ad SDK interface WorkLogger implements.
package com.google.android.gms.internal.ads;

public interface jj {
    Object b_4();
}
