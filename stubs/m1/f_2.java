// Stand-in for the charting library's line data set: entries o, colours a, bounds p..s (y max/min, x max/min), styling.
package m1;

import java.util.ArrayList;

public class f_2 {
    public ArrayList a, b, o, z;
    public String c;
    public int d, g, t, y, A;
    public boolean e, j, k, n, u, v, E, F;
    public float h, i, m, p, q, r, s, w, x, B, C, D;
    public t1.c_2 l;
}
