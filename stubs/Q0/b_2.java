// Stand-in for the billing library's acknowledge-purchase listener.
package Q0;

public interface b_2 {
    void a(A0.b_2 billingResult);
}
