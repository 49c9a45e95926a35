// Stand-in for the SDK's client connection.
package app.api;

import app.apiclient.ApiClient;

public class ClientConnection {
    public ApiClient client;

    public void process() {
    }
}
