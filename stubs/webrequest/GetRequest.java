// Stand-in for the HTTP client library's GET request.
package webrequest;

public class GetRequest extends WebRequest {
    @Override
    public String method() {
        return "GET";
    }
}
