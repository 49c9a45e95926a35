// Stand-in for the coroutine library's CoroutineStackFrame.
package frames;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
