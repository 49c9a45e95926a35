// Stand-in for the HTTP client library's default client: one request over HttpURLConnection, body buffered.
package webclient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import entity.BufferedEntity;
import entity.StreamEntity;
import http.Header;
import http.HttpParams;
import webrequest.WebRequest;

public class DefaultWebClient implements WebClient {

    /**
     * The params are ignored and the 15-second timeouts are fixed, unlike the library's default
     * client, which takes its settings from them.
     */
    public DefaultWebClient(HttpParams params) {
    }

    @Override
    public WebResponse execute(WebRequest request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) request.uri.toURL().openConnection();
        try {
            c.setRequestMethod(request.method());
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            WebResponse response = new WebResponse();
            response.status = c.getResponseCode();
            InputStream in = response.status >= 400 ? c.getErrorStream() : c.getInputStream();
            StreamEntity body = new StreamEntity();
            body.content = in != null ? in : new ByteArrayInputStream(new byte[0]);
            body.contentLength = c.getContentLengthLong();
            if (c.getContentType() != null) body.contentType = new Header("Content-Type", c.getContentType());
            if (c.getContentEncoding() != null) body.contentEncoding = new Header("Content-Encoding", c.getContentEncoding());
            response.entity = new BufferedEntity(body);
            return response;
        } finally {
            c.disconnect();
        }
    }
}
