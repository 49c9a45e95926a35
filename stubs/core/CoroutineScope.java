// Stand-in for the coroutine library's CoroutineScope.
package core;

public interface CoroutineScope {
}
