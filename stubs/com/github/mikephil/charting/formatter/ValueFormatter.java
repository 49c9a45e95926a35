// Stand-in for the charting library's value formatter, which labels axis values. Here an interface, so a
// class that has other roles too can implement it.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
