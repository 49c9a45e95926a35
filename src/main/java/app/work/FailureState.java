/*
 * Operation state that records the Throwable behind a failure; toString shows FAILURE followed by
 * the cause's message in parentheses.
 */
package app.work;

import app.hotspot.OperationState;
import app.text.StringJoin;

public final class FailureState extends OperationState {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return StringJoin.join("FAILURE (", cause.getMessage(), ")");
    }
}
