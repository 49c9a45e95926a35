// Stand-in for the HTTP library's protocol exception.
package O4;

public class o_2 extends Exception {
    public o_2(String message, int kind) {
        super(message);
    }
}
