/*
 * Handles three MainQRScanner buttons by action: 0 acts as back, 1 opens the image picker, and any
 * other value toggles the torch. The torch state lives in torchOn and is kept in step with the
 * icon on galleryButton.
 */
package app.hotspot;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.MainQRScanner;
import com.lanririo.freewifiutility.freewifihotspot.R;

public final class ScannerClickListener implements View.OnClickListener {
    public final int action;
    public final MainQRScanner scanner;

    public ScannerClickListener(MainQRScanner mainQRScanner, int i) {
        this.action = i;
        this.scanner = mainQRScanner;
    }

    @Override
    public final void onClick(View view) {
        MainQRScanner mainQRScanner = this.scanner;
        switch (this.action) {
            case 0:
                mainQRScanner.onBackPressed();
                return;
            case 1:
                // The torch is switched off before leaving for the picker, with its flag and icon.
                // A failure here is ignored so the picker still opens.
                try {
                    if (mainQRScanner.torchOn) {
                        mainQRScanner.barcodeScanner.p.setTorch(false);
                        mainQRScanner.galleryButton.setImageDrawable(mainQRScanner.getResources().getDrawable(R.drawable.torch_on));
                        mainQRScanner.torchOn = false;
                    }
                } catch (Exception unused) {
                }
                // Request code 101 marks the picked image when the result returns to the
                // activity's onActivityResult.
                mainQRScanner.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                return;
            default:
                // The icon shows the action available next: torch_on while the torch is off and
                // torch_off while it is on.
                if (mainQRScanner.torchOn) {
                    mainQRScanner.barcodeScanner.p.setTorch(false);
                    mainQRScanner.galleryButton.setImageDrawable(mainQRScanner.getResources().getDrawable(R.drawable.torch_on));
                } else {
                    mainQRScanner.barcodeScanner.p.setTorch(true);
                    mainQRScanner.galleryButton.setImageDrawable(mainQRScanner.getResources().getDrawable(R.drawable.torch_off));
                }
                // Flipped after the switch, so an exception from setTorch leaves the flag
                // unchanged.
                mainQRScanner.torchOn = !mainQRScanner.torchOn;
                return;
        }
    }
}
