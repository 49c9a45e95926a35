/*
 * Handles a button on the QR permission screen. Mode 0 prepares the QR scanner intent and asks for
 * runtime permissions; any other mode opens MainActivity.
 */
package app.hotspot;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.AccepPermission_QR;
import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.MainQRScanner;

import permission.PermissionHelper;

public final class PermissionClickListener implements View.OnClickListener {
   /**
    * 0 selects the permission request, and every other value opens MainActivity.
    */
   public final int mode;
   public final AccepPermission_QR owner;

   public PermissionClickListener(AccepPermission_QR owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         AccepPermission_QR activity = this.owner;
         // The scanner intent is only stored on the activity here; this listener never starts it.
         activity.pendingIntent = new Intent(activity.getApplicationContext(), MainQRScanner.class);
         // Android 13 (API 33) and later request REQUIRED_PERMISSIONS; older versions
         // request PERMISSIONS. Request code 200 is returned in the activity's permission
         // result callback.
         PermissionHelper.requestPermissions(activity, Build.VERSION.SDK_INT >= 33 ? AccepPermission_QR.REQUIRED_PERMISSIONS : AccepPermission_QR.PERMISSIONS, 200);
         return;
      default:
         // The owner activity serves as the Context that starts MainActivity.
         Context context = this.owner;
         context.startActivity(new Intent(context.getApplicationContext(), MainActivity.class));
      }
   }
}
