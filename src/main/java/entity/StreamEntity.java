/*
 * Wraps a caller-supplied InputStream as a one-shot entity: content and contentLength are public
 * fields set before use, isRepeatable is always false, and writeTo copies the stream to an output
 * 2048 bytes at a time.
 */
package entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A streamed, so called "incremental" entity.
 */
public final class StreamEntity extends BaseEntity {

    public InputStream content;
    /**
     * Returned unchanged by getContentLength and never checked against the bytes actually read.
     */
    public long contentLength;

    @Override
    public final boolean isRepeatable() {
        return false;
    }

    @Override
    public final long getContentLength() {
        return contentLength;
    }

    /**
     * Throws IllegalStateException instead of returning null when content was never set; isStreaming()
     * reports the same condition as a boolean.
     */
    @Override
    public final InputStream openStream() {
        InputStream inputStream = this.content;
        if(inputStream == null) {
            throw new IllegalStateException("Content has not been provided");
        }
        return inputStream;
    }

    @Override
    public final boolean isStreaming() {
        return this.content != null;
    }

    @Override
    public final void writeTo(OutputStream out) throws IOException {
        InputStream inputStream = this.openStream();
        try{
            byte[] buffer = new byte[2048];
            while(true) {
                int l = inputStream.read(buffer);
                if(l == -1) {
                    return;
                }
                out.write(buffer, 0, l);
            }
        } finally {
            // The stream is closed even if a write throws, so content cannot be written a second
            // time.
            inputStream.close();
        }
    }

}
