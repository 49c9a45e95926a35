package cookie;

import http.ProtocolException;

/**
 * Parent of MalformedCookieException, so catching this also catches malformed-cookie failures.
 */
public class CookieProtocolException extends ProtocolException {
    /**
     * Creates a new CookieProtocolException with a specified error message.
     */
    public CookieProtocolException(String message) {
        super(message, 0);
    }
}
