// Stand-in for the ad SDK's request builder.
package requests;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
