// Stand-in for the ad SDK's load listener.
package app.adstub;

public interface AdLoadListener {
    void onAdFailedToLoad(int code);
}
