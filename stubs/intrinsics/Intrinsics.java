// Stand-in for the Kotlin runtime's null checks.
package intrinsics;

import java.util.Objects;

public final class Intrinsics {
    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
