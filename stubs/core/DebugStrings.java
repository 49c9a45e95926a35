// Stand-in for the coroutine library's debug strings.
package core;

public final class DebugStrings {
    public static String toDebugString(Object value) {
        return value.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(value));
    }
}
