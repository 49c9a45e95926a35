// Stand-in for the support library's ViewDragHelper.
package app.drag;

public class DragHelper {
    public boolean isSettling() {
        return false;
    }

    public void setDragState(int state) {
    }
}
