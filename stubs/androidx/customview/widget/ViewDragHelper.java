// Stand-in for the support library's ViewDragHelper.
package androidx.customview.widget;

public class ViewDragHelper {
    public static final int STATE_IDLE = 0;

    public boolean continueSettling(boolean deferCallbacks) {
        return false;
    }

    public void setDragState(int state) {
    }
}
