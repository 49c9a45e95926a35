// Stand-in for the HTTP client library's request base.
package webrequest;

import java.net.URI;

public abstract class WebRequest {
    public URI uri;

    public abstract String method();
}
