// Stand-in for the activity-result library's ActivityResult.
package launch;

import android.content.Intent;

public class LaunchResult {
    public int resultCode;
    public Intent data;
}
