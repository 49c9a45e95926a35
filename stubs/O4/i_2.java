// Stand-in for the HTTP library's content sink.
package O4;

public interface i_2 {
}
