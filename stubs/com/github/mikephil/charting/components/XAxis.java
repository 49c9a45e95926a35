// Stand-in for the charting library's x axis settings: position (ordinal + 1), label angle and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    public int mPosition;
    public float mLabelRotationAngle;
    public ValueFormatter mAxisValueFormatter;
}
