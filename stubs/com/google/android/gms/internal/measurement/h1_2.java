// Stand-in for the measurement SDK's lifecycle owner.
package com.google.android.gms.internal.measurement;

public class h1_2 {
    public Object r;
}
