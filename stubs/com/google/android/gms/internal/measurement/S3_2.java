// Stand-in for the measurement SDK's flag holder.
package com.google.android.gms.internal.measurement;

public class S3_2 {
    public static final S3_2 q = new S3_2();
    public final Flags p = new Flags();

    public static class Flags {
        public void b() {
        }
    }
}
