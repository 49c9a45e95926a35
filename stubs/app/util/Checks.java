// Stand-in for the SDK's Preconditions.checkNotNull.
package app.util;

import java.util.Objects;

public final class Checks {
    public static Object notNull(Object value) {
        return Objects.requireNonNull(value);
    }
}
