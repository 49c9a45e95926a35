// Stand-in for the charting library's legend settings. The enum settings are stored as ordinal + 1.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean t, mDrawInside;
    public int mVerticalAlignment, mHorizontalAlignment, mOrientation;
}
