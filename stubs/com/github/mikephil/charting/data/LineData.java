// Stand-in for the charting library's line data: the data sets and their combined bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineData {
    public float mYMax = -Float.MAX_VALUE, mYMin = Float.MAX_VALUE, mXMax = -Float.MAX_VALUE, mXMin = Float.MAX_VALUE;
    public float mLeftAxisMax = -Float.MAX_VALUE, mLeftAxisMin = Float.MAX_VALUE, mRightAxisMax = -Float.MAX_VALUE, mRightAxisMin = Float.MAX_VALUE;
    public ArrayList mDataSets = new ArrayList();

    // Widens the bounds from the set; the caller adds the set itself. Axis dependency 1 is the left axis.
    public void calcMinMax(LineDataSet ds) {
        mYMax = Math.max(mYMax, ds.mYMax);
        mYMin = Math.min(mYMin, ds.mYMin);
        mXMax = Math.max(mXMax, ds.mXMax);
        mXMin = Math.min(mXMin, ds.mXMin);
        if (ds.mAxisDependency == 1) {
            mLeftAxisMax = Math.max(mLeftAxisMax, ds.mYMax);
            mLeftAxisMin = Math.min(mLeftAxisMin, ds.mYMin);
        } else {
            mRightAxisMax = Math.max(mRightAxisMax, ds.mYMax);
            mRightAxisMin = Math.min(mRightAxisMin, ds.mYMin);
        }
    }
}
