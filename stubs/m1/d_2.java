// Stand-in for the charting library's entry: y value p, data q, x position r.
package m1;

public class d_2 {
    public float p, r;
    public Object q;
}
