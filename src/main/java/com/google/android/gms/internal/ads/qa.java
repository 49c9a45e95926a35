package com.google.android.gms.internal.ads;

// One saved connection row: a = id, b = SSID, c/d = latitude/longitude, e = name, f = password, g = date.
public final class qa {
    public int a;
    public String b, c, d, e, f, g;
}
