// Stand-in for the HTTP library's growable byte buffer.
package http;

public class ByteArrayBuffer {
    public byte[] bytes;
    public int length;

    public ByteArrayBuffer(int capacity) {
        bytes = new byte[capacity];
    }

    /**
     * A null b throws here, whereas Apache's ByteArrayBuffer.append returns without change.
     */
    public void append(byte[] b, int off, int len) {
        if (length + len > bytes.length) bytes = java.util.Arrays.copyOf(bytes, Math.max(2 * bytes.length, length + len));
        System.arraycopy(b, off, bytes, length, len);
        length += len;
    }
}
