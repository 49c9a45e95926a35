// Stand-in for the HTTP library's cookie.
package i5;

public class c_2 {
}
