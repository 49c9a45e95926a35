// Stand-in for the HTTP library's parameter set (no parameter is read).
package http;

public class HttpParams {
}
