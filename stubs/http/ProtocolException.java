// Stand-in for the HTTP library's protocol exception.
package http;

public class ProtocolException extends Exception {
    public ProtocolException(String message, int kind) {
        super(message);
    }
}
