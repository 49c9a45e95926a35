// Stand-in for the billing library's purchases-updated listener.
package Q0;

import java.util.List;

public interface i_2 {
    void h(A0.b_2 billingResult, List purchases);
}
