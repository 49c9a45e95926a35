// Stand-in for a loaded app-open ad (never created: no ad loads).
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class c6 {
    public final Holder b = new Holder();

    public final void b(Activity activity) {
    }

    public static final class Holder {
        public Object p;
    }
}
