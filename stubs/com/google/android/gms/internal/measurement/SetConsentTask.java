// Stand-in for the analytics SDK's consent update task.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class SetConsentTask implements Runnable {
    public SetConsentTask(MeasurementClient client, Bundle consent, int kind) {
    }

    @Override
    public final void run() {
    }
}
