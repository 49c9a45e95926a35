// Stand-in for the charting library's line data: the data sets and their combined bounds.
package m1;

import java.util.ArrayList;

public class e {
    public float a = -Float.MAX_VALUE, b = Float.MAX_VALUE, c = -Float.MAX_VALUE, d = Float.MAX_VALUE;
    public float e = -Float.MAX_VALUE, f = Float.MAX_VALUE, g = -Float.MAX_VALUE, h = Float.MAX_VALUE;
    public ArrayList i = new ArrayList();

    // Widens the bounds from the set; the caller adds the set itself.
    public void a(f_2 ds) {
        a = Math.max(a, ds.p);
        b = Math.min(b, ds.q);
        c = Math.max(c, ds.r);
        d = Math.min(d, ds.s);
        if (ds.d == 1) {
            e = Math.max(e, ds.p);
            f = Math.min(f, ds.q);
        } else {
            g = Math.max(g, ds.p);
            h = Math.min(h, ds.q);
        }
    }
}
