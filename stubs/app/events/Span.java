// Stand-in for a library span from start to end.
package app.events;

public class Span {
    public int start, end;

    public int length() {
        return end - start;
    }
}
