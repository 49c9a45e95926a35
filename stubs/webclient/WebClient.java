// Stand-in for the HTTP client library's client interface.
package webclient;

import java.io.IOException;

import webrequest.WebRequest;

public interface WebClient {
    WebResponse execute(WebRequest request) throws IOException;
}
