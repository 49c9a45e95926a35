// Stand-in for the material library's bottom-sheet settle task.
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SettleRunnable {
    public boolean posted;
    public BottomSheetBehavior behavior;
    public int targetState;

    public void continueSettling(int state) {
    }
}
