// Stand-in for the HTTP library's growable byte buffer.
package p5;

public class a_2 {
    public byte[] p;
    public int q;

    public a_2(int capacity) {
        p = new byte[capacity];
    }

    public void a(byte[] b, int off, int len) {
        if (q + len > p.length) p = java.util.Arrays.copyOf(p, Math.max(2 * p.length, q + len));
        System.arraycopy(b, off, p, q, len);
        q += len;
    }
}
