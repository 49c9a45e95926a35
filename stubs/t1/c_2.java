// Stand-in for the charting library's value formatter (decimal digits); nothing reads it.
package t1;

public class c_2 {
    public c_2(int digits) {
    }
}
