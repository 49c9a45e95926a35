// Stub for the coroutine library's markers and thread-context hooks (no thread context elements here).
package app.coroutines;

import continuations.CoroutineContext;

public final class ContextSupport {
    public static final Node UNDECIDED = new Node("UNDECIDED");
    public static final Object UNDEFINED = new Node("UNDEFINED");

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return null;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
