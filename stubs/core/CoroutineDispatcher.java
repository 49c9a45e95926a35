// Stub for the coroutine library's CoroutineDispatcher: a context element that runs blocks.
package core;

import continuations.CoroutineContext;

import java.util.function.BiFunction;

public abstract class CoroutineDispatcher implements CoroutineContext {
    public abstract void dispatch(CoroutineContext context, Runnable block);

    public boolean isDispatchNeeded() {
        return true;
    }

    @Override
    public Object fold(Object initial, BiFunction operation) {
        return operation.apply(initial, this);
    }
}
