// Stand-in for the coroutine library's Continuation.
package continuations;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
