// Stand-in for the speedometer library's gauge section: a band [start,end] of the range in one colour.
package g1;

import com.github.anastr.speedviewlib.SpeedView;

public class b_2 {
    public final float start, end;
    public final int color;
    public SpeedView p;

    public b_2(float start, float end, int color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }
}
