/*
 * Per-attribute cookie contract: parse a raw value into a cookie, then validate or match it.
 */
package cookie;

public interface CookieAttributeHandler {
    void validate(Cookie cookie, CookieOrigin origin) throws MalformedCookieException;
    boolean match(Cookie cookie, CookieOrigin origin);
    void parse(Cookie cookie, String value) throws CookieProtocolException;
}
