// Stand-in for the barcode scanner library's callback wrapper: kind 16 passes each result to the app's callback.
package callback;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class DecodeCallback implements BarcodeCallback {
    private final BarcodeCallback inner;

    public DecodeCallback(DecoratedBarcodeView view, int kind, BarcodeCallback inner) {
        this.inner = inner;
    }

    @Override
    public void barcodeResult(Result result) {
        inner.barcodeResult(result);
    }
}
