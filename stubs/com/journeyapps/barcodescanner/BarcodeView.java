// Stand-in for the barcode scanner library's camera preview: records its settings and state; deliver() feeds a decoded text.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import camera.CameraConfig;

import com.google.android.gms.internal.ads.ap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.List;

public class BarcodeView extends View {
    // Decode mode: 1 none, 2 single, 3 continuous.
    public int P = 1;
    public BarcodeCallback Q;
    public ap decoderFactory;
    public CameraConfig cameraSettings;
    public boolean torch, decoding, resumed;

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDecoderFactory(ap factory) {
        decoderFactory = factory;
    }

    public void setCameraSettings(CameraConfig settings) {
        cameraSettings = settings;
    }

    public void h() {
        decoding = true;
    }

    public void d() {
        resumed = true;
    }

    public void setTorch(boolean on) {
        torch = on;
    }

    // Test hook: hands the text to Q as a decoded QR result, as a camera frame would, when the decoder takes QR codes.
    public void deliver(String text) {
        if (decoding && Q != null && P > 1 && decoderFactory != null && ((List) decoderFactory.c).contains(BarcodeFormat.QR_CODE)) {
            Q.barcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
            if (P == 2) {
                P = 1;
            }
        }
    }
}
