// Stand-in for the ad SDK's request parameters builder.
package adclient;

import java.util.ArrayList;
import java.util.List;

public final class RequestParamsBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
}
