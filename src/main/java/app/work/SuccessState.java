/*
 * Operation state with no fields whose string form is SUCCESS.
 */
package app.work;

import app.hotspot.OperationState;

public final class SuccessState extends OperationState {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
