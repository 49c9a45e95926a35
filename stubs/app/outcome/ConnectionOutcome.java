// Stand-in for the SDK's ConnectionResult.
package app.outcome;

public class ConnectionOutcome {
    public ConnectionOutcome(int code) {
    }
}
