// Stand-in for a library status provider.
package app.status;

import android.content.Context;

public interface StatusProvider {
    int getStatus(Context context, String pkg);

    int getFlagStatus(Context context, String pkg, boolean required);
}
