package adevents;

import app.hotspot.AdDismissListener;

/**
 * Kind 23: after the app-open ad the user simply stays on the current screen.
 */
public final class AdShowListener implements AdDismissListener {
    public final int kind;

    public AdShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdDismissed() {
    }
}
