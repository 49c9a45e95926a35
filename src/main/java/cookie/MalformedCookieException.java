/*
 * Thrown when a cookie fails validation against its origin.
 */
package cookie;

public final class MalformedCookieException extends CookieProtocolException {
    public MalformedCookieException(String message) {
        super(message);
    }
}
