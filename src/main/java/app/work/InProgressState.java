/*
 * Operation state with no fields whose string form is IN_PROGRESS.
 */
package app.work;

import app.hotspot.OperationState;

public final class InProgressState extends OperationState {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
