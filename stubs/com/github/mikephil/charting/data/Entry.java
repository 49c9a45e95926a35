// Stand-in for the charting library's entry: y value, attached data, x position.
package com.github.mikephil.charting.data;

public class Entry {
    public float y, x;
    public Object mData;
}
