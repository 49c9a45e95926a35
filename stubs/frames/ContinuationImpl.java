// Stand-in for the coroutine library's ContinuationImpl: a continuation with a fixed context.
package frames;

import continuations.Continuation;
import continuations.CoroutineContext;

public abstract class ContinuationImpl implements Continuation, CoroutineStackFrame {
    public final CoroutineContext context;

    public ContinuationImpl(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return null;
    }
}
