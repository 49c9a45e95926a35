// Stand-in for the charting library's x axis settings: position, label angle and label formatter.
package l1;

public class g_2 {
    public int w;
    public float v;
    public AxisValueFormatter e;
}
