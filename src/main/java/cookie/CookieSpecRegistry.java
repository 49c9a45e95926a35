package cookie;

import i5.h;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class CookieSpecRegistry {
    public final ConcurrentHashMap registry = new ConcurrentHashMap();

    public CookieSpec getCookieSpec(String name, n5.a_2 params) {
        // Keys are lower-cased with Locale.ENGLISH on both register and lookup, so names match
        // case-insensitively; unknown names throw.
        h factory = (h) registry.get(name.toLowerCase(Locale.ENGLISH));
        if (factory == null) {
            throw new IllegalStateException("Unsupported cookie spec: ".concat(name));
        }
        return factory.a(params);
    }

    public void register(String name, h factory) {
        registry.put(name.toLowerCase(Locale.ENGLISH), factory);
    }
}
