package cookie;

import i5.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * validate throws the narrower MalformedCookieException, while parse throws the broader
 * CookieProtocolException.
 */
public interface CookieSpec {
    List formatCookies(ArrayList cookies);
    int getVersion();
    O4.a_2 getVersionHeader();
    List parse(O4.a_2 header, c5.b_2 origin) throws CookieProtocolException;
    void validate(c_2 cookie, c5.b_2 origin) throws MalformedCookieException;
    boolean match(c_2 cookie, c5.b_2 origin);
}
