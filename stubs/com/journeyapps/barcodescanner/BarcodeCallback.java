// Stand-in for the barcode scanner library's result callback.
package com.journeyapps.barcodescanner;

import com.google.zxing.Result;

public interface BarcodeCallback {
    void barcodeResult(Result result);
}
