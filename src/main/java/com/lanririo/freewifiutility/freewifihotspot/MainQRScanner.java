/*
 * Scans Wi-Fi QR codes, either live through the camera or from a picked image. onCreate limits the
 * live scanner to QR codes, wires scanCallback into it and applies camera settings. For users who
 * are not premium and have not removed ads, it also builds an adaptive banner sized from the
 * screen. onActivityResult handles a picked image itself: it turns the bitmap into a luminance
 * plane, decodes it with ZXing and opens MainActivity_Result only for text starting with "WIFI:".
 * The gallery path clears the shared scanning flag before it leaves for the result screen.
 */
package com.lanririo.freewifiutility.freewifihotspot;

import requests.RequestBuilder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;

import com.google.zxing.common.HybridBinarizer;

import app.fragment.DelayedAction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.ap;
import com.google.zxing.BinaryBitmap;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.hotspot.ScannerClickListener;
import app.hotspot.AdManager;

import ads.AdLoadRequest;
import ads.AdViewBase;
import ads.BannerAdView;
import ads.BannerSize;

import camera.CameraConfig;

import callback.DecodeCallback;

import base.BaseActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MainQRScanner extends BaseActivity {

    public boolean torchOn = false;
    public DecoratedBarcodeView barcodeScanner;
    public boolean scanning = true;
    /**
     * Passed into DecodeCallback in onCreate, so live camera results reach this activity through
     * it.
     */
    public final com.google.android.material.datepicker.g_2 scanCallback = new com.google.android.material.datepicker.g_2(this, 3);
    public ImageView galleryButton;
    /**
     * Always 0; used as requestedCamera in the camera settings built in onCreate.
     */
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK and non-null data is handled; anything else is
        // ignored.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            Bitmap bitmap = null;
            try {
                // If loading fails the bitmap stays null and nothing more happens, with no message
                // to the user.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                MultiFormatReader multiFormatReader = new MultiFormatReader();
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // One int per pixel: a 4000 by 3000 photo needs 12 million ints here plus 12
                    // million bytes for the luminance array.
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

                    // Convert ARGB pixels to 8-bit luminance
                    byte[] yuv = new byte[width * height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = pixels[y * width + x];
                            int r = (pixel >> 16) & 0xff;
                            int g = (pixel >> 8) & 0xff;
                            int b = pixel & 0xff;
                            // The weights sum to 1024, so the shift divides by 1024 and gives a 0
                            // to 255 weighted gray value with alpha ignored; white (255, 255, 255)
                            // gives 255, pure red gives 255*306>>10 = 76.
                            yuv[y * width + x] = (byte) ((r * 306 + g * 601 + b * 117) >> 10);
                        }
                    }
                    // The array holds only the Y plane, which is all this source reads; the crop
                    // covers the whole image and false means no horizontal flip.
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
                    // When no code is found, decode throws, and the catch below handles it.
                    String stringData = multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
                    // Text without the WIFI: prefix only gets a toast, and scanning keeps its
                    // value.
                    if (stringData.startsWith("WIFI:")) {
                        scanning = false;
                        Intent intent = new Intent(getApplicationContext(), MainActivity_Result.class);
                        intent.putExtra("_result", stringData);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "This QR code does not contain WiFi information.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "No QR Code found in the image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.qr_scanner);
        findViewById(R.id.iv_back_qr).setOnClickListener(new ScannerClickListener(this, 0));
        galleryButton = (ImageView) findViewById(R.id.iv_state_icon);
        barcodeScanner = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);

        // Restricts the live scanner's decoder to QR_CODE only.
        List formats = Arrays.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE});
        BarcodeView barcodeView = barcodeScanner.getBarcodeView();
        ap decoderFactory = new ap('\0', 6);
        decoderFactory.c = formats;
        barcodeView.setDecoderFactory(decoderFactory);
        barcodeScanner.a(getIntent());
        DecodeCallback callback = new DecodeCallback(barcodeScanner, 16, scanCallback);
        BarcodeView b = barcodeScanner.p;
        b.P = 3;
        b.Q = callback;
        b.h();

        CameraConfig settings = new CameraConfig();
        settings.requestedCamera = defaultFlag;
        barcodeScanner.getBarcodeView().setCameraSettings(settings);
        barcodeScanner.p.d();

        galleryButton.setOnClickListener(new ScannerClickListener(this, 2));
        findViewById(R.id.iv_gallery).setOnClickListener(new ScannerClickListener(this, 1));

        getBackDispatcher().addCallback(this, new DelayedAction(this, 13));
        SharedPreferences sharedPreferences = getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Unlike the other screens, the removed-ads branch only logs and hides no view; a non-zero
        // Premium skips the banner entirely.
        if (sharedPreferences.getInt("Premium", 0) == 0) {
            boolean isRemoveAd = sharedPreferences.getBoolean("isRemoveAd", false);
            if (!isRemoveAd) {
                AdManager.initialize(this);
                AdViewBase adView = new BannerAdView(this);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenWidthPixels = displayMetrics.widthPixels;
                // Window width in dp, truncated: on API 30 and up it comes from the current window
                // bounds, earlier from the display width; a 1080 px width at density 2.75 gives
                // 392.
                int adWidth = (int) ((Build.VERSION.SDK_INT >= 30 ? getWindowManager().getCurrentWindowMetrics().getBounds().width() : screenWidthPixels) / displayMetrics.density);

                // Adaptive banner size from the screen width and height in dp
                Context applicationContext = getApplicationContext();
                Resources resources;
                DisplayMetrics appMetrics;
                int screenHeight;
                // Screen height in dp from the application resources, or -1 when the context,
                // resources, metrics or configuration are missing.
                if (applicationContext != null && (resources = (applicationContext.getApplicationContext() != null
                        ? applicationContext.getApplicationContext() : applicationContext).getResources()) != null
                        && (appMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    screenHeight = Math.round(appMetrics.heightPixels / appMetrics.density);
                } else {
                    screenHeight = -1;
                }
                BannerSize adSize;
                if (screenHeight == -1) {
                    // With no height the size is BannerSize.INVALID, though it is still marked
                    // adaptive below.
                    adSize = BannerSize.INVALID;
                } else {
                    // Despite the name this is the upper cap: 15% of the screen height, but no
                    // more than 90.
                    int minHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                    int maxHeight;
                    // Widths above 655 scale the 728x90 shape, 633 to 655 get 81, 527 to 632 scale
                    // 468x60, 433 to 526 get 68, and narrower ones scale 320x50.
                    if (adWidth > 655) {
                        maxHeight = Math.round(adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        maxHeight = 81;
                    } else if (adWidth > 526) {
                        maxHeight = Math.round(adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        maxHeight = 68;
                    } else {
                        maxHeight = Math.round(adWidth / 320.0F * 50.0F);
                    }
                    // Takes the smaller of the shape height and the cap, but never below 50: width
                    // 392 on an 800 dp tall screen gives round(392/320*50) = 61 under a cap of 90,
                    // so 392x61; on a 300 dp screen the cap is 45 and the floor lifts it to 50.
                    int adaptiveHeight = Math.max(Math.min(maxHeight, minHeight), 50);
                    adSize = new BannerSize(adWidth, adaptiveHeight);
                }
                adSize.adaptive = true;
                adView.setAdSize(adSize);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                RequestBuilder adRequestBuilder = new RequestBuilder(13);
                adView.loadAd(new AdLoadRequest(adRequestBuilder));
                adView.setAdListener(new com.google.ads.mediation.BannerAdListener(this, 2, adView));
            } else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }
    }
}
