// Stand-in for the charting library's y axis settings: two flags the chart screen sets.
package com.github.mikephil.charting.components;

public class YAxis {
    public boolean n, p;
}
