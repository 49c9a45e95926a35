// Stand-in for the work library's WorkConstraintsTracker.
package app.constraints;

import android.content.Context;

import java.util.List;

/**
 * Reports every constraint unmet, unlike WorkManager.
 */
public class ConstraintChecker {
    public ConstraintChecker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(List specs) {
    }

    public boolean allConstraintsMet(String id) {
        return false;
    }
}
