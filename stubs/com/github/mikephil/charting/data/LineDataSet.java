// Stand-in for the charting library's line data set: entries, colours, bounds and styling. The enum
// settings (axis dependency, legend form, mode) are stored as ordinal + 1.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

public class LineDataSet {
    public ArrayList mColors, mValueColors, mEntries, mCircleColors;
    public String mLabel;
    public int mAxisDependency, mForm, mHighLightColor, mMode, mCircleHoleColor;
    public boolean mHighlightEnabled, mDrawValues, mDrawIcons, mVisible, mDrawVerticalHighlightIndicator,
            mDrawHorizontalHighlightIndicator, mDrawCircles, mDrawCircleHole;
    public float mFormSize, mFormLineWidth, mValueTextSize, mYMax, mYMin, mXMax, mXMin, mHighlightLineWidth, mLineWidth,
            mCircleRadius, mCircleHoleRadius, mCubicIntensity;
    public MPPointF mIconsOffset;
}
