// Stand-in for an ad SDK marker interface WorkLogger implements.
package com.google.android.gms.internal.ads;

public interface Ds {
}
