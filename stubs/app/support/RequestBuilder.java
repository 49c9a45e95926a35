// Stand-in for the ad SDK's app-open request builder.
package app.support;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
