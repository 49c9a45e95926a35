// Stand-in for the ad SDK's request parameters.
package adclient;

public final class RequestParams {
    public RequestParams(RequestParamsBuilder builder) {
    }
}
