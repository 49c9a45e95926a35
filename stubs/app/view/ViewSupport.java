// Stand-in for the support library's ViewCompat registry.
package app.view;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap registry;
}
