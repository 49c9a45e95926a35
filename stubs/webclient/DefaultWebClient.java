// Stand-in for the HTTP client library's default client: one request over HttpURLConnection, body buffered.
package webclient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import entity.BufferedEntity;
import entity.StreamEntity;
import m5.f_2;
import O4.a_2;
import webrequest.WebRequest;

public class DefaultWebClient implements WebClient {

    public DefaultWebClient(n5.a_2 params) {
    }

    @Override
    public f_2 execute(WebRequest request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) request.uri.toURL().openConnection();
        try {
            c.setRequestMethod(request.method());
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            f_2 response = new f_2();
            response.status = c.getResponseCode();
            InputStream in = response.status >= 400 ? c.getErrorStream() : c.getInputStream();
            StreamEntity body = new StreamEntity();
            body.content = in != null ? in : new ByteArrayInputStream(new byte[0]);
            body.contentLength = c.getContentLengthLong();
            if (c.getContentType() != null) body.contentType = new a_2("Content-Type", c.getContentType());
            if (c.getContentEncoding() != null) body.contentEncoding = new a_2("Content-Encoding", c.getContentEncoding());
            response.entity = new BufferedEntity(body);
            return response;
        } finally {
            c.disconnect();
        }
    }
}
