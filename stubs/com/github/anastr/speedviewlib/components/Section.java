// Stand-in for the speedometer library's gauge section: a band [startOffset,endOffset] of the range in one colour.
package com.github.anastr.speedviewlib.components;

import com.github.anastr.speedviewlib.SpeedView;

public class Section {
    public final float startOffset, endOffset;
    public final int color;
    public SpeedView gauge;

    public Section(float startOffset, float endOffset, int color) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
    }
}
