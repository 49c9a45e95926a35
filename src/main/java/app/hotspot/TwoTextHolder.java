/*
 * Holds two TextView references for a list row.
 */
package app.hotspot;

import android.widget.TextView;

public final class TwoTextHolder {
    public TextView primaryText;
    public TextView secondaryText;
}
