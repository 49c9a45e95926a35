/*
 * When a row is clicked, opens a password dialog for the list entry at a fixed adapter position.
 * It then connects the dialog's show-password checkbox and its OK and cancel buttons to their
 * listeners.
 */
package app.hotspot;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.lanririo.freewifiutility.freewifihotspot.R;

public final class ItemClickListener implements View.OnClickListener {
   public final WifiListAdapter owner;
   public final int position;

   public ItemClickListener(WifiListAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // position is fixed when the listener is built, and it indexes owner.items only at click
      // time.
      String ssid = ((WifiInfo)this.owner.items.get(this.position)).name;
      Context context = this.owner.context;
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      View dialogView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wifi_password, null);
      builder.setView(dialogView);
      builder.create();
      AlertDialog dialog = builder.show();
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // With cancel disabled, the back key and outside touches no longer close the dialog.
      dialog.setCancelable(false);
      ((TextView)dialogView.findViewById(R.id.tv_dialog_ssid)).setText(ssid);
      EditText passwordField = (EditText)dialogView.findViewById(R.id.et_password);
      ((CheckBox)dialogView.findViewById(R.id.cb_show_password)).setOnCheckedChangeListener(new PasswordToggleListener(passwordField, 0));
      // The OK handler gets the adapter, the dialog returned by show, the password field and the
      // SSID.
      dialogView.findViewById(R.id.btn_dialog_ok).setOnClickListener(new DialogClickListener(this.owner, dialog, passwordField, ssid, 0));
      dialogView.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new DismissClickListener(dialog, 0));
   }
}
