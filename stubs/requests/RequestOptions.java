// Stand-in for the ad SDK's request options.
package requests;

public final class RequestOptions {
    public RequestOptions(int kind) {
    }
}
