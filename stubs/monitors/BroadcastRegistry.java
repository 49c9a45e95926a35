// Stand-in for the support library's LocalBroadcastManager registry.
package monitors;

import java.util.WeakHashMap;

public class BroadcastRegistry {
    public Object receivers = new WeakHashMap();
}
