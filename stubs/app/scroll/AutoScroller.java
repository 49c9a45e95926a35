// Stand-in for the support library's AutoScrollHelper.
package app.scroll;

import android.view.View;
import android.widget.AbsListView;

public class AutoScroller {
    public boolean animating, needsReset, needsCancel;
    public ScrollRamp ramp;
    public View target;
    public AbsListView listView;

    /**
     * Always false here; AutoScrollHelper checks whether the target can still scroll.
     */
    public boolean shouldAnimate() {
        return false;
    }
}
