// Stand-in for the coroutine library's Symbol: a named marker object.
package app.coroutines;

public class Node {
    public final String symbol;

    public Node(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return symbol;
    }
}
