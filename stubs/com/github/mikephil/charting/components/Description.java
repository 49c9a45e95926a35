// Stand-in for the charting library's chart description.
package com.github.mikephil.charting.components;

public class Description {
    public String text = "";
}
