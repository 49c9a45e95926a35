// Stand-in for the SDK's connection task and its callbacks.
package app.api;

import app.outcome.ConnectionOutcome;

public class ConnectionTask {
    public Callbacks callbacks;

    public interface Callbacks {
        void onConnectionFailed(ConnectionOutcome outcome);
    }
}
