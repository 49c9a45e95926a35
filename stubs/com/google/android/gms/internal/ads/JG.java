// Stand-in for an ad SDK listener that WorkLogger reports its level to.
package com.google.android.gms.internal.ads;

public interface JG {
    void n0(int level);

    void z(int level);

    void m(int level);
}
