package entity;

import O4.a_2;
import O4.d_2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base class for entities wrapping another entity.
 * Calls are delegated to the wrapped entity.
 * Subclasses can override selected methods to modify the behavior.
 */
public abstract class WrappedEntity implements d_2 {

    /**
     * Never null, because the constructor rejects null. Delegating methods therefore need no null
     * test.
     */
    public final d_2 wrapped;

    public WrappedEntity(d_2 wrappedEntity) {
        if(wrappedEntity == null) {
            throw new IllegalArgumentException("wrapped entity must not be null");
        }
        this.wrapped = wrappedEntity;
    }

    @Override
    public boolean f() {
        return this.wrapped.f();
    }

    @Override
    public boolean c() {
        return this.wrapped.c();
    }

    @Override
    public long h() {
        return this.wrapped.h();
    }

    /**
     * a() and e() are final, so subclasses cannot change these two values reported by the wrapped
     * entity.
     */
    @Override
    public final a_2 a() {
        return this.wrapped.a();
    }

    @Override
    public final a_2 e() {
        return this.wrapped.e();
    }

    @Override
    public boolean d() {
        return this.wrapped.d();
    }

    @Override
    public void b(OutputStream out) throws IOException {
        this.wrapped.b(out);
    }
}
