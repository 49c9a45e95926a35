package entity;

import http.Header;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base class for entities wrapping another entity.
 * Calls are delegated to the wrapped entity.
 * Subclasses can override selected methods to modify the behavior.
 */
public abstract class WrappedEntity implements HttpEntity {

    /**
     * Never null, because the constructor rejects null. Delegating methods therefore need no null
     * test.
     */
    public final HttpEntity wrapped;

    public WrappedEntity(HttpEntity wrappedEntity) {
        if(wrappedEntity == null) {
            throw new IllegalArgumentException("wrapped entity must not be null");
        }
        this.wrapped = wrappedEntity;
    }

    @Override
    public boolean isRepeatable() {
        return this.wrapped.isRepeatable();
    }

    @Override
    public boolean isChunked() {
        return this.wrapped.isChunked();
    }

    @Override
    public long getContentLength() {
        return this.wrapped.getContentLength();
    }

    /**
     * getContentType() and getContentEncoding() are final, so subclasses cannot change these two
     * values reported by the wrapped entity.
     */
    @Override
    public final Header getContentType() {
        return this.wrapped.getContentType();
    }

    @Override
    public final Header getContentEncoding() {
        return this.wrapped.getContentEncoding();
    }

    @Override
    public boolean isStreaming() {
        return this.wrapped.isStreaming();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        this.wrapped.writeTo(out);
    }
}
