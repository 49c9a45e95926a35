/*
 * Contract for one cookie spec: parse a header into cookies for an origin, validate and match
 * them, format cookies, and report its version.
 */
package cookie;

import http.Header;

import java.util.ArrayList;
import java.util.List;

public interface CookieSpec {
    List formatCookies(ArrayList cookies);
    int getVersion();
    Header getVersionHeader();
    List parse(Header header, CookieOrigin origin) throws CookieProtocolException;
    void validate(Cookie cookie, CookieOrigin origin) throws MalformedCookieException;
    boolean match(Cookie cookie, CookieOrigin origin);
}
