package cookie;

import i5.c_2;

/**
 * Per-attribute hooks; only parse and validate may throw.
 */
public interface CookieAttributeHandler {
    void validate(c_2 cookie, c5.b_2 origin) throws MalformedCookieException;
    boolean match(c_2 cookie, c5.b_2 origin);
    void parse(c_2 cookie, String value) throws CookieProtocolException;
}
