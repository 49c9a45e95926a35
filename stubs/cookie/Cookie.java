// Stand-in for the HTTP library's cookie.
package cookie;

public class Cookie {
}
