/*
 * Wraps YUV bytes with their size and a crop offset. The constructor throws if width times height
 * exceeds the array length, so 640x480 needs at least 307200 bytes.
 */
package luminance;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.RawImageData;

public final class YuvLuminanceSource {
    public final int left;
    public final RawImageData source;
    public final int top;
    public Rect cropRect;
    public boolean inverted;

    public YuvLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top) {
        source = new RawImageData(yuvData, dataWidth, dataHeight);
        this.left = left;
        this.top = top;
        if (dataWidth * dataHeight > yuvData.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + dataWidth + "x" + dataHeight + " > " + yuvData.length);
        }
    }
}
