// Stand-in for the HTTP library's cookie origin.
package c5;

public class b_2 {
}
