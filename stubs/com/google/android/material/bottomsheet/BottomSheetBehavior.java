// Stand-in for the material library's BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import app.drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper K;
    public int J;

    public void A(int state) {
    }
}
