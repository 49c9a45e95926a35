// Stand-in for an ad SDK broadcast target.
package com.google.android.gms.internal.ads;

public interface K5 {
    void c(int code);
}
