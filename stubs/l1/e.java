// Stand-in for the charting library's legend settings.
package l1;

public class e {
    public boolean t, i;
    public int g, f, h;
}
