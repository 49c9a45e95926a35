package com.google.android.gms.internal.measurement;

/**
 * Holds the WifiManager (p) and the Context (q) the hotspot buttons use.
 */
public final class w_2 {
    public Object p;
    public Object q;
}
