// Stand-in for the HTTP library's cookie spec factory.
package i5;

public interface h {
    cookie.CookieSpec a(n5.a_2 params);
}
