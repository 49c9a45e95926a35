// Stand-in for the ad SDK's initializer.
package app.adstub;

import com.google.android.gms.internal.ads.R9;

public class InitializationStub {
    public R9 callback;
}
