// Stand-in for the charting library's dimension utilities.
package t1;

import android.content.res.Resources;

public class f_2 {
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
