// Stand-in for the ad SDK's banner ad request.
package ads;

import requests.RequestBuilder;

public final class AdLoadRequest {
    public AdLoadRequest(RequestBuilder builder) {
    }
}
