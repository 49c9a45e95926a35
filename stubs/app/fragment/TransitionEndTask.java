// Stand-in for the fragment library's end-of-transition record.
package app.fragment;

import android.view.View;
import android.view.ViewGroup;

public class TransitionEndTask {
    public ViewGroup container;
    public View view;
    public Controller controller;

    public interface Controller {
        void finish();
    }
}
