// Stand-in for the coroutine library's DefaultDelay.
package core;

public final class DefaultDelay {
    public static int value;
}
