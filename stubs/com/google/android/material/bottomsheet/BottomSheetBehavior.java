// Stand-in for the material library's BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;

    public ViewDragHelper viewDragHelper;
    public int state;

    /**
     * Empty in this stub, so state never changes; the material library's version stores the new
     * state and notifies its callbacks.
     */
    public void setStateInternal(int state) {
    }
}
