// Stand-in for an ad SDK broadcast target.
package com.google.android.gms.internal.ads;

public class Zb {
    public Object x;
    public Object q;

    public void i(Object value) {
    }
}
