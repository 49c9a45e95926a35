// Stand-in for the HTTP library's parameter set (no parameter is read).
package n5;

public class a_2 {
}
