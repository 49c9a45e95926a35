// Stand-in for a library luminance source over raw YUV data.
package J3;

public class c_2 {
    public final byte[] data;
    public final int width, height;

    public c_2(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
