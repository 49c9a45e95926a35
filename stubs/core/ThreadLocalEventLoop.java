// Stub for the coroutine library's ThreadLocalEventLoop: one event loop per thread.
package core;

public final class ThreadLocalEventLoop {
    private static final ThreadLocal<EventLoop> loops = ThreadLocal.withInitial(EventLoop::new);

    public static EventLoop eventLoop() {
        return loops.get();
    }
}
