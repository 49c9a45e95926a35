// Stand-in for the billing library's result (b = response code, 0 = OK).
package A0;

public final class b_2 {
    public final int b;

    public b_2(int b) {
        this.b = b;
    }
}
