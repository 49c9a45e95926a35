// Stand-in for the analytics SDK's consent update task.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class T_2 implements Runnable {
    public T_2(h0_2 client, Bundle consent, int kind) {
    }

    @Override
    public final void run() {
    }
}
