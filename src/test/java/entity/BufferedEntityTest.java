/*
 * Tests BufferedEntity against StreamEntity bodies whose close() is recorded in closed. A
 * non-repeatable body is read in full and closed during construction, then served any number of
 * times from memory. A body that is already repeatable is wrapped without copying. Missing
 * content, null and an oversized declared length are rejected.
 */
package entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BufferedEntityTest {
    /**
     * Set by the close() of any body stream this instance creates, so tests reset it between
     * checks.
     */
    boolean closed;

    /**
     * A length of -1 declares the size unknown; the buffered entity then reports the byte count it
     * actually read, 11 for the JSON body below.
     */
    StreamEntity stream(String body, long length) {
        StreamEntity e = new StreamEntity();
        e.content = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public void close() {
                closed = true;
            }
        };
        e.contentLength = length;
        return e;
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void buffersNonRepeatableBodyAndServesItRepeatedly() throws IOException {
        BufferedEntity b = new BufferedEntity(stream("{\"isp\":\"x\"}", -1));
        assertTrue(closed);
        assertTrue(b.isRepeatable());
        assertEquals(11, b.getContentLength());
        assertFalse(b.isStreaming());
        assertEquals("{\"isp\":\"x\"}", read(b.openStream()));
        assertEquals("{\"isp\":\"x\"}", read(b.openStream()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.writeTo(out);
        assertEquals("{\"isp\":\"x\"}", out.toString(StandardCharsets.UTF_8));
        assertEquals("", read(new BufferedEntity(stream("", 0)).openStream()));
    }

    @Test
    public void repeatableBodyIsNotCopiedAndBadInputsAreRejected() throws IOException {
        BufferedEntity inner = new BufferedEntity(stream("abc", 3));
        BufferedEntity outer = new BufferedEntity(inner);
        assertNull(outer.data);
        assertEquals(3, outer.getContentLength());
        assertEquals("abc", read(outer.openStream()));
        // Reset because the constructions above already closed their streams.
        closed = false;
        // 1L << 31 is 2147483648, one past Integer.MAX_VALUE, so such a body cannot fit in a byte
        // array; the stream is still closed before the exception.
        assertThrows(IllegalArgumentException.class, () -> new BufferedEntity(stream("abc", 1L << 31)));
        assertTrue(closed);
        assertThrows(IllegalStateException.class, () -> new BufferedEntity(new StreamEntity()));
        assertThrows(IllegalArgumentException.class, () -> new BufferedEntity((HttpEntity) null));
    }
}
