/*
 * Reacts to the hotspot switch by starting or stopping the hotspot through HotspotHelper and
 * swapping the animated signal icon with the given image. It saves the state as std_a (1 on, 0
 * off) in the ConnectInfo_clone preferences.
 */
package app.hotspot;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.lanririo.freewifiutility.freewifihotspot.Hotspot;

import wifi.HotspotHelper;

public final class HotspotSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Hotspot hotspot;
    public final ImageView icon;

    public HotspotSwitchListener(Hotspot hotspot, ImageView imageView) {
        this.hotspot = hotspot;
        this.icon = imageView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ImageView imageView = this.icon;
        Hotspot hotspot = this.hotspot;
        SharedPreferences.Editor editor = null;
        if (z) {
            HotspotHelper.startHotspot(hotspot);
            hotspot.signalIcon.setVisibility(View.VISIBLE);
            hotspot.signalAnimation.start();
            imageView.setVisibility(View.GONE);
            editor = hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
            editor.putInt("std_a", 1);
        } else if (Build.VERSION.SDK_INT >= 23) {
            HotspotHelper.stopHotspot(hotspot);
            imageView.setVisibility(View.VISIBLE);
            hotspot.signalAnimation.stop();
            hotspot.signalIcon.setVisibility(View.GONE);
            editor = hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
            editor.putInt("std_a", 0);
        }
        if (editor != null) {
            // commit writes synchronously on the calling thread and returns whether the write
            // succeeded.
            editor.commit();
        }
    }
}
