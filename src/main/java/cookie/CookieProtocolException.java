package cookie;

import O4.o_2;

/**
 * Parent of MalformedCookieException, so catching this also catches malformed-cookie failures.
 */
public class CookieProtocolException extends o_2 {
    /**
     * Creates a new CookieProtocolException with a specified error message.
     */
    public CookieProtocolException(String message) {
        super(message, 0);
    }
}
