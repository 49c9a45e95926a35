// Stand-in for an ad SDK listener interface WorkLogger implements.
package com.google.android.gms.internal.ads;

public interface Hm {
    void k(Object listener);
}
