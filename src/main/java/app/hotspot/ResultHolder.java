package app.hotspot;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one history row, kept in the row's tag.
 */
public final class ResultHolder {
    public ImageView icon;
    public TextView titleView;
    public TextView downloadView;
    public TextView uploadView;
    public TextView pingView;
    public TextView jitterView;
    public TextView serverView;
    public TextView dateView;
}
