// Stand-in for the SDK's service connection handler.
package app.connection;

import app.apiclient.ApiClient;
import app.result.ResultInfo;

public class ConnectionHandler {
    public ApiClient client;

    public void deliver(ResultInfo result) {
    }
}
