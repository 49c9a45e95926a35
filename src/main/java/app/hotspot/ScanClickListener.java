/*
 * Handles three buttons on the scanner screen, chosen by mode. Mode 0 asks for a password for the
 * network currently shown and saves it. Mode 1 unregisters the Wi-Fi receiver and opens
 * MainActivity through AdManager. Any other mode starts a new scan. The password dialog wires its
 * own listeners: a PasswordToggleListener for the checkbox, a DialogClickListener in mode 1 to
 * store the password, and a DismissClickListener for cancel.
 */
package app.hotspot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.WifiScaner;
import com.lanririo.freewifiutility.freewifihotspot.R;

public final class ScanClickListener implements View.OnClickListener {
    public final int mode;
    public final WifiScaner scanner;

    public ScanClickListener(WifiScaner scanner, int mode) {
        this.mode = mode;
        this.scanner = scanner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Ask for the password of the network shown in quotes
                String name = this.scanner.currentWifiText.getText().toString();
                // Strips the first and last characters, the quotes the displayed name is expected
                // to carry, so "Home" becomes Home; text shorter than two characters makes
                // substring throw.
                String name2 = name.substring(1, name.length() - 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.scanner);
                View inflate = ((LayoutInflater) this.scanner.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wifi_password, null);
                builder.setView(inflate);
                builder.create();
                AlertDialog dialog = builder.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is not cancelable, so only its OK or cancel button closes it.
                dialog.setCancelable(false);
                ((TextView) inflate.findViewById(R.id.tv_dialog_ssid)).setText(name2);
                EditText passwordEdit = (EditText) inflate.findViewById(R.id.et_password);
                ((CheckBox) inflate.findViewById(R.id.cb_show_password)).setOnCheckedChangeListener(new PasswordToggleListener(passwordEdit, 1));
                inflate.findViewById(R.id.btn_dialog_ok).setOnClickListener(new DialogClickListener(this.scanner, dialog, passwordEdit, name2, 1));
                inflate.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new DismissClickListener(dialog, 2));
                return;
            }
            case 1: {
                try {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered, and that exception is ignored here.
                    this.scanner.unregisterReceiver(this.scanner.wifiReceiver);
                } catch (Exception ignored) {
                }
                Intent intent = new Intent(this.scanner.getApplicationContext(), MainActivity.class);
                AdManager.showAdThenLaunch(this.scanner, intent);
                return;
            }
            default:
                this.scanner.startScan();
        }
    }
}
