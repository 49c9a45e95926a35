// Stub for the coroutine library's DispatchedTask: run() resumes the inner continuation with the taken state.
package core;

import app.coroutines.DispatchingContinuation;
import continuations.Continuation;
import results.Result;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask implements Runnable {
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public void cancelCompleted(Object state, CancellationException cause) {
    }

    public abstract Continuation getDelegate();

    public abstract Object takeState();

    /**
     * Throws here, while kotlinx.coroutines reports the failure through handleCoroutineException
     * instead.
     */
    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        throw new Error("Fatal exception in coroutines machinery for " + this, exception);
    }

    /**
     * Unlike the library's run(), this ignores resumeMode and never checks the context's Job for
     * cancellation.
     */
    @Override
    public final void run() {
        try {
            Object state = takeState();
            Continuation delegate = getDelegate();
            Continuation continuation = delegate instanceof DispatchingContinuation ? ((DispatchingContinuation) delegate).continuation : delegate;
            continuation.resumeWith(state instanceof CompletedExceptionally ? Result.failure(((CompletedExceptionally) state).cause) : state);
        } catch (Throwable t) {
            handleFatalException(t, null);
        }
    }
}
