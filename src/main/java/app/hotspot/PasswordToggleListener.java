/*
 * Switches an EditText between plain and masked text when a checkbox changes, and keeps the cursor
 * and selection where they were. Both branches do the same work and differ only in where the field
 * comes from.
 */
package app.hotspot;

import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lanririo.freewifiutility.freewifihotspot.Hotspot;

/**
 * Shows or hides a password as the checkbox changes. Modes 0 to 2 take the field itself as target;
 * any other mode takes a Hotspot and uses its passwordInput.
 */
public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public PasswordToggleListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The selection is read before the transformation is swapped and set again afterwards, so
        // the cursor stays at the same offsets.
        int selectionStart;
        int selectionEnd;
        switch (mode) {
            case 0:
            case 1:
            case 2: {
                // Target is the password field itself
                EditText editText = (EditText) this.target;
                // Checked means show: a null transformation displays the raw characters.
                if (z) {
                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    editText.setTransformationMethod(null);
                } else {
                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    // A new PasswordTransformationMethod masks the text again when the box is
                    // unchecked.
                    editText.setTransformationMethod(new PasswordTransformationMethod());
                }
                editText.setSelection(selectionStart, selectionEnd);
                return;
            }
            default: {
                // Target is the hotspot screen holding the password field
                Hotspot hotspot = (Hotspot) this.target;
                if (z) {
                    selectionStart = hotspot.passwordInput.getSelectionStart();
                    selectionEnd = hotspot.passwordInput.getSelectionEnd();
                    hotspot.passwordInput.setTransformationMethod(null);
                } else {
                    selectionStart = hotspot.passwordInput.getSelectionStart();
                    selectionEnd = hotspot.passwordInput.getSelectionEnd();
                    hotspot.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                }
                hotspot.passwordInput.setSelection(selectionStart, selectionEnd);
            }
        }
    }
}
