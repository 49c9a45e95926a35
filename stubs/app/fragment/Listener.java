// Stand-in for the fragment library's event listener.
package app.fragment;

public interface Listener {
    void onEvent();
}
