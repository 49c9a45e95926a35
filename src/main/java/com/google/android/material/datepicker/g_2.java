package com.google.android.material.datepicker;

import android.content.Intent;
import android.widget.Toast;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.lanririo.freewifiutility.freewifihotspot.MainActivity_Result;
import com.lanririo.freewifiutility.freewifihotspot.MainQRScanner;

/**
 * Merged class. Kind 0: a speed-test report, q = BigDecimal rate in bytes/s. Kind 2: the native-ad
 * listener (the ad never loads, so nothing happens). Kind 3: the live QR scan callback of MainQRScanner.
 */
public final class g_2 implements BarcodeCallback {
    public final Object q;
    public final int kind;

    public g_2(Object q, int kind) {
        this.q = q;
        this.kind = kind;
    }

    @Override
    public void barcodeResult(Result result) {
        if (kind != 3 || !((MainQRScanner) q).scanning || result == null || result.getText() == null) return;
        MainQRScanner scanner = (MainQRScanner) q;
        String text = result.getText();
        // same handling as the gallery path
        if (text.startsWith("WIFI:")) {
            scanner.scanning = false;
            Intent intent = new Intent(scanner.getApplicationContext(), MainActivity_Result.class);
            intent.putExtra("_result", text);
            scanner.startActivity(intent);
        } else {
            Toast.makeText(scanner, "This QR code does not contain WiFi information.", Toast.LENGTH_SHORT).show();
        }
    }
}
