// Stand-in for the HTTP library's cookie origin.
package cookie;

public class CookieOrigin {
}
