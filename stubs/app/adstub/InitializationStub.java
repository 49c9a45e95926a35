// Stand-in for the ad SDK's initializer.
package app.adstub;

import com.google.android.gms.internal.ads.InitializationCallback;

public class InitializationStub {
    public InitializationCallback callback;
}
