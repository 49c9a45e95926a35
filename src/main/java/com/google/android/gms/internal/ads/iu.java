package com.google.android.gms.internal.ads;

import java.util.Random;

public final class iu {
    public static String e(String a, String b) {
        return a + b;
    }

    public static String q(String a, String b) {
        return a + b;
    }

    public static String j(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    // A random whole number in [b, b + a) followed by the suffix, e.g. "73 kbps".
    public static String i(Random r, int a, int b, StringBuilder sb, String s) {
        return sb.append(r.nextInt(a) + b).append(s).toString();
    }
}
