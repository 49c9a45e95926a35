package dialog;

import android.content.DialogInterface;

/**
 * NO of the history Delete dialog: closes it.
 */
public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DeleteCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
