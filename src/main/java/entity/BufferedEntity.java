package entity;

import O4.d_2;
import g5.k_2;
import p5.a_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Mode 0 reads the wrapped content into memory unless wrapped.f() is true and its length is not
 * negative. Mode 1 holds a k_2 whose x flag is set on each read or write before delegating.
 */
public final class BufferedEntity extends WrappedEntity {

    // 0: keeps the wrapped content buffered in data; 1: data is a request that is marked as consumed on read
    public final int identifier;
    public final Object data;

    public BufferedEntity(d_2 wrapped) throws IOException {
        super(wrapped);
        this.identifier = 0;

        // No copy is made here; data stays null, so every call below falls through to the wrapped
        // entity.
        if(wrapped.f() && wrapped.h() >= 0L) {

            this.data = null;

        } else {
            InputStream inputStream = wrapped.g();
            byte[] resultBytes = null;

            // A null stream also leaves data null, giving the same delegating behavior as the
            // no-copy case.
            if(inputStream != null) {

                try {
                    // A length above Integer.MAX_VALUE cannot fit in one byte array, so reject it
                    // before the int cast.
                    if (wrapped.h() > 2147483647L) {
                        throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
                    }
                    int contentLength = (int)wrapped.h();
                    // A negative length is treated as unknown; start from a 4096-byte buffer
                    // instead.
                    if(contentLength < 0) {
                        contentLength = 4096;
                    }
                    a_2 buffer = new a_2(contentLength);

                    byte[] inputBytes = new byte[4096];

                    int readLen;
                    while((readLen = inputStream.read(inputBytes)) != -1) {
                        buffer.a(inputBytes, 0, readLen);
                    }

                    // Copies only the first q bytes of p, so the result is sized exactly to what
                    // was read.
                    int length = buffer.q;
                    resultBytes = new byte[length];
                    if(length > 0) {
                        System.arraycopy(buffer.p, 0, resultBytes, 0, length);
                    }

                } finally {
                    inputStream.close();
                }

            }

            this.data = resultBytes;
        }

    }

    @Override
    public final void b(OutputStream out) throws IOException {
        switch(identifier) {
            case 0:
                byte[] resultBytes = (byte[])this.data;
                if(resultBytes != null) {
                    out.write(resultBytes);
                } else {
                    super.b(out);
                }
                break;
            // Mode 1 sets x before delegating, so the read is recorded even if the write then
            // fails.
            default:
                ((k_2)this.data).x = true;
                super.b(out);
                break;
        }
    }

    @Override
    public boolean c() {
        switch (identifier) {
            case 0:
                // With buffered bytes present, c() and d() are false; without them, the wrapped
                // entity answers.
                return (byte[])this.data == null && super.c();
            default:
                return super.c();
        }
    }
    @Override
    public boolean d() {
        switch (identifier) {
            case 0:
                return (byte[])this.data == null && super.d();
            default:
                return super.d();
        }
    }

    @Override
    public boolean f() {
        switch (identifier) {
            case 0:
                return true;
            default:
                return super.f();
        }
    }

    @Override
    public final InputStream g() {
        switch (identifier) {
            case 0:
                byte[] resultBytes = (byte[])this.data;
                // Each call returns a fresh stream over the same bytes, so content can be read
                // repeatedly.
                return resultBytes != null?new ByteArrayInputStream(resultBytes):wrapped.g();
            default:
                ((k_2)this.data).x = true;
                return wrapped.g();
        }
    }
    @Override
    public long h() {
        switch (identifier) {
            case 0:
                byte[] resultBytes = (byte[])this.data;
                return resultBytes != null?(long)resultBytes.length:super.h();
            default:
                return super.h();
        }
    }

    /**
     * Mode 1 keeps inEntity only for flagging; all content comes from outEntity.
     */
    public BufferedEntity(k_2 inEntity, d_2 outEntity) {
        super(outEntity);
        this.identifier = 1;
        this.data = inEntity;
    }
}
