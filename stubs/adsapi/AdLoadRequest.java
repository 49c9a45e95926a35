// Stand-in for the ad SDK's ad request.
package adsapi;

import requests.RequestOptions;

public final class AdLoadRequest {
    public AdLoadRequest(RequestOptions options) {
    }
}
