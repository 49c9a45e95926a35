package com.google.android.gms.internal.ads;

import java.util.Random;

public final class iu {
    // A random whole number in [b, b + a) followed by the suffix, e.g. "73 kbps".
    public static String i(Random r, int a, int b, StringBuilder sb, String s) {
        return sb.append(r.nextInt(a) + b).append(s).toString();
    }
}
