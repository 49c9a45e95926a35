/*
 * Checks that CookieSpecRegistry looks names up regardless of case, lets a later registration
 * under the same name replace an earlier one, passes the caller's HttpParams to the factory and
 * rejects unknown names.
 */
package cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;

import org.junit.Test;

import http.HttpParams;

public class CookieSpecRegistryTest {
    /**
     * Proxy whose every method returns null; the test only compares these instances by identity.
     */
    static CookieSpec spec() {
        return (CookieSpec) Proxy.newProxyInstance(CookieSpec.class.getClassLoader(), new Class<?>[]{CookieSpec.class}, (p, m, a) -> null);
    }

    @Test
    public void findsSpecsCaseInsensitivelyAndRejectsUnknownNames() {
        CookieSpecRegistry registry = new CookieSpecRegistry();
        CookieSpec first = spec(), second = spec();
        HttpParams params = new HttpParams();
        // Returns first only for this very params object, so the assertSame below also proves the
        // params reach the factory.
        registry.register("Best-Match", p -> p == params ? first : null);
        assertSame(first, registry.getCookieSpec("BEST-match", params));
        registry.register("best-MATCH", p -> second);
        assertSame(second, registry.getCookieSpec("Best-Match", params));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> registry.getCookieSpec("Netscape", params));
        assertEquals("Unsupported cookie spec: Netscape", e.getMessage());
    }
}
