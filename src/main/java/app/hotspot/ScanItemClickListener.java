/*
 * Reacts to a tap on a scanned network. The row at connectedPosition is ignored, and a network
 * with a saved password is connected at once through ConnectTask. Any other network opens a
 * password dialog whose OK button starts the connection. Rows are read from scanner.wifiList by
 * the tapped position, so that list must match what the adapter shows.
 */
package app.hotspot;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanririo.freewifiutility.freewifihotspot.WifiScaner;
import com.lanririo.freewifiutility.freewifihotspot.R;

public final class ScanItemClickListener implements AdapterView.OnItemClickListener {
    public final WifiScaner scanner;
    /**
     * Index of the row for the network already in use; taps on that row do nothing.
     */
    public final int connectedPosition;

    public ScanItemClickListener(WifiScaner scanner, int connectedPosition) {
        this.scanner = scanner;
        this.connectedPosition = connectedPosition;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        if (i != this.connectedPosition) {
            ConnectionDbHelper dbHelper = new ConnectionDbHelper(this.scanner.getApplicationContext());
            // Each tap makes a new helper that replaces the scanner's dbHelper, and the password
            // lookup below reads it back.
            this.scanner.dbHelper = dbHelper;
            if (dbHelper.containsSsid(((WifiInfo) this.scanner.wifiList.get(i)).name)) {
                // A saved password exists, connect right away
                String password = this.scanner.dbHelper.getBySsid(((WifiInfo) this.scanner.wifiList.get(i)).name).connectPassword;
                // Mode 0 passes the WifiInfo and the saved password straight to the connect step,
                // with no dialog.
                new ConnectTask(this.scanner, 0).execute(new Object[]{this.scanner.wifiList.get(i), password});
                return;
            }
            WifiInfo item = (WifiInfo) this.scanner.wifiList.get(i);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.scanner);
            View inflate = ((LayoutInflater) this.scanner.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wifi_connect, null);
            builder.setView(inflate);
            builder.create();
            AlertDialog dialog = builder.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            ((TextView) inflate.findViewById(R.id.tv_dialog_ssid)).setText("" + item.name);
            EditText passwordEdit = (EditText) inflate.findViewById(R.id.et_password);
            ((CheckBox) inflate.findViewById(R.id.cb_show_password)).setOnCheckedChangeListener(new PasswordToggleListener(passwordEdit, 2));
            // DialogClickListener mode 2 receives the whole WifiInfo, because ConnectTask needs
            // its capabilities as well as its name.
            inflate.findViewById(R.id.btn_dialog_ok).setOnClickListener(new DialogClickListener(this.scanner, dialog, passwordEdit, item, 2));
            inflate.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new DismissClickListener(dialog, 1));
        }
    }
}
