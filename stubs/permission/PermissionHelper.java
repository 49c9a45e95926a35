// Stand-in for the support library's ActivityCompat permission request.
package permission;

import android.app.Activity;

public final class PermissionHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
