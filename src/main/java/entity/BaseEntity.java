package entity;

import O4.a_2;
import O4.d_2;

/**
 * Abstract base class for entities. Provides the commonly used {@code contentType} and {@code contentEncoding} attributes.
 */
public abstract class BaseEntity implements d_2 {

    /**
     * Fields are public and set directly by callers; the getters below return them unchanged.
     */
    public a_2 contentType;
    public a_2 contentEncoding;
    public boolean chunked;

    @Override
    public final a_2 a() {
        return contentType;
    }

    @Override
    public final boolean c() {
        return chunked;
    }

    @Override
    public final a_2 e() {
        return contentEncoding;
    }

}
