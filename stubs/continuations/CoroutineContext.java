// Stand-in for the coroutine library's CoroutineContext.
package continuations;

import java.util.function.BiFunction;

public interface CoroutineContext {
    Object fold(Object initial, BiFunction operation);
}
