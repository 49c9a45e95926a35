/*
 * Wraps a coroutine context as a scope that only stores it and prints it, as in
 * CoroutineScope(coroutineContext=X).
 */
package app.coroutines;

import core.CoroutineScope;

import continuations.CoroutineContext;

public final class CoroutineScopeImpl implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeImpl(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
