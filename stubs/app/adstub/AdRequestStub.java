// Stand-in for the ad SDK's request.
package app.adstub;

public class AdRequestStub {
    public AdLoadListener listener;
}
