/*
 * Maps spec names, lower-cased with Locale.ENGLISH so lookup ignores case on any device locale, to
 * factories in a concurrent map. Registering a name again replaces its factory, and an unknown
 * name throws IllegalStateException.
 */
package cookie;

import http.HttpParams;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class CookieSpecRegistry {
    public final ConcurrentHashMap registry = new ConcurrentHashMap();

    public CookieSpec getCookieSpec(String name, HttpParams params) {
        CookieSpecFactory factory = (CookieSpecFactory) registry.get(name.toLowerCase(Locale.ENGLISH));
        if (factory == null) {
            throw new IllegalStateException("Unsupported cookie spec: ".concat(name));
        }
        return factory.newInstance(params);
    }

    public void register(String name, CookieSpecFactory factory) {
        registry.put(name.toLowerCase(Locale.ENGLISH), factory);
    }
}
