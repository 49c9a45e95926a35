// Stand-in for the SDK's API client.
package app.apiclient;

public class ApiClient {
    public int state;
    public Object service;

    public void logEvent(Object event) {
    }

    public void disconnect(String reason) {
    }
}
