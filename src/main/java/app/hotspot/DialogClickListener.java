/*
 * Handles the buttons of the password dialogs, and also calls a layout's android:onClick method by
 * reflection. Mode 0 updates the stored password of a saved network through the adapter's context.
 * Mode 1 saves a new record for the current network, and mode 2 starts a ConnectTask with the
 * typed password. Any other mode finds the named method on the view's context and calls it. The
 * fields change role with the mode: dialogOrView holds the dialog or the clicked view,
 * inputOrMethod the password field or the cached Method, and receiver the owning object or the
 * context that has that method.
 */
package app.hotspot;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanririo.freewifiutility.freewifihotspot.WifiScaner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback dialogOrView;
    public final Object argument;
    /**
     * Not final, because reflection mode fills it on the first click with the Context found to own
     * the handler.
     */
    public Object receiver;
    /**
     * Holds the EditText in modes 0 to 2; in reflection mode it starts as null and later caches
     * the Method once it is looked up.
     */
    public Object inputOrMethod;

    /**
     * Reflection mode: argument is the name of the method to call with the clicked View.
     */
    public DialogClickListener(View view, String methodName) {
        this.mode = 3;
        this.dialogOrView = view;
        this.argument = methodName;
    }

    /**
     * receiver is a WifiListAdapter in mode 0 and a WifiScaner in modes 1 and 2; argument is the
     * network name String in modes 0 and 1 and a WifiInfo in mode 2.
     */
    public DialogClickListener(Object receiver, AlertDialog dialog, EditText editText, Object argument, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.dialogOrView = dialog;
        this.inputOrMethod = editText;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Update the saved password of a network
                ((AlertDialog) dialogOrView).dismiss();
                String password = ((EditText) inputOrMethod).getText().toString();
                WifiListAdapter adapter = (WifiListAdapter) this.receiver;
                // Input made only of whitespace counts as empty, but a non-empty password is
                // stored untrimmed.
                if (password.trim().length() == 0) {
                    Toast.makeText(adapter.context, "Input password", Toast.LENGTH_SHORT).show();
                } else {
                    String[] whereArgs = new String[1];
                    ConnectionDbHelper dbHelper = new ConnectionDbHelper(adapter.context);
                    try {
                        String name = (String) argument;
                        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                        // Finds the saved row by network name and updates it by its numeric id;
                        // any exception in the lookup or the update is ignored, and the stored
                        // password stays as it was.
                        int id = dbHelper.getBySsid(name).id;
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("Connect_password", password);
                        whereArgs[0] = Integer.toString(id);
                        readableDatabase.update("tbl_Hist_Connect", contentValues, "id = ?", whereArgs);
                        readableDatabase.close();
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 1: {
                // Save the password for the current network
                ((AlertDialog) dialogOrView).dismiss();
                String password = ((EditText) inputOrMethod).getText().toString();
                String name = (String) argument;
                WifiScaner scanner = (WifiScaner) this.receiver;
                try {
                    // The new helper is also stored on the scanner, replacing its earlier
                    // dbHelper.
                    ConnectionDbHelper dbHelper = scanner.dbHelper = new ConnectionDbHelper(scanner.getApplicationContext());
                    ConnectionRecord record = new ConnectionRecord();
                    // Coordinates are written as 0.0, and the network name fills both wifiName and
                    // connectName; id is passed as 0.
                    record.id = 0;
                    record.wifiName = name;
                    record.latitude = "0.0";
                    record.longitude = "0.0";
                    record.connectName = name;
                    record.connectPassword = password;
                    record.connectDate = "";
                    dbHelper.addConnection(record);
                    // Redrawing the list lets WifiListAdapter show the saved marker for this name.
                    scanner.refreshWifiList();
                } catch (Exception ignored) {
                }
                return;
            }
            case 2: {
                // Connect with the entered password
                ((AlertDialog) dialogOrView).dismiss();
                String password = ((EditText) inputOrMethod).getText().toString();
                // argument is the WifiInfo the dialog was opened for; mode 0 makes ConnectTask add
                // the network with this password.
                new ConnectTask((WifiScaner) this.receiver, 0).execute(new Object[]{(WifiInfo) argument, password});
                return;
            }
            default:
                // Resolve the android:onClick handler on the view's context chain once
                if (inputOrMethod == null) {
                    View clickedView = (View) dialogOrView;
                    Context context = clickedView.getContext();
                    // Walks from the view's context down each ContextWrapper's base context until
                    // one has a public method of that name that takes a View.
                    while (true) {
                        String methodName = (String) argument;
                        // Reaching the end of the chain with no match throws an error that names
                        // the view class and, when the view has an id, its resource entry name.
                        if (context == null) {
                            int id = clickedView.getId();
                            String idText = id != -1
                                    ? " with id '" + clickedView.getContext().getResources().getResourceEntryName(id) + "'"
                                    : "";
                            throw new IllegalStateException("Could not find method " + methodName
                                    + "(View) in a parent or ancestor Context for android:onClick attribute defined on view "
                                    + String.valueOf(clickedView.getClass()) + idText);
                        }
                        try {
                            // A restricted context is skipped without a lookup.
                            if (!context.isRestricted()) {
                                // getMethod finds only public methods, inherited ones included; a
                                // missing method throws NoSuchMethodException and the walk moves
                                // on.
                                Method method = context.getClass().getMethod(methodName, View.class);
                                if (method != null) {
                                    inputOrMethod = method;
                                    this.receiver = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                        // A context that is not a wrapper has no base to try, so the next pass
                        // ends in the error branch.
                        context = null;
                    }
                }
                // Access errors and exceptions thrown inside the handler are rethrown as
                // IllegalStateException with the cause attached.
                try {
                    ((Method) inputOrMethod).invoke((Context) this.receiver, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }
}
