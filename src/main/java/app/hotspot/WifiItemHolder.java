/*
 * Caches the views of one Wi-Fi list row, so WifiListAdapter can skip findViewById when that row's
 * view is reused.
 */
package app.hotspot;

import android.widget.ImageView;
import android.widget.TextView;

public final class WifiItemHolder {
    public TextView nameView;
    public TextView frequencyView;
    public TextView capabilityView;
    public TextView signalView;
    public ImageView signalImage;
    public TextView connectStatusView;
    public ImageView connectStatusImage;
    public TextView savedView;
    public ImageView editImage;
}
