// Stand-in for the charting library's y axis settings.
package l1;

public class a_2 {
    public boolean n, p;
}
