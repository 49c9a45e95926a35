// Stand-in for the charting library's point (the data set's icon offset); nothing reads it.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;
}
