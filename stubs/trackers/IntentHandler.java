// Stand-in for the work library's broadcast-receiver tracker.
package trackers;

import android.content.Intent;

public class IntentHandler {
    public void handleIntent(Intent intent) {
    }
}
