// Stand-in for the ad SDK's initialization callback.
package com.google.android.gms.internal.ads;

import java.util.List;

public interface R9 {
    void R1(List statuses);
}
