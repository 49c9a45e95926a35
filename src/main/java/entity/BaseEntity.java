package entity;

import http.Header;

/**
 * Abstract base class for entities. Provides the commonly used {@code contentType} and {@code contentEncoding} attributes.
 */
public abstract class BaseEntity implements HttpEntity {

    /**
     * Fields are public and set directly by callers; the getters below return them unchanged.
     */
    public Header contentType;
    public Header contentEncoding;
    public boolean chunked;

    @Override
    public final Header getContentType() {
        return contentType;
    }

    @Override
    public final boolean isChunked() {
        return chunked;
    }

    @Override
    public final Header getContentEncoding() {
        return contentEncoding;
    }

}
