// Stand-in for the billing library's query-purchases listener.
package Q0;

import java.util.List;

public interface j_2 {
    void c(A0.b_2 billingResult, List purchases);
}
