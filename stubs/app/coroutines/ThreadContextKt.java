// Stub for the coroutine library's ThreadContextKt: no element counts, so a fold keeps its start value.
package app.coroutines;

import java.util.function.BiFunction;

public final class ThreadContextKt {
    public static final BiFunction threadContextElements = (count, element) -> count;
}
