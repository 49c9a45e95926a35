// Stub for the coroutine library's queue of unconfined resumptions.
package collections;

import java.util.ArrayDeque;

public class UnconfinedQueue extends ArrayDeque<Runnable> {
}
