// Stand-in for the ad SDK's app-open ad request.
package app.ads;

import app.support.RequestBuilder;

public final class RequestConfig {
    public Object payload;

    public RequestConfig(RequestBuilder builder) {
    }
}
