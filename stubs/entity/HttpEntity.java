// Stand-in for the HTTP library's entity interface.
package entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import http.Header;

public interface HttpEntity {
    Header getContentType();

    void writeTo(OutputStream out) throws IOException;

    boolean isChunked();

    boolean isStreaming();

    Header getContentEncoding();

    boolean isRepeatable();

    InputStream openStream();

    long getContentLength();
}
