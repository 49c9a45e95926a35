// Stand-in for the HTTP library's cookie spec factory.
package cookie;

import http.HttpParams;

public interface CookieSpecFactory {
    CookieSpec newInstance(HttpParams params);
}
