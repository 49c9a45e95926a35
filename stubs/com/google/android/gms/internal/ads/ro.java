// Stand-in for the ad SDK's telephony callback that reports the network type.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public class ro extends TelephonyCallback {
    public ro(Object reporter) {
    }
}
