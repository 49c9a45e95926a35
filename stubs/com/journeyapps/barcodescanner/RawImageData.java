// Stand-in for the barcode scanner library's raw camera frame: the bytes and their size.
package com.journeyapps.barcodescanner;

public class RawImageData {
    public final byte[] data;
    public final int width, height;

    public RawImageData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
