// Stand-in for the barcode scanner library's decorated camera view: holds its BarcodeView, opens no camera.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {
    public final BarcodeView p;

    public DecoratedBarcodeView(Context context) {
        this(context, null);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        p = new BarcodeView(context);
        addView(p);
    }

    public BarcodeView getBarcodeView() {
        return p;
    }

    public void a(Intent intent) {
    }
}
