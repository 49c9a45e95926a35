/*
 * Caches the two text views of one recycled list row.
 */
package app.hotspot;

import android.widget.TextView;

public final class DetailHolder {
   public TextView titleView;
   public TextView subtitleView;
}
