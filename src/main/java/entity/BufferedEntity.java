package entity;

import http.ByteArrayBuffer;
import webrequest.EntityEnclosingRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Mode 0 reads the wrapped content into memory unless wrapped.isRepeatable() is true and its length
 * is not negative. Mode 1 holds an EntityEnclosingRequest whose consumed flag is set on each read or
 * write before delegating.
 */
public final class BufferedEntity extends WrappedEntity {

    // 0: keeps the wrapped content buffered in data; 1: data is a request that is marked as consumed on read
    public final int identifier;
    public final Object data;

    public BufferedEntity(HttpEntity wrapped) throws IOException {
        super(wrapped);
        this.identifier = 0;

        // No copy is made here; data stays null, so every call below falls through to the wrapped
        // entity.
        if(wrapped.isRepeatable() && wrapped.getContentLength() >= 0L) {

            this.data = null;

        } else {
            InputStream inputStream = wrapped.openStream();
            byte[] resultBytes = null;

            // A null stream also leaves data null, giving the same delegating behavior as the
            // no-copy case.
            if(inputStream != null) {

                try {
                    // A length above Integer.MAX_VALUE cannot fit in one byte array, so reject it
                    // before the int cast.
                    if (wrapped.getContentLength() > 2147483647L) {
                        throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
                    }
                    int contentLength = (int)wrapped.getContentLength();
                    // A negative length is treated as unknown; start from a 4096-byte buffer
                    // instead.
                    if(contentLength < 0) {
                        contentLength = 4096;
                    }
                    ByteArrayBuffer buffer = new ByteArrayBuffer(contentLength);

                    byte[] inputBytes = new byte[4096];

                    int readLen;
                    while((readLen = inputStream.read(inputBytes)) != -1) {
                        buffer.append(inputBytes, 0, readLen);
                    }

                    // Copies only the first length bytes, so the result is sized exactly to what
                    // was read.
                    int length = buffer.length;
                    resultBytes = new byte[length];
                    if(length > 0) {
                        System.arraycopy(buffer.bytes, 0, resultBytes, 0, length);
                    }

                } finally {
                    inputStream.close();
                }

            }

            this.data = resultBytes;
        }

    }

    @Override
    public final void writeTo(OutputStream out) throws IOException {
        switch(identifier) {
            case 0:
                byte[] resultBytes = (byte[])this.data;
                if(resultBytes != null) {
                    out.write(resultBytes);
                } else {
                    super.writeTo(out);
                }
                break;
            // Mode 1 sets consumed before delegating, so the read is recorded even if the write then
            // fails.
            default:
                ((EntityEnclosingRequest)this.data).consumed = true;
                super.writeTo(out);
                break;
        }
    }

    @Override
    public boolean isChunked() {
        switch (identifier) {
            case 0:
                // With buffered bytes present, isChunked() and isStreaming() are false; without them, the wrapped
                // entity answers.
                return (byte[])this.data == null && super.isChunked();
            default:
                return super.isChunked();
        }
    }
    @Override
    public boolean isStreaming() {
        switch (identifier) {
            case 0:
                return (byte[])this.data == null && super.isStreaming();
            default:
                return super.isStreaming();
        }
    }

    @Override
    public boolean isRepeatable() {
        switch (identifier) {
            case 0:
                return true;
            default:
                return super.isRepeatable();
        }
    }

    @Override
    public final InputStream openStream() {
        switch (identifier) {
            case 0:
                byte[] resultBytes = (byte[])this.data;
                // Each call returns a fresh stream over the same bytes, so content can be read
                // repeatedly.
                return resultBytes != null?new ByteArrayInputStream(resultBytes):wrapped.openStream();
            default:
                ((EntityEnclosingRequest)this.data).consumed = true;
                return wrapped.openStream();
        }
    }
    @Override
    public long getContentLength() {
        switch (identifier) {
            case 0:
                byte[] resultBytes = (byte[])this.data;
                return resultBytes != null?(long)resultBytes.length:super.getContentLength();
            default:
                return super.getContentLength();
        }
    }

    /**
     * Mode 1 keeps inEntity only for flagging; all content comes from outEntity.
     */
    public BufferedEntity(EntityEnclosingRequest inEntity, HttpEntity outEntity) {
        super(outEntity);
        this.identifier = 1;
        this.data = inEntity;
    }
}
