// Stand-in for the HTTP client library's client interface.
package webclient;

import java.io.IOException;

import webrequest.WebRequest;

public interface WebClient {
    m5.f_2 execute(WebRequest request) throws IOException;
}
