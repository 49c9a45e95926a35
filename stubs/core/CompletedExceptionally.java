// Stand-in for the coroutine library's CompletedExceptionally: a failed state.
package core;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
