// Stand-in for the ad SDK's loader.
package app.adstub;

public class AdLoaderStub {
    public AdRequestStub request;
}
