package app.fragment;

/**
 * Holds a fragment, yet every event is ignored.
 */
public final class ForwardingListener implements Listener {
    public final HostedFragment fragment;

    public ForwardingListener(HostedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent() {
        // Nothing to do for this fragment.
    }
}
