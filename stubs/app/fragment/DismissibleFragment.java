// Stand-in for the fragment library's DialogFragment: its dismiss listener and dialog.
package app.fragment;

import android.content.DialogInterface;

public class DismissibleFragment {
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface dialog;
}
